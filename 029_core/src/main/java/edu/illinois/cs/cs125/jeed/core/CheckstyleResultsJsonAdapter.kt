package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CheckstyleResultsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckstyleResults>() {
  /**
   * Index 0 from selectName stands for "errors"; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfCheckstyleErrorAdapter: JsonAdapter<List<CheckstyleError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckstyleError::class.java),
      emptySet(), "errors")

  public override fun toString(): String {
      return "GeneratedJsonAdapter(" + "CheckstyleResults" + ")"
  }

  public override fun fromJson(reader: JsonReader): CheckstyleResults {
    var errors: List<CheckstyleError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "errors" appears twice, the later value wins. A JSON null throws instead of being
        // stored.
        0 -> errors = listOfCheckstyleErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
            "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "errors" key fails here, after the whole object has been read.
    return CheckstyleResults(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckstyleResults?) {
    if (value_ == null) {
      // Null values are rejected here; nullSafe() wraps this adapter so it writes JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfCheckstyleErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
