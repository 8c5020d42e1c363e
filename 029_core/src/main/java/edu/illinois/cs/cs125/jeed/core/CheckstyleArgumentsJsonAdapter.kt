package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckstyleArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckstyleArguments>() {
  /**
   * Each name's position is the index selectName returns, so the branches in fromJson must follow
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources", "failOnError",
      "skipUnmapped", "suppressions")

  /**
   * Same Set<String> type as setOfStringAdapter, but sources accepts JSON null while a null
   * suppressions value throws unexpectedNull.
   */
  private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(Types.newParameterizedType(Set::class.java,
      String::class.java), emptySet(), "sources")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "failOnError")

  private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
      String::class.java), emptySet(), "suppressions")

  @Volatile
  private var constructorRef: Constructor<CheckstyleArguments>? = null

  /**
   * Capacity 41 is exact: 21 characters for the prefix, 19 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CheckstyleArguments").append(')') }

  override fun fromJson(reader: JsonReader): CheckstyleArguments {
    var sources: Set<String>? = null
    var failOnError: Boolean = false
    var skipUnmapped: Boolean = false
    var suppressions: Set<String>? = null
    // Each cleared bit marks a property read from JSON; set bits use the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        sources = nullableSetOfStringAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value; its bit is simply cleared again.
        mask0 = mask0 and (1 shl 0).inv()
      }
      1 -> {
        failOnError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failOnError",
            "failOnError", reader)
        mask0 = mask0 and (1 shl 1).inv()
      }
      2 -> {
        skipUnmapped = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipUnmapped",
            "skipUnmapped", reader)
        mask0 = mask0 and (1 shl 2).inv()
      }
      3 -> {
        suppressions = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suppressions",
            "suppressions", reader)
        mask0 = mask0 and (1 shl 3).inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were read, so no defaults are
    // needed and reflection is skipped.
    if (mask0 == -16) {
      return CheckstyleArguments(
          sources = sources,
          failOnError = failOnError,
          skipUnmapped = skipUnmapped,
          suppressions = suppressions as Set<String>
      )
    }
    val localConstructor: Constructor<CheckstyleArguments> = this.constructorRef
        ?: CheckstyleArguments::class.java.getDeclaredConstructor(Set::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Set::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With only sources and failOnError present, mask0 is -4, so bits 2 and 3 are still set and
    // the constructor uses defaults for skipUnmapped and suppressions; the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        sources,
        failOnError,
        skipUnmapped,
        suppressions,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckstyleArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written, always in the same order, whatever order they were read in.
    writer.beginObject()
    writer.name("sources")
    nullableSetOfStringAdapter.toJson(writer, value_.sources)
    writer.name("failOnError")
    booleanAdapter.toJson(writer, value_.failOnError)
    writer.name("skipUnmapped")
    booleanAdapter.toJson(writer, value_.skipUnmapped)
    writer.name("suppressions")
    setOfStringAdapter.toJson(writer, value_.suppressions)
    writer.endObject()
  }
}
