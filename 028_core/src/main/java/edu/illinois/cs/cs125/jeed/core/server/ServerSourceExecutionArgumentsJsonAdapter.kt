/*
 * Converts ServerSourceExecutionArguments to and from a JSON object with eight named fields,
 * handing each field's value to a Moshi adapter that is created once when this adapter is built.
 * Reading fills one local per field and clears one bit in an int mask for each field seen. If all
 * eight were seen, the primary constructor is called directly. Otherwise a reflective constructor
 * that takes the mask is looked up, cached and invoked, so that absent fields get their declared
 * defaults. Writing emits all eight names in a fixed order, whatever their values.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.security.Permission

internal class ServerSourceExecutionArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<ServerSourceExecutionArguments>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering this list changes
   * which variable a key is read into.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "method", "timeout",
      "permissions", "maxExtraThreads", "maxOutputLines", "maxIOBytes", "classLoaderConfiguration")

  /**
   * This one adapter is shared by both the klass and method fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(),
      "klass")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, setOf(),
      "timeout")

  private val nullableSetOfPermissionAdapter: JsonAdapter<Set<Permission>?> =
      moshi.adapter<Set<Permission>?>(Types.newParameterizedType(Set::class.java, Permission::class.java), setOf(),
      "permissions")

  /**
   * This one adapter is shared by maxExtraThreads, maxOutputLines and maxIOBytes.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, setOf(),
      "maxExtraThreads")

  private val nullableServerClassLoaderConfigurationAdapter:
      JsonAdapter<ServerClassLoaderConfiguration?> = moshi.adapter<ServerClassLoaderConfiguration?>(
      ServerClassLoaderConfiguration::class.java, setOf(), "classLoaderConfiguration")

  /**
   * Caches the defaults-aware constructor after its first lookup; if two threads race, both do the
   * lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ServerSourceExecutionArguments>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ServerSourceExecutionArguments").append(')')
    }

  override fun fromJson(reader: JsonReader): ServerSourceExecutionArguments {
    var klass: String? = null
    var method: String? = null
    var timeout: Long? = null
    var permissions: Set<Permission>? = null
    var maxExtraThreads: Int? = null
    var maxOutputLines: Int? = null
    var maxIOBytes: Int? = null
    var classLoaderConfiguration: ServerClassLoaderConfiguration? = null
    // Starts with every bit set, and field i clears bit i; reading only klass and timeout leaves
    // -1 and ~1 and ~4, which is 0xFFFFFFFA.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          klass = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          method = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          timeout = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          permissions = nullableSetOfPermissionAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          maxExtraThreads = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          maxOutputLines = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          maxIOBytes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          classLoaderConfiguration = nullableServerClassLoaderConfigurationAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value lets unrecognized keys, including nested values,
          // pass without failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means all eight low bits are cleared, so every key was present, even if its value
    // was null; a repeated key only overwrites the earlier value.
    if (mask0 == (0xffffff00).toInt()) {
      return ServerSourceExecutionArguments(
        klass = klass,
        method = method,
        timeout = timeout,
        permissions = permissions,
        maxExtraThreads = maxExtraThreads,
        maxOutputLines = maxOutputLines,
        maxIOBytes = maxIOBytes,
        classLoaderConfiguration = classLoaderConfiguration
      )
    } else {
      // The trailing int parameter receives the mask, where a still-set bit asks for that
      // parameter's default, and the final marker parameter is passed null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ServerSourceExecutionArguments> = this.constructorRef ?:
          ServerSourceExecutionArguments::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaObjectType, Set::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, ServerClassLoaderConfiguration::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The arguments must follow the parameter types listed above in the same order, with the
      // mask after the eight fields.
      return localConstructor.newInstance(
        klass,
        method,
        timeout,
        permissions,
        maxExtraThreads,
        maxOutputLines,
        maxIOBytes,
        classLoaderConfiguration,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServerSourceExecutionArguments?) {
    if (value_ == null) {
      // A null top-level value is rejected here; callers that need to write null must use the
      // nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("klass")
    nullableStringAdapter.toJson(writer, value_.klass)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("timeout")
    nullableLongAdapter.toJson(writer, value_.timeout)
    writer.name("permissions")
    nullableSetOfPermissionAdapter.toJson(writer, value_.permissions)
    writer.name("maxExtraThreads")
    nullableIntAdapter.toJson(writer, value_.maxExtraThreads)
    writer.name("maxOutputLines")
    nullableIntAdapter.toJson(writer, value_.maxOutputLines)
    writer.name("maxIOBytes")
    nullableIntAdapter.toJson(writer, value_.maxIOBytes)
    writer.name("classLoaderConfiguration")
    nullableServerClassLoaderConfigurationAdapter.toJson(writer, value_.classLoaderConfiguration)
    writer.endObject()
  }
}
