package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.CheckstyleError

public class CheckstyleFailedJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckstyleFailedJson>() {
  /**
   * selectName returns 0 for "errors", the only name listed here, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfCheckstyleErrorAdapter: JsonAdapter<List<CheckstyleError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckstyleError::class.java),
      emptySet(), "errors")

  /**
   * The capacity of 42 is the exact output length: 21 characters for the prefix, 20 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckstyleFailedJson").append(')') }

  public override fun fromJson(reader: JsonReader): CheckstyleFailedJson {
    var errors: List<CheckstyleError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "errors" appears twice, the later list replaces the earlier one. A JSON null throws
        // here instead of being stored.
        0 -> errors = listOfCheckstyleErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with errors still null means the key never appeared, so a
    // missing-property error is thrown.
    return CheckstyleFailedJson(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckstyleFailedJson?) {
    if (value_ == null) {
      // Null is refused here. Callers that must write nullable values wrap this adapter with
      // nullSafe, which handles null before this method runs.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfCheckstyleErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
