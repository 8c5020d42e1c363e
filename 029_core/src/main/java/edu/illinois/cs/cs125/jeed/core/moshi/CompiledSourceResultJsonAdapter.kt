/*
 * Maps CompiledSourceResult to and from a JSON object with five required fields: messages,
 * compiled, interval, compilerName and cached. Each field gets its own delegate adapter, fetched
 * once from the Moshi instance in the constructor, so the Instant and Interval formats are
 * whatever that instance provides. fromJson collects the fields in any order into nullable locals
 * and builds the result only after the object closes. toJson always writes all five fields in a
 * fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.CompilationMessage
import edu.illinois.cs.cs125.jeed.core.Interval

import java.time.Instant

public class CompiledSourceResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompiledSourceResult>() {
  /**
   * The position of each name here is the number selectName returns, and the when branches in
   * fromJson rely on that order. For example, "compilerName" yields 3. Reordering this list
   * without updating the branches would route values to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messages", "compiled", "interval",
      "compilerName", "cached")

  private val listOfCompilationMessageAdapter: JsonAdapter<List<CompilationMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompilationMessage::class.java),
      emptySet(), "messages")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "compiled")

  private val intervalAdapter: JsonAdapter<Interval> = moshi.adapter(Interval::class.java,
      emptySet(), "interval")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "compilerName")

  /**
   * The adapter is requested for the primitive boolean type, matching the non-null cached
   * property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "cached")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CompiledSourceResult").append(')') }

  /**
   * Each local stays null until its key is read, so null after the loop means the field was absent
   * from the input.
   */
  public override fun fromJson(reader: JsonReader): CompiledSourceResult {
    var messages: List<CompilationMessage>? = null
    var compiled: Instant? = null
    var interval: Interval? = null
    var compilerName: String? = null
    var cached: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate of any key overwrites the earlier value. A JSON null for any of the
        // five fields throws at once instead of being treated as missing.
        0 -> messages = listOfCompilationMessageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messages", "messages", reader)
        1 -> compiled = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compiled",
            "compiled", reader)
        2 -> interval = intervalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
            "interval", reader)
        3 -> compilerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compilerName",
            "compilerName", reader)
        4 -> cached = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cached",
            "cached", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first absent field in declaration order triggers the exception. For example, input
    // lacking both interval and cached reports interval.
    return CompiledSourceResult(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        compiled = compiled ?: throw Util.missingProperty("compiled", "compiled", reader),
        interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
        compilerName = compilerName ?: throw Util.missingProperty("compilerName", "compilerName",
        reader),
        cached = cached ?: throw Util.missingProperty("cached", "cached", reader)
    )
  }

  /**
   * The write order here does not need to match the input order, because fromJson matches keys by
   * name.
   */
  public override fun toJson(writer: JsonWriter, value_: CompiledSourceResult?) {
    if (value_ == null) {
      // Callers writing nullable values go through nullSafe, because this check throws on null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfCompilationMessageAdapter.toJson(writer, value_.messages)
    writer.name("compiled")
    instantAdapter.toJson(writer, value_.compiled)
    writer.name("interval")
    intervalAdapter.toJson(writer, value_.interval)
    writer.name("compilerName")
    stringAdapter.toJson(writer, value_.compilerName)
    writer.name("cached")
    booleanAdapter.toJson(writer, value_.cached)
    writer.endObject()
  }
}
