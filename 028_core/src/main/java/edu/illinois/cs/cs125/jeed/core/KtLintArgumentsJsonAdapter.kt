package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Written by hand (no part holds it): KtLintArguments as {failOnError, indent}, both optional. */
public class KtLintArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<KtLintArguments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("failOnError", "indent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "failOnError")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "indent")

  public override fun toString(): String = "GeneratedJsonAdapter(KtLintArguments)"

  public override fun fromJson(reader: JsonReader): KtLintArguments {
    // Taking the starting values from the constructor keeps absent fields at their declared
    // defaults. For example, `{"indent":2}` gives indent 2 and the default `failOnError`.
    val defaults = KtLintArguments()
    var failOnError = defaults.failOnError
    var indent = defaults.indent
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A field that is present but null throws rather than falling back to the default.
        0 -> failOnError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failOnError", "failOnError",
            reader)
        // Moshi's int adapter rejects values that are not whole numbers, so `{"indent":2.5}`
        // fails.
        1 -> indent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indent", "indent", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KtLintArguments(failOnError = failOnError, indent = indent)
  }

  public override fun toJson(writer: JsonWriter, value_: KtLintArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both fields are written even when they equal the defaults, so the output never relies on the
    // reader's defaults.
    writer.beginObject()
    writer.name("failOnError")
    booleanAdapter.toJson(writer, value_.failOnError)
    writer.name("indent")
    intAdapter.toJson(writer, value_.indent)
    writer.endObject()
  }
}
