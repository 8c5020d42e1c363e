/*
 * Converts Sandbox.TaskResults.PermissionRequest to and from a JSON object with the keys
 * "permission", "granted" and "count". The adapter for java.security.Permission is whatever the
 * given Moshi instance supplies, so how that field is read and written depends on the Moshi
 * configuration. fromJson requires all three keys with non-null values and skips any other keys.
 * toJson writes the three keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Sandbox.TaskResults.PermissionRequest
import java.security.Permission

public class Sandbox_TaskResults_PermissionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PermissionRequest>() {
  /**
   * selectName returns 0, 1 or 2 according to a key's position in this list, matching the when
   * branches below, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("permission", "granted",
      "count")

  private val permissionAdapter: JsonAdapter<Permission> =
      moshi.adapter<Permission>(Permission::class.java, emptySet(), "permission")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "granted")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "count")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("Sandbox.TaskResults.PermissionRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PermissionRequest {
    var permission: Permission? = null
    var granted: Boolean? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> permission = this.permissionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission",
            "permission", reader)
        1 -> granted = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("granted",
            "granted", reader)
        2 -> count = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
            "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null. The checks run in the order permission,
    // granted, count, so the first missing key in that order is the one reported.
    val result = PermissionRequest(
        permission = permission ?: throw Util.missingProperty("permission", "permission", reader),
        granted = granted ?: throw Util.missingProperty("granted", "granted", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: PermissionRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as the options list, although fromJson accepts them in
    // any order.
    writer.beginObject()
    writer.name("permission")
    this.permissionAdapter.toJson(writer, value_.permission)
    writer.name("granted")
    this.booleanAdapter.toJson(writer, value_.granted)
    writer.name("count")
    this.intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
