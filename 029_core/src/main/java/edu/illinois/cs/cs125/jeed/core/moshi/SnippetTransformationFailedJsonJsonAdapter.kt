/*
 * Converts a SnippetTransformationFailedJson to and from a JSON object whose single required key,
 * "errors", holds a list. Decoding and encoding of each list element are handed to whatever
 * adapter Moshi returns for SnippetTransformationError.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.SnippetTransformationError

public class SnippetTransformationFailedJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<SnippetTransformationFailedJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * The element type is SnippetTransformationError, not SnippetTransformationErrorJson, so this
   * works only if Moshi has an adapter for SnippetTransformationError.
   */
  private val listOfSnippetTransformationErrorAdapter:
      JsonAdapter<List<SnippetTransformationError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SnippetTransformationError::class.java),
      emptySet(), "errors")

  override fun fromJson(reader: JsonReader): SnippetTransformationFailedJson {
    var errors: List<SnippetTransformationError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and is accepted, while a JSON null for errors is
        // rejected.
        0 -> errors = listOfSnippetTransformationErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without an errors key, such as {}, fails here with missingProperty.
    return SnippetTransformationFailedJson(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  /**
   * Null input throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SnippetTransformationFailedJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfSnippetTransformationErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SnippetTransformationFailedJson)"
}
