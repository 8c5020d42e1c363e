/*
 * Converts Sandbox.ClassLoaderConfiguration objects to and from JSON objects with seven named
 * fields. It uses Moshi adapters, obtained once at construction, for the string sets, the
 * method-filter set and the nullable boolean. Reading matches each name against a fixed option
 * table and records in a bit mask which fields appeared. It then builds the object with the
 * ordinary constructor when all seven appeared, or through a reflectively found constructor that
 * supplies defaults for the missing ones. Writing always emits all seven fields in the same order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class Sandbox_ClassLoaderConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Sandbox.ClassLoaderConfiguration>() {
  /**
   * selectName returns indexes 0 to 6 in this order, and each index picks both the field assigned
   * in fromJson and the bit of mask0 it clears, so reordering these names would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("whitelistedClasses",
      "blacklistedClasses", "unsafeExceptions", "safeErrors", "isolatedClasses",
      "blacklistedMethods", "isWhiteList")

  /**
   * This single adapter serves all five string-set fields.
   */
  private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(
      MutableSet::class.java, String::class.java), emptySet(), "whitelistedClasses")

  private val setOfMethodFilterAdapter: JsonAdapter<Set<Sandbox.MethodFilter>> =
      moshi.adapter(Types.newParameterizedType(MutableSet::class.java, Sandbox.MethodFilter::class.java),
      emptySet(), "blacklistedMethods")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isWhiteList")

  @Volatile
  private var constructorRef: Constructor<Sandbox.ClassLoaderConfiguration>? = null

  public override fun toString(): String {
    return buildString(54) {
        append("GeneratedJsonAdapter(").append("Sandbox.ClassLoaderConfiguration").append(')') }
  }

  public override fun fromJson(reader: JsonReader): Sandbox.ClassLoaderConfiguration {
    var whitelistedClasses: Set<String>? = null
    var blacklistedClasses: Set<String>? = null
    var unsafeExceptions: Set<String>? = null
    var safeErrors: Set<String>? = null
    var isolatedClasses: Set<String>? = null
    var blacklistedMethods: Set<Sandbox.MethodFilter>? = null
    var isWhiteList: Boolean? = null
    // mask0 starts with every bit set, and reading field i clears bit i, so any bit still set
    // marks a field that was absent from the JSON and should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the set fields throws here instead of being stored.
          whitelistedClasses = setOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("whitelistedClasses", "whitelistedClasses", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          blacklistedClasses = setOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("blacklistedClasses", "blacklistedClasses", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          unsafeExceptions = setOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("unsafeExceptions", "unsafeExceptions", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          safeErrors = setOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("safeErrors", "safeErrors", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isolatedClasses = setOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isolatedClasses", "isolatedClasses", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          blacklistedMethods = setOfMethodFilterAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("blacklistedMethods", "blacklistedMethods", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // isWhiteList may legitimately read as null and still clears its bit, so an explicit
          // null is passed through rather than replaced by the default.
          isWhiteList = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has only bits 0 to 6 cleared, which means all seven fields were seen. For
    // example, if the JSON lacks only isWhiteList, mask0 is 0xffffffc0, bit 6 is still set, and
    // the else branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("DEPRECATION_ERROR")
      return Sandbox.ClassLoaderConfiguration(
          whitelistedClasses = whitelistedClasses as Set<String>,
          blacklistedClasses = blacklistedClasses as Set<String>,
          unsafeExceptions = unsafeExceptions as Set<String>,
          safeErrors = safeErrors as Set<String>,
          isolatedClasses = isolatedClasses as Set<String>,
          blacklistedMethods = blacklistedMethods as Set<Sandbox.MethodFilter>,
          isWhiteList = isWhiteList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Sandbox.ClassLoaderConfiguration> =
          this.constructorRef ?:
          Sandbox.ClassLoaderConfiguration::class.java.getDeclaredConstructor(MutableSet::class.java, MutableSet::class.java, MutableSet::class.java, MutableSet::class.java, MutableSet::class.java, MutableSet::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Passing mask0 tells the constructor which arguments to ignore in favour of defaults, and
      // absent fields go in as null. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          whitelistedClasses,
          blacklistedClasses,
          unsafeExceptions,
          safeErrors,
          isolatedClasses,
          blacklistedMethods,
          isWhiteList,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Sandbox.ClassLoaderConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writing every name lets output read back through fromJson clear all seven bits and take the
    // direct constructor path.
    writer.beginObject()
    writer.name("whitelistedClasses")
    setOfStringAdapter.toJson(writer, value_.whitelistedClasses)
    writer.name("blacklistedClasses")
    setOfStringAdapter.toJson(writer, value_.blacklistedClasses)
    writer.name("unsafeExceptions")
    setOfStringAdapter.toJson(writer, value_.unsafeExceptions)
    writer.name("safeErrors")
    setOfStringAdapter.toJson(writer, value_.safeErrors)
    writer.name("isolatedClasses")
    setOfStringAdapter.toJson(writer, value_.isolatedClasses)
    writer.name("blacklistedMethods")
    setOfMethodFilterAdapter.toJson(writer, value_.blacklistedMethods)
    writer.name("isWhiteList")
    nullableBooleanAdapter.toJson(writer, value_.isWhiteList)
    writer.endObject()
  }
}
