/*
 * Maps Status.Resources to and from a JSON object that holds an integer processor count and two
 * long memory figures. Reading fills three locals and clears one bit of mask0 for each known name,
 * skipping any other name. A full set goes straight to the public constructor. A partial set goes
 * to a reflected defaults constructor, which is looked up once and kept in a volatile field.
 * Writing emits all three names in a fixed order and throws on a null value.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Status_ResourcesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Status.Resources>() {
  private val options: JsonReader.Options = JsonReader.Options.of("processors",
      "totalMemory",
      "freeMemory")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "processors")

  /**
   * Serves both totalMemory and freeMemory.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "totalMemory")

  @Volatile
  private var constructorRef: Constructor<Status.Resources>? = null

  /**
   * 38 = 21 prefix characters + 16 for Status.Resources + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Status.Resources").append(')') }

  override fun fromJson(reader: JsonReader): Status.Resources {
    var processors: Int? = 0
    var totalMemory: Long? = 0L
    var freeMemory: Long? = 0L
    // A cleared bit marks a property that was read; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          processors = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processors",
              "processors", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null under a known name throws instead of falling back to the default.
          totalMemory = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalMemory",
              "totalMemory", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          freeMemory = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeMemory",
              "freeMemory", reader)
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
    // -8 means bits 0 to 2 were all cleared; reading only processors and freeMemory gives -1 & ~1
    // & ~4 = -6, so totalMemory would take its default.
    if (mask0 == -8) {
      return Status.Resources(
          processors = processors as Int,
          totalMemory = totalMemory as Long,
          freeMemory = freeMemory as Long
          )
    }
    // Some properties are missing, so go through the synthetic defaults constructor.
    val localConstructor: Constructor<Status.Resources> = this.constructorRef
        ?: Status.Resources::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The lookup fixed the signature as the three property types, the Int mask and the marker
    // class; the arguments must follow that order, with null in the marker slot.
    return localConstructor.newInstance(
        processors,
        totalMemory,
        freeMemory,
        mask0,
        null
        )
  }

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
