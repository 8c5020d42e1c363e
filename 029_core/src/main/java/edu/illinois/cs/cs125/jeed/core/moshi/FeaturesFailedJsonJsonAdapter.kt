/*
 * Converts FeaturesFailedJson to and from a JSON object whose one required field, "errors", is a
 * list of SourceError, passing the list itself to an adapter that Moshi resolves when this adapter
 * is built. Reading accepts fields in any order and ignores unknown names. It throws if "errors"
 * is null or absent. Writing emits only that one field.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.SourceError

/**
 * A [JsonAdapter] for [FeaturesFailedJson].
 */
internal class FeaturesFailedJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturesFailedJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfSourceErrorAdapter: JsonAdapter<List<SourceError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SourceError::class.java), emptySet(),
      "errors")

  /**
   * Capacity 40 is exactly 21 characters of prefix, 18 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FeaturesFailedJson").append(')') }

  public override fun fromJson(reader: JsonReader): FeaturesFailedJson {
    var errors: List<SourceError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "errors" fails here, which is a separate error from the key being
        // absent.
        0 -> errors = listOfSourceErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // errors is still null only when the key never appeared, so input {} fails with a
    // missing-property error.
    return FeaturesFailedJson(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeaturesFailedJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfSourceErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
