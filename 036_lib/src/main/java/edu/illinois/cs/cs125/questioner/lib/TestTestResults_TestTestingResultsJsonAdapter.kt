/*
 * Converts TestTestResults.TestTestingResults to and from JSON with Moshi. Reading matches each
 * JSON name against a fixed option list, hands each value to a per-type adapter and records in a
 * bit mask whether succeeded and shortCircuited appeared. If both appeared, the primary
 * constructor is called directly; otherwise a defaults constructor is looked up by reflection,
 * cached in constructorRef, and told through the mask which parameters take their declared
 * defaults. Writing emits all ten properties in one fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TestTestResults_TestTestingResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestTestResults.TestTestingResults>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the branch
   * numbers in fromJson; a name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selectionStrategy", "correct", "incorrect",
      "identifiedSolution", "total", "duration", "output", "correctMap", "succeeded",
      "shortCircuited")

  /**
   * Typed as nullable, but fromJson turns a JSON null for this field into an error.
   */
  private val selectionStrategyAdapter: JsonAdapter<Question.TestTestingSettings.SelectionStrategy?> =
      moshi.adapter(Question.TestTestingSettings.SelectionStrategy::class.java, emptySet(),
      "selectionStrategy")

  /**
   * Shared by correct, incorrect and total; the "correct" argument only labels the adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "correct")

  /**
   * Boolean objects are used here because identifiedSolution is the only field that accepts a JSON
   * null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "identifiedSolution")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "duration")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "output")

  private val mapOfIntBooleanAdapter: JsonAdapter<Map<Int, Boolean>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
      Boolean::class.javaObjectType), emptySet(), "correctMap")

  /**
   * Shared by succeeded and shortCircuited; a JSON null for either throws.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "succeeded")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<TestTestResults.TestTestingResults>? = null

  /**
   * 56 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("TestTestResults.TestTestingResults").append(')') }

  public override fun fromJson(reader: JsonReader): TestTestResults.TestTestingResults {
    var selectionStrategy: Question.TestTestingSettings.SelectionStrategy? = null
    var correct: Int? = null
    var incorrect: Int? = null
    var identifiedSolution: Boolean? = null
    var total: Int? = null
    var duration: Long? = null
    var output: List<String>? = null
    var correctMap: Map<Int, Boolean>? = null
    // These false values are placeholders: when the field is absent, its mask bit stays set and
    // the defaults constructor ignores the passed value.
    var succeeded: Boolean = false
    var shortCircuited: Boolean = false
    // All bits start set; bit 8 stands for succeeded and bit 9 for shortCircuited, the parameter
    // positions of the two defaulted properties.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are dropped together with their values, so extra JSON keys do not fail
          // the read.
          reader.skipName()
          reader.skipValue()
        }
        // A present-but-null value fails here, which is separate from the missing-property check
        // after the loop.
        0 -> selectionStrategy = selectionStrategyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("selectionStrategy", "selectionStrategy", reader)
        1 -> correct = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct",
            "correct", reader)
        2 -> incorrect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incorrect",
            "incorrect", reader)
        3 -> identifiedSolution = nullableBooleanAdapter.fromJson(reader)
        4 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        5 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        6 -> output = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("output",
            "output", reader)
        7 -> correctMap = mapOfIntBooleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("correctMap", "correctMap", reader)
        8 -> {
          succeeded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("succeeded",
              "succeeded", reader)
          // Clearing bit 8 marks succeeded as supplied: -1 and 0xfffffeff gives 0xfffffeff.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          shortCircuited = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shortCircuited", "shortCircuited", reader)
          // Clearing bit 9 as well leaves 0xfffffcff, the exact value that selects the primary
          // constructor.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // All properties with defaults were present, so the primary constructor can be used
    if (mask0 == 0xfffffcff.toInt()) {
      // Required fields absent from the JSON throw missingProperty here rather than defaulting.
      return TestTestResults.TestTestingResults(
        selectionStrategy = selectionStrategy ?:
            throw Util.missingProperty("selectionStrategy", "selectionStrategy", reader),
        correct = correct ?: throw Util.missingProperty("correct", "correct", reader),
        incorrect = incorrect ?: throw Util.missingProperty("incorrect", "incorrect", reader),
        identifiedSolution = identifiedSolution,
        total = total ?: throw Util.missingProperty("total", "total", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        output = output ?: throw Util.missingProperty("output", "output", reader),
        correctMap = correctMap ?: throw Util.missingProperty("correctMap", "correctMap", reader),
        succeeded = succeeded,
        shortCircuited = shortCircuited
      )
    } else {
      // Synthetic defaults constructor; the mask tells which properties fall back to defaults
      val localConstructor: Constructor<TestTestResults.TestTestingResults> =
          this.constructorRef ?:
          TestTestResults.TestTestingResults::class.java.getDeclaredConstructor(Question.TestTestingSettings.SelectionStrategy::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, java.util.List::class.java, java.util.Map::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The reflective lookup runs only while constructorRef is still null; later reads reuse
          // the cached constructor.
          this.constructorRef = it }
      // Arguments follow the lookup's parameter order: ten values, then the mask saying which
      // defaults to apply, then null for the marker parameter; required fields are still checked
      // for absence first.
      return localConstructor.newInstance(
          selectionStrategy ?: throw Util.missingProperty("selectionStrategy", "selectionStrategy",
              reader),
          correct ?: throw Util.missingProperty("correct", "correct", reader),
          incorrect ?: throw Util.missingProperty("incorrect", "incorrect", reader),
          identifiedSolution,
          total ?: throw Util.missingProperty("total", "total", reader),
          duration ?: throw Util.missingProperty("duration", "duration", reader),
          output ?: throw Util.missingProperty("output", "output", reader),
          correctMap ?: throw Util.missingProperty("correctMap", "correctMap", reader),
          succeeded,
          shortCircuited,
          mask0,
          null
      )
    }
  }

  /**
   * Writing covers the same ten properties that fromJson reads.
   */
  public override fun toJson(writer: JsonWriter, value_: TestTestResults.TestTestingResults?) {
    // Null cannot be written directly; a nullSafe wrapper is needed to write a null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options list, and each value goes through the
    // adapter used to read it.
    writer.beginObject()
    writer.name("selectionStrategy")
    selectionStrategyAdapter.toJson(writer, value_.selectionStrategy)
    writer.name("correct")
    intAdapter.toJson(writer, value_.correct)
    writer.name("incorrect")
    intAdapter.toJson(writer, value_.incorrect)
    writer.name("identifiedSolution")
    nullableBooleanAdapter.toJson(writer, value_.identifiedSolution)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("duration")
    longAdapter.toJson(writer, value_.duration)
    writer.name("output")
    listOfStringAdapter.toJson(writer, value_.output)
    writer.name("correctMap")
    mapOfIntBooleanAdapter.toJson(writer, value_.correctMap)
    writer.name("succeeded")
    booleanAdapter.toJson(writer, value_.succeeded)
    writer.name("shortCircuited")
    booleanAdapter.toJson(writer, value_.shortCircuited)
    writer.endObject()
  }
}
