/*
 * Converts Sandbox.ExecutionArguments to and from a JSON object with nine named fields. It uses
 * Moshi adapters obtained once from the supplied Moshi instance, and fields of the same type share
 * one adapter. Reading records in a bit mask which fields appeared. When all nine appear, the
 * object is built with its normal constructor; otherwise a cached reflective constructor lets the
 * class fill absent fields with its own defaults. Writing emits every one of the nine fields in a
 * fixed order.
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
import java.security.Permission

/**
 * @suppress
 */
public class Sandbox_ExecutionArgumentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sandbox.ExecutionArguments>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson, from timeout at 0 to permissionBlacklist at 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeout",
      "permissions",
      "maxExtraThreads",
      "maxOutputLines",
      "maxIOBytes",
      "classLoaderConfiguration",
      "waitForShutdown",
      "returnTimeout",
      "permissionBlacklist")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timeout")

  private val setOfPermissionAdapter: JsonAdapter<Set<Permission>> =
      moshi.adapter(Types.newParameterizedType(MutableSet::class.java, Permission::class.java),
      emptySet(), "permissions")

  /**
   * One adapter serves all four Int fields: maxExtraThreads, maxOutputLines, maxIOBytes and
   * returnTimeout.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxExtraThreads")

  private val classLoaderConfigurationAdapter: JsonAdapter<Sandbox.ClassLoaderConfiguration> =
      moshi.adapter(Sandbox.ClassLoaderConfiguration::class.java, emptySet(),
      "classLoaderConfiguration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "waitForShutdown")

  @Volatile
  private var constructorRef: Constructor<Sandbox.ExecutionArguments>? = null

  override fun toString(): String {
    val sb = StringBuilder(48)
    sb.append("GeneratedJsonAdapter(").append("Sandbox.ExecutionArguments").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): Sandbox.ExecutionArguments {
    // A field missing from the JSON keeps its initial zero, false or null, which only reaches the
    // reflective constructor, and that constructor swaps in the class default wherever the mask
    // bit is still set.
    var timeout: Long = 0

    var permissions: Set<Permission>? = null

    var maxExtraThreads: Int = 0

    var maxOutputLines: Int = 0

    var maxIOBytes: Int = 0

    var classLoaderConfiguration: Sandbox.ClassLoaderConfiguration? = null

    var waitForShutdown = false

    var returnTimeout: Int = 0

    var permissionBlacklist = false
    // Every bit starts set, and reading field n clears bit n (timeout clears 1,
    // permissionBlacklist clears 256), so after the loop each set bit among the low nine marks an
    // absent field.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected rather than treated as absent, and a repeated name
            // overwrites the earlier value.
            timeout = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("timeout", "timeout", reader)
            mask0 = mask0 and (1.inv())
          }
        1 -> {
            permissions = setOfPermissionAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("permissions", "permissions", reader)
            mask0 = mask0 and (2.inv())
          }
        2 -> {
            maxExtraThreads = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxExtraThreads", "maxExtraThreads", reader)
            mask0 = mask0 and (4.inv())
          }
        3 -> {
            maxOutputLines = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxOutputLines", "maxOutputLines", reader)
            mask0 = mask0 and (8.inv())
          }
        4 -> {
            maxIOBytes = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxIOBytes", "maxIOBytes", reader)
            mask0 = mask0 and (16.inv())
          }
        5 -> {
            classLoaderConfiguration = classLoaderConfigurationAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("classLoaderConfiguration", "classLoaderConfiguration",
                reader)
            mask0 = mask0 and (32.inv())
          }
        6 -> {
            waitForShutdown = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("waitForShutdown", "waitForShutdown", reader)
            mask0 = mask0 and (64.inv())
          }
        7 -> {
            returnTimeout = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("returnTimeout", "returnTimeout", reader)
            mask0 = mask0 and (128.inv())
          }
        8 -> {
            permissionBlacklist = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("permissionBlacklist", "permissionBlacklist", reader)
            mask0 = mask0 and (256.inv())
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // 0xfffffe00 means the low nine bits are all clear, which also guarantees the two !! values
    // below are non-null. For example, reading only timeout and permissions leaves mask0 at
    // 0xfffffffc, so the else branch runs.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters present
      return Sandbox.ExecutionArguments(
          timeout = timeout,
          permissions = permissions!!,
          maxExtraThreads = maxExtraThreads,
          maxOutputLines = maxOutputLines,
          maxIOBytes = maxIOBytes,
          classLoaderConfiguration = classLoaderConfiguration!!,
          waitForShutdown = waitForShutdown,
          returnTimeout = returnTimeout,
          permissionBlacklist = permissionBlacklist
      )
    } else {
      // The signature is the nine properties, an InputStream with no JSON field, the Int mask and
      // the marker type. Bit 9 of mask0 is never cleared, so the InputStream always takes its
      // default.
      val localConstructor = this.constructorRef ?:
          Sandbox.ExecutionArguments::class.java.getDeclaredConstructor(Long::class.java,
          Set::class.java, Int::class.java, Int::class.java, Int::class.java,
          Sandbox.ClassLoaderConfiguration::class.java, Boolean::class.java, Int::class.java,
          Boolean::class.java, InputStream::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The constructor ignores any argument whose mask bit is set and uses the declared default
      // instead; the final null fills the marker slot.
      return localConstructor.newInstance(
          timeout,
          permissions,
              maxExtraThreads,
              maxOutputLines,
              maxIOBytes,
              classLoaderConfiguration,
              waitForShutdown,
              returnTimeout,
              permissionBlacklist,
              null,
              mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. The nine properties are written in the same
   * order as options.
   */
  public override fun toJson(writer: JsonWriter, value_: Sandbox.ExecutionArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
    writer.name("waitForShutdown")
    booleanAdapter.toJson(writer, value_.waitForShutdown)
    writer.name("returnTimeout")
    intAdapter.toJson(writer, value_.returnTimeout)
    writer.name("permissionBlacklist")
    booleanAdapter.toJson(writer, value_.permissionBlacklist)
    writer.endObject()
  }
}
