/*
 * Converts PermissionJson to and from a JSON object with "klass", "name" and "actions". Reading
 * collects each field into a local as it appears, in any order, and skips unknown names. It then
 * requires klass and name to be present and non-null, while actions may be null or absent. Two
 * string adapters from Moshi split that rule: one rejects null and the other passes it through.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [PermissionJson].
 */
internal class PermissionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionJson>() {
  /**
   * The order here fixes the indexes selectName returns: 0 for klass, 1 for name, 2 for actions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "name", "actions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "klass")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actions")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PermissionJson").append(')') }

  public override fun fromJson(reader: JsonReader): PermissionJson {
    var klass: String? = null
    var name: String? = null
    var actions: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // An explicit null and a missing "actions" key both leave actions null.
        2 -> actions = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PermissionJson(
        klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        actions = actions
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PermissionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("klass")
    stringAdapter.toJson(writer, value_.klass)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("actions")
    // A null actions goes through the nullable adapter, so whether the key appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }
}
