/*
 * Converts Status.Cache to and from a JSON object with seven named properties, reading and writing
 * them through three primitive adapters that properties of the same type share. While reading,
 * fromJson clears one bit of an int mask for each known name it meets and skips any other name.
 * When all seven bits are cleared it calls the public constructor directly. Otherwise it looks up
 * the Kotlin defaults constructor by reflection once, caches it in a volatile field, and passes it
 * the mask so missing properties take their declared defaults.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Status_CacheJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Status.Cache>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inUse",
      "sizeInMB",
      "hits",
      "misses",
      "hitRate",
      "evictionCount",
      "averageLoadPenalty")

  /**
   * Each adapter is reused for every property of its type: longAdapter serves sizeInMB and
   * evictionCount, intAdapter hits and misses, doubleAdapter hitRate and averageLoadPenalty.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "inUse")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "sizeInMB")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hits")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "hitRate")

  /**
   * Set by the first fromJson that lacks a property; volatile so other threads see the stored
   * reference, and a race at worst repeats the lookup and stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Status.Cache>? = null

  /**
   * Capacity 34 is the exact length: 21 prefix characters, 12 for Status.Cache and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Status.Cache").append(')') }

  override fun fromJson(reader: JsonReader): Status.Cache {
    // These starting values are placeholders; for a property never read its mask bit stays set,
    // and the defaults constructor uses the declared default in place of the placeholder.
    var inUse: Boolean? = false
    var sizeInMB: Long? = 0L
    var hits: Int? = 0
    var misses: Int? = 0
    var hitRate: Double? = 0.0
    var evictionCount: Long? = 0L
    var averageLoadPenalty: Double? = 0.0
    // A cleared bit marks a property that was read; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the name in options, or -1 for any other name; a repeated
      // name overwrites the earlier value and clears the same bit again.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected rather than defaulted, because the property is
          // non-null.
          inUse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inUse", "inUse",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          sizeInMB = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeInMB",
              "sizeInMB", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          hits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hits", "hits", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          misses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("misses", "misses",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          hitRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hitRate",
              "hitRate", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          evictionCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "evictionCount", "evictionCount", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          averageLoadPenalty = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("averageLoadPenalty", "averageLoadPenalty", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 6 of -1 leaves -128, so this holds only when all seven were read; input
    // with just inUse and hits gives -1 & ~1 & ~4 = -6 and falls through.
    if (mask0 == -128) {
      return Status.Cache(
          inUse = inUse as Boolean,
          sizeInMB = sizeInMB as Long,
          hits = hits as Int,
          misses = misses as Int,
          hitRate = hitRate as Double,
          evictionCount = evictionCount as Long,
          averageLoadPenalty = averageLoadPenalty as Double
          )
    }
    // Some properties are missing, so go through the synthetic defaults constructor.
    val localConstructor: Constructor<Status.Cache> = this.constructorRef
        ?: Status.Cache::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The seven values come first, then the mask and a null marker, matching the parameter list
    // looked up above; each set bit makes Kotlin substitute that property's default.
    return localConstructor.newInstance(
        inUse,
        sizeInMB,
        hits,
        misses,
        hitRate,
        evictionCount,
        averageLoadPenalty,
        mask0,
        null
        )
  }

  /**
   * Every property is written even when it equals its default, so the output always carries all
   * seven names in this order.
   */
  override fun toJson(writer: JsonWriter, value_: Status.Cache?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inUse")
    booleanAdapter.toJson(writer, value_.inUse)
    writer.name("sizeInMB")
    longAdapter.toJson(writer, value_.sizeInMB)
    writer.name("hits")
    intAdapter.toJson(writer, value_.hits)
    writer.name("misses")
    intAdapter.toJson(writer, value_.misses)
    writer.name("hitRate")
    doubleAdapter.toJson(writer, value_.hitRate)
    writer.name("evictionCount")
    longAdapter.toJson(writer, value_.evictionCount)
    writer.name("averageLoadPenalty")
    doubleAdapter.toJson(writer, value_.averageLoadPenalty)
    writer.endObject()
  }
}
