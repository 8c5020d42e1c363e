/*
 * Converts SourceTaskResults to and from JSON objects through Moshi, passing each property's value
 * to a sub-adapter fetched once from the Moshi instance at construction. fromJson matches each key
 * against a fixed name table, decodes it into a nullable local and skips unknown keys. It then
 * builds the object by calling the constructor directly, or, when outputLines or
 * permissionRequests is absent, through a cached reflective constructor that applies those
 * parameters' defaults. toJson writes the eleven properties in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Interval
import edu.illinois.cs.cs125.jeed.core.Sandbox
import java.lang.reflect.Constructor

class SourceTaskResultsJsonAdapter(moshi: Moshi) : JsonAdapter<SourceTaskResults>() {
  /**
   * Key table for selectName: the position of each name is the index matched in fromJson's when,
   * so inserting or reordering a name here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "klass",
      "method",
      "returned",
      "threw",
      "timeout",
      "killReason",
      "outputLines",
      "permissionRequests",
      "interval",
      "executionInterval",
      "truncatedLines",
  )

  /**
   * Shared by klass and method; fromJson turns a null result from it into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "klass")

  /**
   * Shared by returned and killReason, the only string properties that may stay null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "returned")

  private val nullableThrownExceptionAdapter: JsonAdapter<ThrownException?> =
      moshi.adapter<ThrownException?>(ThrownException::class.java, emptySet(), "threw")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "timeout")

  private val listOfOutputLineAdapter: JsonAdapter<List<Sandbox.TaskResults.OutputLine>> =
      moshi.adapter<List<Sandbox.TaskResults.OutputLine>>(Types.newParameterizedType(List::class.java,
      Sandbox.TaskResults.OutputLine::class.java), emptySet(), "outputLines")

  private val listOfPermissionRequestAdapter:
      JsonAdapter<List<Sandbox.TaskResults.PermissionRequest>> =
      moshi.adapter<List<Sandbox.TaskResults.PermissionRequest>>(Types.newParameterizedType(List::class.java,
      Sandbox.TaskResults.PermissionRequest::class.java), emptySet(), "permissionRequests")

  /**
   * Used for both interval and executionInterval.
   */
  private val intervalAdapter: JsonAdapter<Interval> = moshi.adapter<Interval>(Interval::class.java,
      emptySet(), "interval")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "truncatedLines")

  @Volatile
  private var constructorRef: Constructor<SourceTaskResults>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SourceTaskResults").append(')')
  }

  public override fun fromJson(reader: JsonReader): SourceTaskResults {
      var klass: String? = null
      var method: String? = null
      var returned: String? = null
      var threw: ThrownException? = null
      var timeout: Boolean? = null
      var killReason: String? = null
      var outputLines: List<Sandbox.TaskResults.OutputLine>? = null
      var permissionRequests: List<Sandbox.TaskResults.PermissionRequest>? = null
      var interval: Interval? = null
      var executionInterval: Interval? = null
      var truncatedLines: Int? = null
      // Bit mask for defaulted parameters: all bits start set, and a cleared bit records that the
      // matching constructor parameter was read from JSON. Bit 6 is for outputLines and bit 7 for
      // permissionRequests, the parameter positions of those two properties.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName returns the key's index in options, or -1 for a name not in the table.
        when (reader.selectName(options)) {
          0 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass",
              reader)
          1 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
              "method", reader)
          2 -> returned = nullableStringAdapter.fromJson(reader)
          3 -> threw = nullableThrownExceptionAdapter.fromJson(reader)
          4 -> timeout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
              "timeout", reader)
          5 -> killReason = nullableStringAdapter.fromJson(reader)
          6 -> {
            outputLines = listOfOutputLineAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("outputLines", "outputLines", reader)
            // Clears bit 6 so the constructor takes the decoded outputLines instead of its
            // default.
            mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
            permissionRequests = listOfPermissionRequestAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("permissionRequests", "permissionRequests", reader)
            // Clears bit 7 for permissionRequests the same way.
            mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> interval = intervalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
              "interval", reader)
          9 -> executionInterval = intervalAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("executionInterval", "executionInterval", reader)
          10 -> truncatedLines = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("truncatedLines", "truncatedLines", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      // Required properties are checked only after the whole object is read, so a missing one
      // throws missingProperty, while a present JSON null has already thrown unexpectedNull above.
      reader.endObject()
      // The mask equals 0xffffff3f only when both bits 6 and 7 were cleared, that is, when both
      // lists appeared. For example, with only outputLines present the mask is 0xffffffbf, which
      // fails this test and takes the reflective path.
      return if (mask0 == 0xffffff3f.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          SourceTaskResults(
              klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
              method = method ?: throw Util.missingProperty("method", "method", reader),
              returned = returned,
              threw = threw,
              timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
              killReason = killReason,
              outputLines = outputLines as List<Sandbox.TaskResults.OutputLine>,
              permissionRequests = permissionRequests as List<Sandbox.TaskResults.PermissionRequest>,
              interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
              executionInterval = executionInterval ?: throw Util.missingProperty("executionInterval", "executionInterval", reader),
              truncatedLines = truncatedLines ?: throw Util.missingProperty("truncatedLines", "truncatedLines", reader)
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<SourceTaskResults> = this.constructorRef ?:
              SourceTaskResults::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, ThrownException::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              List::class.java, List::class.java, edu.illinois.cs.cs125.jeed.core.Interval::class.java, edu.illinois.cs.cs125.jeed.core.Interval::class.java,
              Int::class.javaPrimitiveType, Sandbox.TaskResults::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Arguments follow the defaults constructor's order: the eleven properties, null for the
          // Sandbox.TaskResults parameter, the mask telling which parameters take their defaults,
          // and null for the marker. Bits still set in the mask make the absent lists use their
          // default values.
          localConstructor.newInstance(
              klass ?: throw Util.missingProperty("klass", "klass", reader),
              method ?: throw Util.missingProperty("method", "method", reader),
              returned,
              threw,
              timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
              killReason,
              outputLines,
              permissionRequests,
              interval ?: throw Util.missingProperty("interval", "interval", reader),
              executionInterval ?: throw Util.missingProperty("executionInterval", "executionInterval", reader),
              truncatedLines ?: throw Util.missingProperty("truncatedLines", "truncatedLines", reader),
              null,
              mask0,
              null
          )
      }
  }

  /**
   * A null value throws instead of writing JSON null; callers needing nullable output wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: SourceTaskResults?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Properties are written in the same order as the options table, each through the
      // sub-adapter matching its type.
      writer.beginObject()
      writer.name("klass")
      stringAdapter.toJson(writer, value_.klass)
      writer.name("method")
      stringAdapter.toJson(writer, value_.method)
      writer.name("returned")
      nullableStringAdapter.toJson(writer, value_.returned)
      writer.name("threw")
      nullableThrownExceptionAdapter.toJson(writer, value_.threw)
      writer.name("timeout")
      booleanAdapter.toJson(writer, value_.timeout)
      writer.name("killReason")
      nullableStringAdapter.toJson(writer, value_.killReason)
      writer.name("outputLines")
      listOfOutputLineAdapter.toJson(writer, value_.outputLines)
      writer.name("permissionRequests")
      listOfPermissionRequestAdapter.toJson(writer, value_.permissionRequests)
      writer.name("interval")
      intervalAdapter.toJson(writer, value_.interval)
      writer.name("executionInterval")
      intervalAdapter.toJson(writer, value_.executionInterval)
      writer.name("truncatedLines")
      intAdapter.toJson(writer, value_.truncatedLines)
      writer.endObject()
  }
}
