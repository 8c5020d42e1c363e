/*
 * Converts Status.Counts to and from a JSON object with the integer fields submitted, completed
 * and saved. Reading fills locals key by key and records each key it sees in a bit mask. It then
 * calls the plain constructor, or, when some keys are absent, a defaults constructor that is found
 * by reflection and cached in a field. Writing emits all three keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Status_CountsJsonAdapter(moshi: Moshi) : JsonAdapter<Status.Counts>() {
  /**
   * The index order here is what the when branches in fromJson match on; selectName returns -1 for
   * any name not listed.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("submitted", "completed", "saved")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "submitted")

  @Volatile
  private var constructorRef: Constructor<Status.Counts>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Status.Counts").append(')') }

  override fun fromJson(reader: JsonReader): Status.Counts {
    var submitted: Int = 0
    var completed: Int = 0
    var saved: Int = 0
    // Starts with every bit set; bits 0, 1 and 2 are cleared as submitted, completed and saved are
    // read, and a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          submitted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submitted",
              "submitted", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          completed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
              "completed", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          saved = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saved", "saved",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff8 only when all three bits are cleared; JSON with only submitted
    // leaves mask0 at 0xfffffffe, so bits 1 and 2 stay set and the else branch runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are present.
      return Status.Counts(
          submitted = submitted,
          completed = completed,
          saved = saved
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Status.Counts> = this.constructorRef ?:
          Status.Counts::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask0 makes this constructor use the declared default for that parameter
      // instead of the passed zero; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          submitted,
          completed,
          saved,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Status.Counts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("submitted")
    intAdapter.toJson(writer, value_.submitted)
    writer.name("completed")
    intAdapter.toJson(writer, value_.completed)
    writer.name("saved")
    intAdapter.toJson(writer, value_.saved)
    writer.endObject()
  }
}
