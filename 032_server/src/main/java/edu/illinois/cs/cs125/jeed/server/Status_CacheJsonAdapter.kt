/*
 * Converts Status.Cache statistics to and from JSON with Moshi, using four adapters shared across
 * properties: Int for hits and misses, Long for sizeInMB and evictionCount, Double for hitRate and
 * averageLoadPenalty, and Boolean for inUse. fromJson records which of the seven keys appeared in
 * a bitmask. It then either calls the plain constructor or reflectively calls the default-argument
 * constructor. toJson writes all seven properties in one fixed order.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.server.Status.Cache
import java.lang.reflect.Constructor

class Status_CacheJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Cache>() {
  /**
   * The order sets selectName's indices and therefore the bit each branch clears. The 0x7f used
   * later covers exactly these seven names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inUse", "sizeInMB", "hits",
      "misses", "hitRate", "evictionCount", "averageLoadPenalty")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      kotlin.collections.emptySet(), "inUse")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "sizeInMB")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      kotlin.collections.emptySet(), "hits")
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      kotlin.collections.emptySet(), "hitRate")

  @Volatile
  private var constructorRef: Constructor<Cache>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Status.Cache)"

  override fun fromJson(reader: JsonReader): Cache {
    // These locals start non-null because newInstance unboxes them into primitive parameters,
    // which would throw on null when a key is absent. For an absent key, the set mask bit makes
    // the constructor use its declared default instead of this value.
    var inUse: Boolean? = false
    var sizeInMB: Long? = 0L
    var hits: Int? = 0
    var misses: Int? = 0
    var hitRate: Double? = 0.0
    var evictionCount: Long? = 0L
    var averageLoadPenalty: Double? = 0.0
    // Example: JSON without hitRate clears bits 0x1, 0x2, 0x4, 0x8, 0x20 and 0x40, leaving 0x10
    // set. mask0 is then 0x6f.inv(), which differs from 0x7f.inv(), so fromJson takes the
    // reflective path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options are skipped name and value together, so extra fields do not fail
      // parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Every Cache property is non-null, so an explicit JSON null for any of them throws
          // instead of using a default.
          inUse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inUse", "inUse",
              reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          sizeInMB = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeInMB",
              "sizeInMB", reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          hits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hits", "hits", reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          misses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("misses", "misses",
              reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          hitRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hitRate", "hitRate",
              reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          evictionCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evictionCount",
              "evictionCount", reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          averageLoadPenalty = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("averageLoadPenalty", "averageLoadPenalty", reader)
          mask0 = mask0 and (0x40.inv())
        }
      }
    }
    reader.endObject()
    // True only when all seven keys were read; each cleared bit removes one of 0x1 through 0x40
    // from the all-ones start.
    if (mask0 == 0x7f.inv()) {
      return Cache(
          inUse = inUse!!,
          sizeInMB = sizeInMB!!,
          hits = hits!!,
          misses = misses!!,
          hitRate = hitRate!!,
          evictionCount = evictionCount!!,
          averageLoadPenalty = averageLoadPenalty!!
      )
    } else {
      // The parameters are looked up as primitive types to match the default-argument
      // constructor's signature. The trailing Int receives mask0 and the marker receives null, and
      // the found constructor is kept in constructorRef for later partial objects.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Cache> =
          this.constructorRef ?:
          Cache::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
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
  }

  override fun toJson(writer: JsonWriter, value_: Cache?) {
    // A null Cache is refused rather than written as JSON null.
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
