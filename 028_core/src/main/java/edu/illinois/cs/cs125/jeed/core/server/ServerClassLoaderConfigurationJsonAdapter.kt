/*
 * Converts a ServerClassLoaderConfiguration to and from a JSON object with four named set fields,
 * using Moshi adapters for the set contents. fromJson records in a bit mask which fields appeared.
 * It then calls either the plain constructor or a cached reflective defaults constructor. toJson
 * writes every field in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Sandbox
import java.lang.reflect.Constructor

public class ServerClassLoaderConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServerClassLoaderConfiguration>() {
  /**
   * A name's position in this list is the index selectName returns, so the order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("whitelistedClasses",
      "blacklistedClasses", "unsafeExceptions", "blacklistedMethods")

  /**
   * This one adapter serves all three string-set fields.
   */
  private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(Types.newParameterizedType(
      Set::class.java, String::class.java), emptySet(), "whitelistedClasses")

  private val nullableSetOfMethodFilterAdapter: JsonAdapter<Set<Sandbox.MethodFilter>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java,
      Sandbox.MethodFilter::class.java), emptySet(), "blacklistedMethods")

  /**
   * Filled on the first use of the defaults constructor and reused after that; concurrent first
   * calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ServerClassLoaderConfiguration>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ServerClassLoaderConfiguration").append(')')
  }

  public override fun fromJson(reader: JsonReader): ServerClassLoaderConfiguration {
    var whitelistedClasses: Set<String>? = null
    var blacklistedClasses: Set<String>? = null
    var unsafeExceptions: Set<String>? = null
    var blacklistedMethods: Set<Sandbox.MethodFilter>? = null
    // Starts with all bits set, and each field read clears its own bit (bits 0 through 3). A bit
    // still set means that field was absent, so the constructor applies its default. An explicit
    // JSON null still clears the bit, which gives null rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          whitelistedClasses = nullableSetOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          blacklistedClasses = nullableSetOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          unsafeExceptions = nullableSetOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          blacklistedMethods = nullableSetOfMethodFilterAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, if only whitelistedClasses and blacklistedMethods are present, bits 0 and 3 are
    // cleared and the mask is 0xfffffff6. This test then fails, and the reflective path fills in
    // defaults for blacklistedClasses and unsafeExceptions.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ServerClassLoaderConfiguration(
          whitelistedClasses = whitelistedClasses,
          blacklistedClasses = blacklistedClasses,
          unsafeExceptions = unsafeExceptions,
          blacklistedMethods = blacklistedMethods
      )
    }
     else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ServerClassLoaderConfiguration::class.java.getDeclaredConstructor(Set::class.java,
          Set::class.java, Set::class.java, Set::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the int argument, so the constructor knows which parameters take
      // defaults.
      return localConstructor.newInstance(whitelistedClasses, blacklistedClasses, unsafeExceptions,
          blacklistedMethods, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ServerClassLoaderConfiguration?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A name is written for each of the four fields even when its value is null.
    writer.name("whitelistedClasses")
    nullableSetOfStringAdapter.toJson(writer, value_.whitelistedClasses)
    writer.name("blacklistedClasses")
    nullableSetOfStringAdapter.toJson(writer, value_.blacklistedClasses)
    writer.name("unsafeExceptions")
    nullableSetOfStringAdapter.toJson(writer, value_.unsafeExceptions)
    writer.name("blacklistedMethods")
    nullableSetOfMethodFilterAdapter.toJson(writer, value_.blacklistedMethods)
    writer.endObject()
  }
}
