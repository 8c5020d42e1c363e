package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Written by hand (no part holds it): KtLintError as {location, message}, both required. */
public class KtLintErrorJsonAdapter(moshi: Moshi) : JsonAdapter<KtLintError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location", "message")

  /**
   * The nested location is read and written by whatever adapter Moshi has for `SourceLocation`, as
   * a JSON object inside this one.
   */
  private val sourceLocationAdapter: JsonAdapter<SourceLocation> = moshi.adapter(SourceLocation::class.java,
      emptySet(), "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun toString(): String = "GeneratedJsonAdapter(KtLintError)"

  public override fun fromJson(reader: JsonReader): KtLintError {
    var location: SourceLocation? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null location or message throws at once; a repeated key replaces the earlier value.
        0 -> location = sourceLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The location check runs first. So `{"message":"m"}` fails on `location`, and `{}` also
    // reports `location`.
    return KtLintError(
        location = location ?: throw Util.missingProperty("location", "location", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KtLintError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    sourceLocationAdapter.toJson(writer, value_.location)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
