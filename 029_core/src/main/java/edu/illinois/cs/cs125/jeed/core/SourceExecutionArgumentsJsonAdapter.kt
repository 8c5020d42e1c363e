/*
 * Converts SourceExecutionArguments to and from JSON objects with Moshi, handing each property's
 * value to a child adapter obtained once from the Moshi instance in the constructor. Reading walks
 * the object's names through a fixed options table and records in a bit mask which of the eleven
 * properties appeared. It then builds the result with the plain constructor when all eleven were
 * present, or otherwise reflectively through a defaults-aware constructor that is looked up once
 * and cached. Writing emits the same eleven keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.security.Permission

public class SourceExecutionArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<SourceExecutionArguments>() {
  /**
   * selectName returns the position of a matched name in this list, so this order must match the
   * branch numbers in fromJson; moving a name would route its value into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "method", "timeout", "permissions",
      "maxExtraThreads", "maxOutputLines", "maxIOBytes", "classLoaderConfiguration", "dryRun", "waitForShutdown",
      "returnTimeout")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "klass")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeout")

  private val setOfPermissionAdapter: JsonAdapter<Set<Permission>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, Permission::class.java), emptySet(), "permissions")

  /**
   * Shared by all four Int properties, as booleanAdapter is shared by dryRun and waitForShutdown;
   * the last argument names only the first property that uses the adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxExtraThreads")

  private val classLoaderConfigurationAdapter: JsonAdapter<Sandbox.ClassLoaderConfiguration> =
      moshi.adapter(Sandbox.ClassLoaderConfiguration::class.java, emptySet(), "classLoaderConfiguration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "dryRun")

  @Volatile
  private var constructorRef: Constructor<SourceExecutionArguments>? = null

  /**
   * Returns fixed text naming SourceExecutionArguments; the argument to buildString only sizes the
   * initial buffer.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SourceExecutionArguments").append(')')
      }

  /**
   * Locals start at placeholder values, and a property absent from the JSON keeps its placeholder,
   * which its still-set mask bit tells the constructor to replace with the declared default. A
   * repeated key overwrites the earlier value, and unknown names are skipped along with their
   * values.
   */
  override fun fromJson(reader: JsonReader): SourceExecutionArguments {
    var klass: String? = null
    var method: String? = null
    var timeout: Long = 0L
    var permissions: Set<Permission>? = null
    var maxExtraThreads: Int = 0
    var maxOutputLines: Int = 0
    var maxIOBytes: Int = 0
    var classLoaderConfiguration: Sandbox.ClassLoaderConfiguration? = null
    var dryRun: Boolean = false
    var waitForShutdown: Boolean = false
    var returnTimeout: Int = 0
    // All bits start set, and branch n clears bit n; for example reading only klass and timeout
    // leaves -1 and -2 and -5, which is -6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            klass = nullableStringAdapter.fromJson(reader)
            // $mask = $mask and (1 shl 0).inv()
            mask0 = mask0 and -2
        }
        1 -> {
            method = nullableStringAdapter.fromJson(reader)
            // $mask = $mask and (1 shl 1).inv()
            mask0 = mask0 and -3
        }
        2 -> {
            // An explicit JSON null throws here instead of counting as absent, and so does every
            // branch below; only klass and method accept null.
            timeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout", "timeout", reader)
            // $mask = $mask and (1 shl 2).inv()
            mask0 = mask0 and -5
        }
        3 -> {
            permissions = setOfPermissionAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("permissions", "permissions", reader)
            // $mask = $mask and (1 shl 3).inv()
            mask0 = mask0 and -9
        }
        4 -> {
            maxExtraThreads = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxExtraThreads", "maxExtraThreads", reader)
            // $mask = $mask and (1 shl 4).inv()
            mask0 = mask0 and -17
        }
        5 -> {
            maxOutputLines = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxOutputLines", "maxOutputLines", reader)
            // $mask = $mask and (1 shl 5).inv()
            mask0 = mask0 and -33
        }
        6 -> {
            maxIOBytes = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxIOBytes", "maxIOBytes", reader)
            // $mask = $mask and (1 shl 6).inv()
            mask0 = mask0 and -65
        }
        7 -> {
            classLoaderConfiguration = classLoaderConfigurationAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("classLoaderConfiguration", "classLoaderConfiguration", reader)
            // $mask = $mask and (1 shl 7).inv()
            mask0 = mask0 and -129
        }
        8 -> {
            dryRun = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("dryRun", "dryRun", reader)
            // $mask = $mask and (1 shl 8).inv()
            mask0 = mask0 and -257
        }
        9 -> {
            waitForShutdown = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("waitForShutdown", "waitForShutdown", reader)
            // $mask = $mask and (1 shl 9).inv()
            mask0 = mask0 and -513
        }
        10 -> {
            returnTimeout = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("returnTimeout", "returnTimeout", reader)
            // $mask = $mask and (1 shl 10).inv()
            mask0 = mask0 and -1025
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 10 of -1 gives -2048, so this holds only when every one of the
    // eleven names was read at least once. Both non-null assertions hold here because permissions
    // and classLoaderConfiguration are only ever assigned non-null values.
    if (mask0 == -2048) {
      // All parameters with defaults are set, invoke the constructor directly
      return SourceExecutionArguments(
        klass,
        method,
        timeout,
        permissions!!,
        maxExtraThreads,
        maxOutputLines,
        maxIOBytes,
        classLoaderConfiguration!!,
        dryRun,
        waitForShutdown,
        returnTimeout
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<SourceExecutionArguments> = this.constructorRef ?:
        SourceExecutionArguments::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Long::class.javaPrimitiveType, Set::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Sandbox.ClassLoaderConfiguration::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Method::class.java, List::class.java,
            InputStream::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments line up one-for-one with the parameter types above: the eleven read values,
    // then null, null, null and false for the four later parameters, the mask for the Int
    // parameter, and null for the marker. Bits 11 and above of mask0 stay set, so under Kotlin's
    // default-mask convention those four later parameters take their declared defaults rather than
    // these placeholders.
    return localConstructor.newInstance(klass, method, timeout, permissions, maxExtraThreads, maxOutputLines,
        maxIOBytes, classLoaderConfiguration, dryRun, waitForShutdown, returnTimeout, null, null, null, false, mask0, null)
  }

  /**
   * A null value is rejected rather than written as JSON null; wrapping the adapter with nullSafe
   * handles that case. Every key is written on each call, including klass and method when they are
   * null, whose output then depends on the writer's own null setting.
   */
  override fun toJson(writer: JsonWriter, value_: SourceExecutionArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("klass")
    nullableStringAdapter.toJson(writer, value_.klass)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("timeout")
    longAdapter.toJson(writer, value_.timeout)
    writer.name("permissions")
    setOfPermissionAdapter.toJson(writer, value_.permissions)
    writer.name("maxExtraThreads")
    intAdapter.toJson(writer, value_.maxExtraThreads)
    writer.name("maxOutputLines")
    intAdapter.toJson(writer, value_.maxOutputLines)
    writer.name("maxIOBytes")
    intAdapter.toJson(writer, value_.maxIOBytes)
    writer.name("classLoaderConfiguration")
    classLoaderConfigurationAdapter.toJson(writer, value_.classLoaderConfiguration)
    writer.name("dryRun")
    booleanAdapter.toJson(writer, value_.dryRun)
    writer.name("waitForShutdown")
    booleanAdapter.toJson(writer, value_.waitForShutdown)
    writer.name("returnTimeout")
    intAdapter.toJson(writer, value_.returnTimeout)
    writer.endObject()
  }
}
