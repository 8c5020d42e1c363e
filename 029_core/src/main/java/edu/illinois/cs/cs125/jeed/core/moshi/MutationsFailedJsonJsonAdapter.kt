/*
 * Maps MutationsFailedJson to and from a JSON object carrying a single required "errors" list of
 * SourceError, relying on a Moshi-supplied list adapter for the elements. Unknown keys are
 * discarded while reading. The object is built only after endObject, so every field has been seen
 * first.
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
 * A [JsonAdapter] for [MutationsFailedJson].
 */
internal class MutationsFailedJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MutationsFailedJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfSourceErrorAdapter: JsonAdapter<List<SourceError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SourceError::class.java), emptySet(),
      "errors")

  /**
   * 41 characters are the 21-character prefix, 19 for "MutationsFailedJson" and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MutationsFailedJson").append(')') }

  public override fun fromJson(reader: JsonReader): MutationsFailedJson {
    var errors: List<SourceError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "errors" key overwrites the earlier value, so the last one wins. A null value
        // throws instead.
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
    return MutationsFailedJson(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MutationsFailedJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    // The key is written even for an empty list, giving {"errors":[]}.
    listOfSourceErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
