package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckstyleErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CheckstyleError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("severity", "key",
      "location", "message")

  /**
   * Shared by severity and message; a JSON null for either throws unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "severity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val sourceLocationAdapter: JsonAdapter<SourceLocation> = moshi.adapter(SourceLocation::class.java,
      emptySet(), "location")

  /**
   * 37 characters is exact: 21 for the prefix, 15 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("CheckstyleError").append(')') }

  override fun fromJson(reader: JsonReader): CheckstyleError {
    var severity: String? = null
    var key: String? = null
    var location: SourceLocation? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> severity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("severity",
          "severity", reader)
      // No throw here: an absent or null key leaves the field null.
      1 -> key = nullableStringAdapter.fromJson(reader)
      2 -> location = sourceLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
          "location", reader)
      3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
          "message", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Required-key checks run only after endObject, so an absent key is reported once the whole
    // object has been consumed.
    return CheckstyleError(
        severity = severity ?: throw Util.missingProperty("severity", "severity", reader),
        key = key,
        location = location ?: throw Util.missingProperty("location", "location", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckstyleError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("severity")
    stringAdapter.toJson(writer, value_.severity)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("location")
    // location and message come from AlwaysLocatedSourceError, since the constructor passes them
    // up rather than declaring them as properties.
    sourceLocationAdapter.toJson(writer, value_.location)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
