/*
 * Converts Sandbox.TaskResults.OutputLine to and from JSON with the keys "console", "line",
 * "timestamp" and "thread". While reading, a bit mask records whether "thread" appeared. If it
 * did, the normal constructor is called; otherwise a reflected constructor lets OutputLine apply
 * its own default for thread. The reflected constructor is looked up once and cached in a field
 * shared by later calls.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Sandbox.TaskResults.OutputLine
import java.lang.reflect.Constructor
import java.time.Instant

public class Sandbox_TaskResults_OutputLineJsonAdapter(moshi: Moshi) :
    JsonAdapter<OutputLine>() {
  private val options: JsonReader.Options = JsonReader.Options.of("console", "line",
      "timestamp", "thread")

  private val consoleAdapter: JsonAdapter<OutputLine.Console> =
      moshi.adapter<OutputLine.Console>(OutputLine.Console::class.java, emptySet(), "console")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "line")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "timestamp")

  /**
   * Uses the boxed Long type so the adapter can yield null, which makes "thread" the only field
   * here that accepts a JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "thread")

  /**
   * Holds the cached reflected constructor, which is set after the first lookup. Volatile lets
   * other threads see the stored value, and two threads that race both perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OutputLine>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("Sandbox.TaskResults.OutputLine").append(')') }

  public override fun fromJson(reader: JsonReader): OutputLine {
    var console: OutputLine.Console? = null
    var line: String? = null
    var timestamp: Instant? = null
    var thread: Long? = null
    // Every bit starts set, meaning "use the default". Only bit 3, for the fourth constructor
    // parameter thread, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> console = this.consoleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("console",
            "console", reader)
        1 -> line = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line",
            "line", reader)
        2 -> timestamp = this.instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        3 -> {
          // Bit 3 is cleared even when the value is JSON null, so an explicit null is passed on
          // rather than being replaced by the default.
          thread = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 with bit 3 cleared. For example,
    // {"console":…,"line":"a","timestamp":…,"thread":5} leaves mask0 at 0xfffffff7 and takes this
    // branch. Without a "thread" key, mask0 stays -1 and the reflective path is used.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OutputLine(
          console = console ?: throw Util.missingProperty("console", "console", reader),
          line = line ?: throw Util.missingProperty("line", "line", reader),
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          thread = thread
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<OutputLine> = this.constructorRef ?:
          OutputLine::class.java.getDeclaredConstructor(OutputLine.Console::class.java,
              String::class.java, Instant::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to replace with defaults, and
      // the trailing null fills the marker parameter. Required fields are checked the same way as
      // on the direct path.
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

  public override fun toJson(writer: JsonWriter, value_: OutputLine?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("console")
    this.consoleAdapter.toJson(writer, value_.console)
    writer.name("line")
    this.stringAdapter.toJson(writer, value_.line)
    writer.name("timestamp")
    this.instantAdapter.toJson(writer, value_.timestamp)
    writer.name("thread")
    this.nullableLongAdapter.toJson(writer, value_.thread)
    writer.endObject()
  }
}
