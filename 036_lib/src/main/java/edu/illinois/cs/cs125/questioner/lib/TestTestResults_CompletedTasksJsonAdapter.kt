/*
 * Converts TestTestResults.CompletedTasks to and from JSON with Moshi, giving each of its four
 * nullable properties its own adapter. fromJson records in a bit mask which keys appeared: an
 * explicit JSON null counts as given and is passed as null, while an absent key lets the Kotlin
 * default apply. When all four keys appear it calls the constructor directly. Otherwise it uses a
 * defaults constructor looked up by reflection and cached after the first use. toJson emits all
 * four names in a fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.CheckstyleResults
import edu.illinois.cs.cs125.jeed.core.KtLintResults
import edu.illinois.cs.cs125.jeed.core.moshi.CompiledSourceResult
import java.lang.reflect.Constructor

public class TestTestResults_CompletedTasksJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TestTestResults.CompletedTasks>() {
  /**
   * The when branches in fromJson are numbered by each name's position in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compileSubmission", "checkstyle",
      "ktlint", "testTesting")

  /**
   * The nullable adapter accepts JSON null; the name argument only labels error messages.
   */
  private val nullableCompiledSourceResultAdapter: JsonAdapter<CompiledSourceResult?> =
      moshi.adapter(CompiledSourceResult::class.java, emptySet(), "compileSubmission")

  private val nullableCheckstyleResultsAdapter: JsonAdapter<CheckstyleResults?> =
      moshi.adapter(CheckstyleResults::class.java, emptySet(), "checkstyle")

  private val nullableKtLintResultsAdapter: JsonAdapter<KtLintResults?> =
      moshi.adapter(KtLintResults::class.java, emptySet(), "ktlint")

  private val nullableTestTestingResultsAdapter: JsonAdapter<TestTestResults.TestTestingResults?> =
      moshi.adapter(TestTestResults.TestTestingResults::class.java, emptySet(), "testTesting")

  /**
   * Holds the reflective defaults constructor after the first lookup; volatile so other threads
   * see it.
   */
  @Suppress("DEPRECATION")
  @Volatile
  private var constructorRef:
      Constructor<TestTestResults.CompletedTasks>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TestTestResults.CompletedTasks").append(')')
  }

  override fun fromJson(reader: JsonReader): TestTestResults.CompletedTasks {
    var compileSubmission: CompiledSourceResult? = null
    var checkstyle: CheckstyleResults? = null
    var ktlint: KtLintResults? = null
    var testTesting: TestTestResults.TestTestingResults? = null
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
          // The bit is cleared before reading, so a key present with JSON null still counts as
          // given and suppresses the default.
          mask0 = mask0 and (1.inv())
          compileSubmission = nullableCompiledSourceResultAdapter.fromJson(reader)
        }
        1 -> {
          mask0 = mask0 and (2.inv())
          checkstyle = nullableCheckstyleResultsAdapter.fromJson(reader)
        }
        2 -> {
          mask0 = mask0 and (4.inv())
          ktlint = nullableKtLintResultsAdapter.fromJson(reader)
        }
        3 -> {
          mask0 = mask0 and (8.inv())
          testTesting = nullableTestTestingResultsAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TestTestResults.CompletedTasks(
        compileSubmission,
        checkstyle,
        ktlint,
        testTesting
      )
    }
    // Reflectively invoke the synthetic defaults constructor (defaults specified in Kotlin)
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<TestTestResults.CompletedTasks> =
        this.constructorRef ?: TestTestResults.CompletedTasks::class.java.getDeclaredConstructor(
        CompiledSourceResult::class.java, CheckstyleResults::class.java, KtLintResults::class.java,
        TestTestResults.TestTestingResults::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the defaults constructor which arguments to replace; the trailing null fills
    // the marker parameter.
    return localConstructor.newInstance(
        compileSubmission,
        checkstyle,
        ktlint,
        testTesting,
        mask0,
        null
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: TestTestResults.CompletedTasks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compileSubmission")
    nullableCompiledSourceResultAdapter.toJson(writer, value_.compileSubmission)
    writer.name("checkstyle")
    nullableCheckstyleResultsAdapter.toJson(writer, value_.checkstyle)
    writer.name("ktlint")
    nullableKtLintResultsAdapter.toJson(writer, value_.ktlint)
    writer.name("testTesting")
    nullableTestTestingResultsAdapter.toJson(writer, value_.testTesting)
    writer.endObject()
  }
}
