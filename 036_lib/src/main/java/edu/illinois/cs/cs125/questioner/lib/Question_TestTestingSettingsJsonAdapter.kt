/*
 * Converts Question.TestTestingSettings to and from a JSON object with the keys shortCircuit,
 * limit, selectionStrategy and seed, passing each value to a Moshi adapter for its own type. While
 * reading, fromJson keeps a bitmask of which keys appeared, so that the constructor's own defaults
 * fill in any missing ones. toJson always writes all four keys.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Code-generated JSON adapter for TestTestingSettings, with proper support for absent properties
 */
public class Question_TestTestingSettingsJsonAdapter(moshi: Moshi) :
  JsonAdapter<Question.TestTestingSettings>() {
  /**
   * The order of these names gives the indexes that selectName returns, and the branches in
   * fromJson depend on it: 0 for shortCircuit through 3 for seed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shortCircuit",
      "limit",
      "selectionStrategy",
      "seed")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shortCircuit")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")

  private val nullableSelectionStrategyAdapter: JsonAdapter<Question.TestTestingSettings.SelectionStrategy?>
      =
      moshi.adapter<Question.TestTestingSettings.SelectionStrategy?>(Question.TestTestingSettings.SelectionStrategy::class.java,
      emptySet(),
      "selectionStrategy")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "seed")

  /**
   * Filled in on the first partial read and reused after that. Because it is volatile, threads
   * that race may each look the constructor up, but each of them stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Question.TestTestingSettings>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("Question.TestTestingSettings").append(')') }

  override fun fromJson(reader: JsonReader): Question.TestTestingSettings {
    var shortCircuit: Boolean? = null
    var limit: Int? = null
    var selectionStrategy: Question.TestTestingSettings.SelectionStrategy? = null
    var seed: Long? = null
    // Starts with every bit set. Each key that is read clears its own bit, from bit 0 for
    // shortCircuit to bit 3 for seed, and a bit left set means the constructor default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shortCircuit = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is an explicit null, so null is passed
          // instead of the default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          limit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          selectionStrategy =
              nullableSelectionStrategyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          seed = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // This takes the direct constructor only when all four keys were read. If only "limit"
    // appears, mask0 is 0xfffffffd, so the code takes the default-filling path with bits 0, 2 and
    // 3 still set.
    return if (mask0 == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Question.TestTestingSettings(
        shortCircuit = shortCircuit,
        limit = limit,
        selectionStrategy = selectionStrategy,
        seed = seed
      )
    } else {
      // The parameter types match the Kotlin default-argument constructor: the four fields, then
      // an int mask and a marker.
      val localConstructor: Constructor<Question.TestTestingSettings> =
          this.constructorRef ?: Question.TestTestingSettings::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaObjectType, Question.TestTestingSettings.SelectionStrategy::class.java,
          Long::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          shortCircuit,
          limit,
          selectionStrategy,
          seed,
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  /**
   * A null value throws here. Null fields inside the value are still written under their names.
   */
  override fun toJson(writer: JsonWriter, value_: Question.TestTestingSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shortCircuit")
    nullableBooleanAdapter.toJson(writer, value_.shortCircuit)
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value_.limit)
    writer.name("selectionStrategy")
    nullableSelectionStrategyAdapter.toJson(writer, value_.selectionStrategy)
    writer.name("seed")
    nullableLongAdapter.toJson(writer, value_.seed)
    writer.endObject()
  }
}
