/*
 * Converts TestResults to and from JSON objects with Moshi, sharing one set of per-type adapters
 * between both directions. fromJson reads each known key into a local holder. It records in a
 * bitmask which constructor parameters with defaults were seen. It then builds the object either
 * through the plain constructor or through a reflectively found defaults constructor, cached in
 * constructorRef, and assigns the remaining mutable properties afterwards. toJson writes the same
 * twelve keys in a fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.Sandbox

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class TestResultsJsonAdapter(moshi: Moshi) : JsonAdapter<TestResults>() {
  /**
   * selectName returns a key's position in this list, which the when branches in fromJson match as
   * 0 to 11, so reordering these names means renumbering those branches; unlisted keys yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "completedSteps", "complete",
      "failedSteps", "failed", "skippedSteps", "timeout", "lineCountTimeout", "completed", "succeeded",
      "failedLinting", "failureCount")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java, emptySet(),
      "language")

  /**
   * Shared by all three step sets: completedSteps, failedSteps and skippedSteps.
   */
  private val mutableSetOfStepAdapter: JsonAdapter<MutableSet<TestResults.Step>> =
      moshi.adapter(Types.newParameterizedType(MutableSet::class.java, TestResults.Step::class.java), emptySet(),
      "completedSteps")

  private val completedTasksAdapter: JsonAdapter<TestResults.CompletedTasks> =
      moshi.adapter(TestResults.CompletedTasks::class.java, emptySet(), "complete")

  private val failedTasksAdapter: JsonAdapter<TestResults.FailedTasks> =
      moshi.adapter(TestResults.FailedTasks::class.java, emptySet(), "failed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "timeout")

  /**
   * This adapter and nullableIntAdapter accept an explicit JSON null, which is why fromJson tracks
   * separately whether failedLinting and failureCount were present.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "failedLinting")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "failureCount")

  @Volatile
  private var constructorRef: Constructor<TestResults>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TestResults").append(')')
  }

  override fun fromJson(reader: JsonReader): TestResults {
    var language: Language? = null
    var completedSteps: MutableSet<TestResults.Step>? = null
    var complete: TestResults.CompletedTasks? = null
    var failedSteps: MutableSet<TestResults.Step>? = null
    var failed: TestResults.FailedTasks? = null
    var skippedSteps: MutableSet<TestResults.Step>? = null
    // Starts at false rather than null because timeout fills a primitive boolean slot in
    // newInstance; when its mask bit stays set, the value passed is ignored in favour of the
    // default.
    var timeout: Boolean? = false
    var lineCountTimeout: Boolean? = false
    var completed: Boolean? = null
    var succeeded: Boolean? = null
    var failedLinting: Boolean? = null
    // Tells an absent key, which keeps the object's own value, apart from an explicit null, which
    // overwrites it.
    var failedLintingSet = false
    var failureCount: Int? = null
    var failureCountSet = false
    // All bits start set, meaning every defaulted parameter is missing; reading a key clears the
    // bit at that parameter's position. With only language and timeout present, the mask ends as
    // 0xffffffbf.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Language has no default and no mask bit; its absence is reported only when the object
          // is built.
          language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
        }
        1 -> {
          completedSteps = mutableSetOfStepAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("completedSteps", "completedSteps", reader)
          // Clears bit 1, the position of completedSteps among the constructor parameters; each
          // following branch clears the bit for its own position, up to bit 7 for
          // lineCountTimeout.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          complete = completedTasksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complete",
              "complete", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          failedSteps = mutableSetOfStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failedSteps",
              "failedSteps", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          failed = failedTasksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failed", "failed",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          skippedSteps = mutableSetOfStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skippedSteps",
              "skippedSteps", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          timeout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout", "timeout",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          lineCountTimeout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineCountTimeout",
              "lineCountTimeout", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // completed and succeeded are not constructor parameters, so they get no mask bit and
          // are assigned after construction.
          completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed",
              reader)
        }
        9 -> {
          succeeded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("succeeded", "succeeded",
              reader)
        }
        10 -> {
          failedLinting = nullableBooleanAdapter.fromJson(reader)
          failedLintingSet = true
        }
        11 -> {
          failureCount = nullableIntAdapter.fromJson(reader)
          failureCountSet = true
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used directly
    val result = if (mask0 == 0xffffff01.toInt()) {
      TestResults(
        language = language ?: throw Util.missingProperty("language", "language", reader),
        completedSteps = completedSteps!!,
        complete = complete!!,
        failedSteps = failedSteps!!,
        failed = failed!!,
        skippedSteps = skippedSteps!!,
        timeout = timeout!!,
        lineCountTimeout = lineCountTimeout!!
      )
    } else {
      // Fourteen parameter types followed by the marker type: the eight values read here, five
      // further defaulted objects, the mask and the marker.
      val localConstructor: Constructor<TestResults> = this.constructorRef ?:
          TestResults::class.java.getDeclaredConstructor(Language::class.java, MutableSet::class.java,
          TestResults.CompletedTasks::class.java, MutableSet::class.java, TestResults.FailedTasks::class.java,
          MutableSet::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Sandbox.TaskResults::class.java, ResourceMonitoringResults::class.java, MutableSet::class.java,
          TestResults.Timings::class.java, edu.illinois.cs.cs125.jenisol.core.TestResults::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The five nulls sit at positions 8 to 12, whose bits are never cleared, so the constructor
      // substitutes their defaults. Fields still flagged as missing in the mask likewise get
      // defaults, whatever placeholder is passed.
      localConstructor.newInstance(
          language ?: throw Util.missingProperty("language", "language", reader),
          completedSteps,
          complete,
          failedSteps,
          failed,
          skippedSteps,
          timeout,
          lineCountTimeout,
          null,
          null,
          null,
          null,
          null,
          mask0,
          null
      )
    }
    // An absent key leaves the value set during construction.
    result.completed = completed ?: result.completed
    result.succeeded = succeeded ?: result.succeeded
    // Assigned even when null, because the key was explicitly present.
    if (failedLintingSet) {
      result.failedLinting = failedLinting
    }
    if (failureCountSet) {
      result.failureCount = failureCount
    }
    return result
  }

  /**
   * Writes constructor parameters 0 to 7 plus four mutable properties; the five objects at
   * positions 8 to 12 are not written, so reading this output back gives them default values.
   */
  override fun toJson(writer: JsonWriter, value_: TestResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.name("completedSteps")
    mutableSetOfStepAdapter.toJson(writer, value_.completedSteps)
    writer.name("complete")
    completedTasksAdapter.toJson(writer, value_.complete)
    writer.name("failedSteps")
    mutableSetOfStepAdapter.toJson(writer, value_.failedSteps)
    writer.name("failed")
    failedTasksAdapter.toJson(writer, value_.failed)
    writer.name("skippedSteps")
    mutableSetOfStepAdapter.toJson(writer, value_.skippedSteps)
    writer.name("timeout")
    booleanAdapter.toJson(writer, value_.timeout)
    writer.name("lineCountTimeout")
    booleanAdapter.toJson(writer, value_.lineCountTimeout)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("succeeded")
    booleanAdapter.toJson(writer, value_.succeeded)
    writer.name("failedLinting")
    nullableBooleanAdapter.toJson(writer, value_.failedLinting)
    writer.name("failureCount")
    nullableIntAdapter.toJson(writer, value_.failureCount)
    writer.endObject()
  }
}
