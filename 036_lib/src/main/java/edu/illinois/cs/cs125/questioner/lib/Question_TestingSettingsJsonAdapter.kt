/*
 * Converts `TestingSettings` values to and from JSON objects through Moshi. Each property is
 * handed to a child adapter, fetched once from the supplied `Moshi` when the adapter is built.
 * Reading stores every recognised key in a local and clears a bit in `mask0` for each defaulted
 * parameter that appears. When every defaulted parameter was present, the primary constructor is
 * called directly; otherwise the Kotlin default-arguments constructor is found by reflection,
 * cached in `constructorRef`, and called so that absent keys take their declared defaults. Writing
 * emits all 27 keys in the same order as the `options` list.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.questioner.lib.Question.LanguagesResourceUsage
import edu.illinois.cs.cs125.questioner.lib.Question.TestingSettings
import edu.illinois.cs.cs125.questioner.lib.ResourceMonitoringResults.MethodInfo
import edu.illinois.cs.cs125.questioner.lib.TestResults.CoverageComparison.LineCoverage
import java.lang.reflect.Constructor

/**
 * The child adapters for `LanguagesResourceUsage`, `LineCoverage`, `Language` and `MethodInfo`
 * come from the given `moshi`, so that instance must be able to build adapters for those types.
 * Otherwise construction of this adapter fails.
 */
internal class Question_TestingSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestingSettings>() {
  /**
   * `selectName` returns a key's position in this list, and that position is the branch number in
   * `fromJson`. Reordering or inserting a name here without renumbering the branches would route
   * values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seed",
      "testCount",
      "outputLimit",
      "perTestOutputLimit",
      "javaWhitelist",
      "kotlinWhitelist",
      "shrink",
      "executionCountLimit",
      "allocationLimit",
      "solutionCoverage",
      "solutionClassSize",
      "solutionExecutionCount",
      "solutionAllocation",
      "solutionDeadCode",
      "checkBlacklist",
      "disableLineCountLimit",
      "disableAllocationLimit",
      "solutionRecursiveMethods",
      "minTestCount",
      "maxTestCount",
      "suppressions",
      "kotlinSuppressions",
      "runAll",
      "recordTrace",
      "followTrace",
      "timeoutMultiplier",
      "solutionOutputAmount")

  /**
   * Shared by `seed`, `testCount`, `outputLimit`, `perTestOutputLimit`, `minTestCount` and
   * `maxTestCount`. The trailing string only names a property for Moshi, and every read through
   * this adapter is null-checked at its use.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "seed")

  /**
   * Shared by `javaWhitelist`, `kotlinWhitelist`, `suppressions` and `kotlinSuppressions`. All
   * four accept null, so their reads need no null check.
   */
  private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter<Set<String>?>(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "javaWhitelist")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "shrink")

  /**
   * Used only for `executionCountLimit`, which is non-null. The nullable adapter of the same type
   * below serves the five optional resource-usage properties.
   */
  private val languagesResourceUsageAdapter: JsonAdapter<LanguagesResourceUsage> = moshi.adapter<LanguagesResourceUsage>(LanguagesResourceUsage::class.java, emptySet(), "executionCountLimit")

  private val nullableLanguagesResourceUsageAdapter: JsonAdapter<LanguagesResourceUsage?> = moshi.adapter<LanguagesResourceUsage?>(LanguagesResourceUsage::class.java, emptySet(), "allocationLimit")

  private val nullableLineCoverageAdapter: JsonAdapter<LineCoverage?> = moshi.adapter<LineCoverage?>(LineCoverage::class.java, emptySet(), "solutionCoverage")

  private val nullableMapOfLanguageSetOfMethodInfoAdapter: JsonAdapter<Map<Language, Set<MethodInfo>>?> = moshi.adapter<Map<Language, Set<MethodInfo>>?>(Types.newParameterizedType(Map::class.java, Language::class.java, Types.newParameterizedType(Set::class.java, MethodInfo::class.java)), emptySet(), "solutionRecursiveMethods")

  /**
   * The element type uses the boxed `Integer` class because list elements are objects, not
   * primitive ints.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "followTrace")

  /**
   * Boxed types are requested here and below because these properties can be null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "timeoutMultiplier")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "solutionOutputAmount")

  @Volatile
  private var constructorRef: Constructor<TestingSettings>? = null

  /**
   * The capacity of 46 equals the finished length: 21 characters of prefix, 24 of type name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("Question.TestingSettings").append(')') }

  /**
   * Required properties (`seed`, `outputLimit`, `perTestOutputLimit`, `shrink`,
   * `executionCountLimit`) throw a missing-property error when absent. Any non-null property given
   * an explicit JSON null throws an unexpected-null error. If a key appears twice, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): TestingSettings {
    // Required properties start as null so that an absent key can be told apart from a supplied
    // value.
    var seed: Int? = null
    // This 0 is only a placeholder. While `testCount`'s mask bit stays set, the default-arguments
    // constructor ignores it and computes the declared default.
    var testCount: Int = 0
    var outputLimit: Int? = null
    var perTestOutputLimit: Int? = null
    var javaWhitelist: Set<String>? = null
    var kotlinWhitelist: Set<String>? = null
    var shrink: Boolean? = null
    var executionCountLimit: LanguagesResourceUsage? = null
    var allocationLimit: LanguagesResourceUsage? = null
    var solutionCoverage: LineCoverage? = null
    var solutionClassSize: LanguagesResourceUsage? = null
    var solutionExecutionCount: LanguagesResourceUsage? = null
    var solutionAllocation: LanguagesResourceUsage? = null
    var solutionDeadCode: LanguagesResourceUsage? = null
    var checkBlacklist: Boolean = false
    var disableLineCountLimit: Boolean = false
    var disableAllocationLimit: Boolean = false
    var solutionRecursiveMethods: Map<Language, Set<MethodInfo>>? = null
    var minTestCount: Int = 0
    var maxTestCount: Int = 0
    var suppressions: Set<String>? = null
    var kotlinSuppressions: Set<String>? = null
    var runAll: Boolean = false
    var recordTrace: Boolean = false
    var followTrace: List<Int>? = null
    var timeoutMultiplier: Double? = null
    var solutionOutputAmount: Int? = null
    // Bit i stands for constructor parameter i. Starting at -1 marks every parameter as "use
    // default", and each defaulted key that is read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Seed has no default, so it clears no mask bit; its absence is caught after the loop.
        0 -> seed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seed", "seed", reader)
        1 -> {
            testCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testCount",
                "testCount", reader)
            // Clearing bit 1, which is `testCount`'s parameter position, tells the constructor
            // that a value was supplied.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> outputLimit = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("outputLimit", "outputLimit", reader)
        3 -> perTestOutputLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perTestOutputLimit", "perTestOutputLimit", reader)
        // The two whitelists are nullable but have no default, so they touch no mask bit. An
        // absent key simply leaves them null.
        4 -> javaWhitelist = nullableSetOfStringAdapter.fromJson(reader)
        5 -> kotlinWhitelist = nullableSetOfStringAdapter.fromJson(reader)
        6 -> shrink = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shrink",
            "shrink", reader)
        // `executionCountLimit` must be present and non-null, and like `seed` it has no mask bit.
        7 -> executionCountLimit = languagesResourceUsageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("executionCountLimit", "executionCountLimit", reader)
        8 -> {
            allocationLimit = nullableLanguagesResourceUsageAdapter.fromJson(reader)
            // Bit 8 is cleared even when the JSON value is null. An explicit null is therefore
            // passed through rather than replaced by the default.
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            solutionCoverage = nullableLineCoverageAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            solutionClassSize = nullableLanguagesResourceUsageAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            solutionExecutionCount = nullableLanguagesResourceUsageAdapter.fromJson(reader)
            // Each mask constant is all ones except the bit numbered after the branch; for
            // example, 0xfffff7ff clears bit 11.
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            solutionAllocation = nullableLanguagesResourceUsageAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            solutionDeadCode = nullableLanguagesResourceUsageAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            checkBlacklist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkBlacklist", "checkBlacklist", reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            disableLineCountLimit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disableLineCountLimit", "disableLineCountLimit", reader)
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            disableAllocationLimit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disableAllocationLimit", "disableAllocationLimit", reader)
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            solutionRecursiveMethods = nullableMapOfLanguageSetOfMethodInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
            minTestCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTestCount", "minTestCount", reader)
            mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
            maxTestCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTestCount", "maxTestCount", reader)
            mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
            suppressions = nullableSetOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
            kotlinSuppressions = nullableSetOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
            runAll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runAll", "runAll", reader)
            mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
            recordTrace = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordTrace", "recordTrace", reader)
            mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
            followTrace = nullableListOfIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
            timeoutMultiplier = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
            solutionOutputAmount = nullableIntAdapter.fromJson(reader)
            // `solutionOutputAmount` is the last parameter, at bit 26. Bits 27 to 31 are never
            // cleared.
            mask0 = mask0 and 0xfbffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the entire value, including any nested object or array, so an unknown key cannot
          // desynchronise the reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant 0xf80000fd leaves set only bits 0, 2–7 and 27–31, which belong to parameters
    // without defaults or to no parameter. For example, JSON without `minTestCount` leaves bit 18
    // set, so the mask differs and the reflective path supplies that default.
    if (mask0 == 0xf80000fd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TestingSettings(
          seed = seed ?: throw Util.missingProperty("seed", "seed", reader),
          testCount = testCount,
          outputLimit = outputLimit ?: throw Util.missingProperty("outputLimit", "outputLimit", reader),
          perTestOutputLimit = perTestOutputLimit ?: throw Util.missingProperty("perTestOutputLimit", "perTestOutputLimit", reader),
          javaWhitelist = javaWhitelist,
          kotlinWhitelist = kotlinWhitelist,
          shrink = shrink ?: throw Util.missingProperty("shrink", "shrink", reader),
          executionCountLimit = executionCountLimit ?: throw Util.missingProperty("executionCountLimit", "executionCountLimit", reader),
          allocationLimit = allocationLimit,
          solutionCoverage = solutionCoverage,
          solutionClassSize = solutionClassSize,
          solutionExecutionCount = solutionExecutionCount,
          solutionAllocation = solutionAllocation,
          solutionDeadCode = solutionDeadCode,
          checkBlacklist = checkBlacklist,
          disableLineCountLimit = disableLineCountLimit,
          disableAllocationLimit = disableAllocationLimit,
          solutionRecursiveMethods = solutionRecursiveMethods,
          minTestCount = minTestCount,
          maxTestCount = maxTestCount,
          suppressions = suppressions,
          kotlinSuppressions = kotlinSuppressions,
          runAll = runAll,
          recordTrace = recordTrace,
          followTrace = followTrace,
          timeoutMultiplier = timeoutMultiplier,
          solutionOutputAmount = solutionOutputAmount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor = this.constructorRef
      // Only the first call that reaches this branch pays for the reflective lookup.
      if (localConstructor == null) {
        // The parameter types must match `TestingSettings`' constructor in order. They are
        // followed by the extra primitive int for the mask and by the default-constructor marker
        // class.
        localConstructor = TestingSettings::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Set::class.java, Set::class.java, Boolean::class.javaPrimitiveType, LanguagesResourceUsage::class.java,
            LanguagesResourceUsage::class.java, LineCoverage::class.java, LanguagesResourceUsage::class.java, LanguagesResourceUsage::class.java,
            LanguagesResourceUsage::class.java, LanguagesResourceUsage::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Set::class.java, Set::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Concurrent first calls may each perform the lookup; the last one to store wins, and all
        // of them find the same constructor.
        this.constructorRef = localConstructor
      }
      // The required-property checks in the argument list still throw before any instance is made.
      // Parameters whose bits remain set in `mask0` receive their defaults, and the final null
      // fills the marker slot.
      return localConstructor.newInstance(
          seed ?: throw Util.missingProperty("seed", "seed", reader),
          testCount,
          outputLimit ?: throw Util.missingProperty("outputLimit", "outputLimit", reader),
          perTestOutputLimit ?: throw Util.missingProperty("perTestOutputLimit", "perTestOutputLimit", reader),
          javaWhitelist,
          kotlinWhitelist,
          shrink ?: throw Util.missingProperty("shrink", "shrink", reader),
          executionCountLimit ?: throw Util.missingProperty("executionCountLimit", "executionCountLimit", reader),
          allocationLimit,
          solutionCoverage,
          solutionClassSize,
          solutionExecutionCount,
          solutionAllocation,
          solutionDeadCode,
          checkBlacklist,
          disableLineCountLimit,
          disableAllocationLimit,
          solutionRecursiveMethods,
          minTestCount,
          maxTestCount,
          suppressions,
          kotlinSuppressions,
          runAll,
          recordTrace,
          followTrace,
          timeoutMultiplier,
          solutionOutputAmount,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written regardless of whether it matches a default. Nullable properties are
   * passed to their nullable child adapters.
   */
  override fun toJson(writer: JsonWriter, value_: TestingSettings?) {
    if (value_ == null) {
      // A null top-level value is rejected here, so callers that need to write null must wrap this
      // adapter with `nullSafe()`.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order and with the same names as `options`, so output from this
    // method can be read back by `fromJson`.
    writer.beginObject()
    writer.name("seed")
    intAdapter.toJson(writer, value_.seed)
    writer.name("testCount")
    intAdapter.toJson(writer, value_.testCount)
    writer.name("outputLimit")
    intAdapter.toJson(writer, value_.outputLimit)
    writer.name("perTestOutputLimit")
    intAdapter.toJson(writer, value_.perTestOutputLimit)
    writer.name("javaWhitelist")
    nullableSetOfStringAdapter.toJson(writer, value_.javaWhitelist)
    writer.name("kotlinWhitelist")
    nullableSetOfStringAdapter.toJson(writer, value_.kotlinWhitelist)
    writer.name("shrink")
    booleanAdapter.toJson(writer, value_.shrink)
    writer.name("executionCountLimit")
    // This adapter is non-null, matching the requirement enforced when reading.
    languagesResourceUsageAdapter.toJson(writer, value_.executionCountLimit)
    writer.name("allocationLimit")
    nullableLanguagesResourceUsageAdapter.toJson(writer, value_.allocationLimit)
    writer.name("solutionCoverage")
    nullableLineCoverageAdapter.toJson(writer, value_.solutionCoverage)
    writer.name("solutionClassSize")
    nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionClassSize)
    writer.name("solutionExecutionCount")
    nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionExecutionCount)
    writer.name("solutionAllocation")
    nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionAllocation)
    writer.name("solutionDeadCode")
    nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionDeadCode)
    writer.name("checkBlacklist")
    booleanAdapter.toJson(writer, value_.checkBlacklist)
    writer.name("disableLineCountLimit")
    booleanAdapter.toJson(writer, value_.disableLineCountLimit)
    writer.name("disableAllocationLimit")
    booleanAdapter.toJson(writer, value_.disableAllocationLimit)
    writer.name("solutionRecursiveMethods")
    nullableMapOfLanguageSetOfMethodInfoAdapter.toJson(writer, value_.solutionRecursiveMethods)
    writer.name("minTestCount")
    intAdapter.toJson(writer, value_.minTestCount)
    writer.name("maxTestCount")
    intAdapter.toJson(writer, value_.maxTestCount)
    writer.name("suppressions")
    nullableSetOfStringAdapter.toJson(writer, value_.suppressions)
    writer.name("kotlinSuppressions")
    nullableSetOfStringAdapter.toJson(writer, value_.kotlinSuppressions)
    writer.name("runAll")
    booleanAdapter.toJson(writer, value_.runAll)
    writer.name("recordTrace")
    booleanAdapter.toJson(writer, value_.recordTrace)
    writer.name("followTrace")
    nullableListOfIntAdapter.toJson(writer, value_.followTrace)
    writer.name("timeoutMultiplier")
    nullableDoubleAdapter.toJson(writer, value_.timeoutMultiplier)
    writer.name("solutionOutputAmount")
    nullableIntAdapter.toJson(writer, value_.solutionOutputAmount)
    // Closes the object opened above. Every key has been written between the two calls.
    writer.endObject()
  }
}
