package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.KtLintError

/**
 * A [JsonAdapter] for [KtLintFailedJson].
 */
internal class KtLintFailedJsonJsonAdapter(moshi: Moshi) : JsonAdapter<KtLintFailedJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfKtLintErrorAdapter: JsonAdapter<List<KtLintError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KtLintError::class.java), emptySet(),
      "errors")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("KtLintFailedJson").append(')') }

  public override fun fromJson(reader: JsonReader): KtLintFailedJson {
    var errors: List<KtLintError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errors = listOfKtLintErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next name, so
          // unrecognized fields never disturb parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KtLintFailedJson(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KtLintFailedJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfKtLintErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
