/*
 * Converts Status.Resources to and from a JSON object holding processors as an Int and totalMemory
 * and freeMemory as Longs, using one Moshi adapter per primitive type. Reading clears a bit in a
 * mask for each key it sees. It then picks the direct constructor when all three keys were seen,
 * and otherwise the cached defaults constructor. A null value for any key throws, and unknown keys
 * are skipped along with their values.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Status_ResourcesJsonAdapter(moshi: Moshi) : JsonAdapter<Status.Resources>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("processors", "totalMemory", "freeMemory")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "processors")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "totalMemory")

  /**
   * Holds the defaults constructor after its first lookup in fromJson; being volatile, a reference
   * stored by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<Status.Resources>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Status.Resources").append(')') }

  override fun fromJson(reader: JsonReader): Status.Resources {
    var processors: Int = 0
    var totalMemory: Long = 0L
    var freeMemory: Long = 0L
    // Bit 0 tracks processors, bit 1 totalMemory and bit 2 freeMemory; a cleared bit means that
    // key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          processors = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processors",
              "processors", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalMemory = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalMemory",
              "totalMemory", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          freeMemory = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeMemory",
              "freeMemory", reader)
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
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are present.
      return Status.Resources(
          processors = processors,
          totalMemory = totalMemory,
          freeMemory = freeMemory
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Status.Resources> = this.constructorRef ?:
          Status.Resources::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The types passed to getDeclaredConstructor above must follow the order Int, Long, Long,
      // then the Int mask and the marker; for input holding only freeMemory the mask is
      // 0xfffffffb, so processors and totalMemory take their defaults.
      return localConstructor.newInstance(
          processors,
          totalMemory,
          freeMemory,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null; a non-null value always produces
   * all three keys.
   */
  override fun toJson(writer: JsonWriter, value_: Status.Resources?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("processors")
    intAdapter.toJson(writer, value_.processors)
    writer.name("totalMemory")
    longAdapter.toJson(writer, value_.totalMemory)
    writer.name("freeMemory")
    longAdapter.toJson(writer, value_.freeMemory)
    writer.endObject()
  }
}
