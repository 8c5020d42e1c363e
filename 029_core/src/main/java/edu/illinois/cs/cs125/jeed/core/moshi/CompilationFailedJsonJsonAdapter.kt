/*
 * Reads and writes CompilationFailedJson as a JSON object holding a single "errors" array of
 * CompilationError entries. Moshi supplies the element adapter when this adapter is built, and
 * both directions delegate to it. Unknown keys are skipped on input, while a missing or null
 * "errors" stops deserialization with an exception.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.CompilationError

public class CompilationFailedJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompilationFailedJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfCompilationErrorAdapter: JsonAdapter<List<CompilationError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompilationError::class.java),
      emptySet(), "errors")

  /**
   * 43 is the output length: 21 for the prefix, 21 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CompilationFailedJson").append(')') }

  public override fun fromJson(reader: JsonReader): CompilationFailedJson {
    var errors: List<CompilationError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "errors" key overwrites the earlier value. An explicit JSON null throws
        // instead.
        0 -> errors = listOfCompilationErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key, so
          // nested objects under unknown names do no harm.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If errors is still null here, the field was never seen in the object.
    return CompilationFailedJson(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompilationFailedJson?) {
    // Writing null needs the nullSafe wrapper. Without it, this check throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfCompilationErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
