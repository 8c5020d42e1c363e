/*
 * Converts Sandbox.TaskResults.PermissionRequest to and from a JSON object holding "permission"
 * and a boolean "granted". The permission goes through whatever Permission adapter the supplied
 * Moshi instance provides. Both keys are required and may not be null, and unknown keys are
 * skipped.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.security.Permission

internal class Sandbox_TaskResults_PermissionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<Sandbox.TaskResults.PermissionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "permission", "granted")

  private val permissionAdapter: JsonAdapter<Permission> = moshi.adapter<Permission>(Permission::class.java,
      emptySet(), "permission")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "granted")

  /**
   * Capacity 59 matches the result: a 21-character prefix, a 37-character type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("Sandbox.TaskResults.PermissionRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): Sandbox.TaskResults.PermissionRequest {
    var permission: Permission? = null
    var granted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, and a repeated key replaces the earlier value.
      when (reader.selectName(options)) {
        0 -> permission = permissionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("permission", "permission", reader)
        1 -> granted = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("granted", "granted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is reported only here, after endObject has consumed the object.
    return Sandbox.TaskResults.PermissionRequest(
        permission = permission
            ?: throw Util.missingProperty("permission", "permission", reader),
        granted = granted ?: throw Util.missingProperty("granted", "granted", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need nulls wrap the adapter
   * with nullSafe(). Both keys are always written, permission first.
   */
  override fun toJson(writer: JsonWriter, value_: Sandbox.TaskResults.PermissionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("permission")
    permissionAdapter.toJson(writer, value_.permission)
    writer.name("granted")
    booleanAdapter.toJson(writer, value_.granted)
    writer.endObject()
  }
}
