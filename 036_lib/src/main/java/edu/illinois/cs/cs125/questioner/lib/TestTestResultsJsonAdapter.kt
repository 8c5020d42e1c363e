/*
 * Converts TestTestResults to and from JSON with Moshi, using nested-value adapters built once
 * from the supplied Moshi instance. fromJson reads keys in any order into local variables and
 * tracks in a bit mask which defaulted constructor parameters arrived. It then builds the object
 * either with the plain constructor or with a Kotlin defaults constructor found by reflection and
 * cached. Afterwards it assigns completed, succeeded and failedLinting, which are not constructor
 * parameters, on the built object. toJson writes the same eleven key names that fromJson matches,
 * in one fixed order.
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

public class TestTestResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TestTestResults>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are
   * numbered by that position, so reordering names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "completedSteps",
      "complete", "failedSteps", "failed", "skippedSteps", "timeout", "lineCountTimeout",
      "completed", "succeeded", "failedLinting")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  /**
   * One adapter serves completedSteps, failedSteps and skippedSteps; the name passed here only
   * labels Moshi error messages.
   */
  private val mutableSetOfStepAdapter: JsonAdapter<MutableSet<TestTestResults.Step>> =
      moshi.adapter(Types.newParameterizedType(MutableSet::class.java,
      TestTestResults.Step::class.java), emptySet(), "completedSteps")

  private val completedTasksAdapter: JsonAdapter<TestTestResults.CompletedTasks> =
      moshi.adapter(TestTestResults.CompletedTasks::class.java, emptySet(), "complete")

  private val failedTasksAdapter: JsonAdapter<TestTestResults.FailedTasks> =
      moshi.adapter(TestTestResults.FailedTasks::class.java, emptySet(), "failed")

  /**
   * Shared by timeout, lineCountTimeout, completed and succeeded; it yields non-null values, so a
   * JSON null for any of them makes fromJson throw.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "timeout")

  /**
   * The boxed Boolean type lets a JSON null for failedLinting be read as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "failedLinting")

  /**
   * Cache for the reflective defaults constructor; volatile so a lookup stored by one thread is
   * seen by others, and two threads racing on the first lookup only repeat the work.
   */
  @Suppress("DEPRECATION")
  @Volatile
  private var constructorRef: Constructor<TestTestResults>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TestTestResults").append(')')
  }

  override fun fromJson(reader: JsonReader): TestTestResults {
    var language: Language? = null
    var completedSteps: MutableSet<TestTestResults.Step>? = null
    var complete: TestTestResults.CompletedTasks? = null
    var failedSteps: MutableSet<TestTestResults.Step>? = null
    var failed: TestTestResults.FailedTasks? = null
    var skippedSteps: MutableSet<TestTestResults.Step>? = null
    // Starts as false rather than null because the reflective call passes these to primitive
    // boolean parameters, which reject null; when the key is absent, the mask bit still makes the
    // constructor use its own default.
    var timeout: Boolean? = false
    var lineCountTimeout: Boolean? = false
    var completed: Boolean? = null
    var succeeded: Boolean? = null
    var failedLinting: Boolean? = null
    // Separates an explicit JSON null (set to null) from an absent key (keep the object's own
    // value).
    var failedLintingSet = false
    // All bits set means every defaulted parameter is missing; each branch clears the bit at its
    // parameter position, from completedSteps at bit 1 to lineCountTimeout at bit 7, while
    // language at bit 0 is required and never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws at once; a key that is missing altogether is caught later by
        // missingProperty.
        0 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        1 -> {
          completedSteps = mutableSetOfStepAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("completedSteps", "completedSteps", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          complete = completedTasksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complete",
              "complete", reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          failedSteps = mutableSetOfStepAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("failedSteps", "failedSteps", reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          failed = failedTasksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failed",
              "failed", reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          skippedSteps = mutableSetOfStepAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("skippedSteps", "skippedSteps", reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          timeout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
              "timeout", reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          lineCountTimeout = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lineCountTimeout", "lineCountTimeout", reader)
          mask0 = mask0 and (128.inv())
        }
        // completed and succeeded have no mask bit, because they are set on the result after
        // construction.
        8 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
            "completed", reader)
        9 -> succeeded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("succeeded",
            "succeeded", reader)
        10 -> {
          failedLinting = nullableBooleanAdapter.fromJson(reader)
          failedLintingSet = true
        }
      }
    }
    reader.endObject()
    // 0xffffff01 has bits 1 to 7 cleared and bit 0 plus bits 8 and up set, so all seven defaulted
    // parameters arrived; bit 8 is the Sandbox.TaskResults parameter, which is never read from
    // JSON. For example, JSON holding only language and completedSteps leaves 0xfffffffd, so the
    // reflective path runs and bits 2 to 8 select defaults.
    val result = if (mask0 == 0xffffff01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TestTestResults(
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
      // Reflectively invoke the synthetic defaults constructor (defaults specified in Kotlin)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TestTestResults> =
          this.constructorRef ?:
          TestTestResults::class.java.getDeclaredConstructor(Language::class.java,
          MutableSet::class.java, TestTestResults.CompletedTasks::class.java, MutableSet::class.java,
          TestTestResults.FailedTasks::class.java, MutableSet::class.java, Boolean::class.java,
          Boolean::class.java, Sandbox.TaskResults::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the getDeclaredConstructor parameter order; the null for the
      // TaskResults slot is replaced by its default because bit 8 is set, and the final null fills
      // the marker slot.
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
          mask0,
          null
      )
    }
    // An absent key keeps whatever value the constructed object already holds.
    result.completed = completed ?: result.completed
    result.succeeded = succeeded ?: result.succeeded
    if (failedLintingSet) {
      result.failedLinting = failedLinting
    }
    return result
  }

  /**
   * A null value throws instead of writing JSON null, so callers wanting null output must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: TestTestResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, in a fixed order.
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
    writer.endObject()
  }
}
