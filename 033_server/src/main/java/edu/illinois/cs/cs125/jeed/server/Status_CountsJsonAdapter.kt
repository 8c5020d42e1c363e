/*
 * Converts Status.Counts to and from a JSON object with three integer properties, all read and
 * written through one shared int adapter. fromJson clears one mask bit per known name it finds and
 * calls the public constructor only when all three appeared. Otherwise it reflects the Kotlin
 * defaults constructor once, caches it, and passes it the mask so missing counts take their
 * declared defaults.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Status_CountsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Status.Counts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("submitted",
      "completed",
      "saved")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "submitted")

  @Volatile
  private var constructorRef: Constructor<Status.Counts>? = null

  /**
   * 35 = 21 prefix characters + 13 for Status.Counts + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Status.Counts").append(')') }

  override fun fromJson(reader: JsonReader): Status.Counts {
    var submitted: Int? = 0
    var completed: Int? = 0
    var saved: Int? = 0
    // A cleared bit marks a property that was read; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null under a known name throws instead of falling back to the default.
          submitted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submitted",
              "submitted", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          completed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
              "completed", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          saved = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saved", "saved",
              reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 to 2 cleared is -8; input holding only saved leaves -1 & ~4 = -5 and takes
    // the defaults path, where bits 0 and 1 stay set.
    if (mask0 == -8) {
      return Status.Counts(
          submitted = submitted as Int,
          completed = completed as Int,
          saved = saved as Int
          )
    }
    // Some properties are missing, so go through the synthetic defaults constructor.
    val localConstructor: Constructor<Status.Counts> = this.constructorRef
        ?: Status.Counts::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments follow the looked-up signature: the three values, the mask, then the marker slot
    // passed as null.
    return localConstructor.newInstance(
        submitted,
        completed,
        saved,
        mask0,
        null
        )
  }

  /**
   * All three names are always written, in this fixed order, whatever their values.
   */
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
