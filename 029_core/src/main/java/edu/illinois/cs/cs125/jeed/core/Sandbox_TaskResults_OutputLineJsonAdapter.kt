/*
 * Converts Sandbox.TaskResults.OutputLine to and from a JSON object with the keys "console",
 * "line", "timestamp" and "thread". The first three keys are required and non-null, while "thread"
 * may be absent or null. While reading, a bit mask records whether "thread" appeared. The object
 * is then built through the plain constructor if it did, or otherwise through a defaults
 * constructor found by reflection, so the class's own default for thread applies.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

internal class Sandbox_TaskResults_OutputLineJsonAdapter(moshi: Moshi) :
    JsonAdapter<Sandbox.TaskResults.OutputLine>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "console", "line", "timestamp", "thread")

  private val consoleAdapter: JsonAdapter<Sandbox.TaskResults.OutputLine.Console> =
      moshi.adapter<Sandbox.TaskResults.OutputLine.Console>(Sandbox.TaskResults.OutputLine.Console::class.java,
      emptySet(), "console")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "line")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "timestamp")

  /**
   * The boxed Long type selects Moshi's null-tolerant Long adapter, so thread can be read and
   * written as JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "thread")

  /**
   * Caches the defaults constructor after the first lookup; volatile, so a value stored by one
   * thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<Sandbox.TaskResults.OutputLine>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("Sandbox.TaskResults.OutputLine").append(')')
  }

  override fun fromJson(reader: JsonReader): Sandbox.TaskResults.OutputLine {
    var console: Sandbox.TaskResults.OutputLine.Console? = null
    var line: String? = null
    var timestamp: Instant? = null
    var thread: Long? = null
    // Starts with every bit set. Bit 3 (0x8) stands for thread, the fourth constructor parameter,
    // and is cleared only when that key is present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> console = consoleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("console", "console", reader)
        1 -> line = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("line", "line", reader)
        2 -> timestamp = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        3 -> {
          thread = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even for an explicit null, so {"thread": null} gives thread = null,
          // while leaving the key out keeps the bit set and uses the default.
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "thread" present, mask0 is -1 with bit 3 cleared, which equals 0x8.inv();
    // without that key it stays -1 and falls to the else branch.
    return if (mask0 == 0x8.inv()) {
      Sandbox.TaskResults.OutputLine(
          console = console ?: throw Util.missingProperty("console", "console", reader),
          line = line ?: throw Util.missingProperty("line", "line", reader),
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          thread = thread
      )
    } else {
      // The lookup signature is the four property types plus an Int mask and the marker type; the
      // trailing null argument fills the marker slot.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Sandbox.TaskResults.OutputLine::class.java.getDeclaredConstructor(
          Sandbox.TaskResults.OutputLine.Console::class.java,
          String::class.java,
          Instant::class.java,
          Long::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        console ?: throw Util.missingProperty("console", "console", reader),
        line ?: throw Util.missingProperty("line", "line", reader),
        timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        thread,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Sandbox.TaskResults.OutputLine?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("console")
    consoleAdapter.toJson(writer, value_.console)
    writer.name("line")
    stringAdapter.toJson(writer, value_.line)
    writer.name("timestamp")
    instantAdapter.toJson(writer, value_.timestamp)
    writer.name("thread")
    nullableLongAdapter.toJson(writer, value_.thread)
    writer.endObject()
  }
}
