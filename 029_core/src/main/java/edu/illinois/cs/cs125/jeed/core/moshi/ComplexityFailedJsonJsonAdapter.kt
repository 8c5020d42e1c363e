/*
 * Serializes ComplexityFailedJson as an object whose only field, "errors", holds SourceError
 * items, and parses it back the same way. The list adapter is resolved from Moshi in the
 * constructor and reused for every call. On input, extra keys are ignored, and a null or missing
 * "errors" raises an exception instead of producing an object.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.SourceError

public class ComplexityFailedJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComplexityFailedJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfSourceErrorAdapter: JsonAdapter<List<SourceError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SourceError::class.java),
      emptySet(), "errors")

  /**
   * 42 is the exact length of the output: 21 for the prefix, 20 for the name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ComplexityFailedJson").append(')') }

  public override fun fromJson(reader: JsonReader): ComplexityFailedJson {
    var errors: List<SourceError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When "errors" occurs more than once, the last value wins. A null value throws instead of
        // being kept.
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
    // errors is still null only when the key never appeared.
    return ComplexityFailedJson(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ComplexityFailedJson?) {
    // Null input is rejected here. Wrapping with nullSafe lets callers write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfSourceErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
