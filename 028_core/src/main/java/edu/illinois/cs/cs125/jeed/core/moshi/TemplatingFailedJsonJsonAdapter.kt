/*
 * Converts a TemplatingFailedJson to and from a JSON object with a single "errors" array. Each
 * element is handled by whatever adapter the Moshi instance resolves for TemplatingError, such as
 * the flattening one in TemplatingErrorAdapter when it is registered. Reading needs the key to be
 * present and non-null, and it ignores any other keys.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.TemplatingError

class TemplatingFailedJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplatingFailedJson>() {
  /**
   * With a single option, selectName yields only 0 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfTemplatingErrorAdapter: JsonAdapter<List<TemplatingError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplatingError::class.java),
      emptySet(), "errors")

  /**
   * 42 = 21 for the prefix + 20 for "TemplatingFailedJson" + 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TemplatingFailedJson").append(')') }

  override fun fromJson(reader: JsonReader): TemplatingFailedJson {
    var errors: List<TemplatingError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty error list, which is accepted, whereas "errors": null
        // throws.
        0 -> errors = listOfTemplatingErrorAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} reaches this point with errors still null and throws missingProperty for
    // "errors".
    return TemplatingFailedJson(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null. Wrapping this adapter with nullSafe is
   * required for that case.
   */
  override fun toJson(writer: JsonWriter, value_: TemplatingFailedJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfTemplatingErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
