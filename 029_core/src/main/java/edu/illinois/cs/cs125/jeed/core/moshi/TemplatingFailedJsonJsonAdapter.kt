/*
 * Converts TemplatingFailedJson to and from a JSON object whose only key, errors, holds a list of
 * TemplatingError. Each element is converted by whatever adapter the Moshi instance supplies for
 * TemplatingError, reached through a parameterized List type. Reading skips unknown keys and fails
 * if errors is absent or null, while an empty list is accepted.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.TemplatingError

public class TemplatingFailedJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemplatingFailedJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfTemplatingErrorAdapter: JsonAdapter<List<TemplatingError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplatingError::class.java),
      setOf(), "errors")

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TemplatingFailedJson").append(')') }

  public override fun fromJson(reader: JsonReader): TemplatingFailedJson {
    var errors: List<TemplatingError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated errors key replaces the list read earlier instead of merging with it.
        0 -> errors = listOfTemplatingErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent errors key throws missingProperty only after the whole object has been consumed.
    var result = TemplatingFailedJson(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: TemplatingFailedJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfTemplatingErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
