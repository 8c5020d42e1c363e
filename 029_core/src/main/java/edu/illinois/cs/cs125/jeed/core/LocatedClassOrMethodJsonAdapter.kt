/*
 * Converts a LocatedClassOrMethod, a named node with an optional source range and nested maps of
 * classes and methods, to and from JSON. Map values have this same type, so the map adapter from
 * Moshi recurses into an adapter for LocatedClassOrMethod. fromJson records in a bit mask which
 * maps were read. When a map is absent, it builds the object through a reflectively found
 * constructor that supplies defaults.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [LocatedClassOrMethod].
 */
@Suppress("DEPRECATION")
class LocatedClassOrMethodJsonAdapter(moshi: Moshi) : JsonAdapter<LocatedClassOrMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "range", "classes", "methods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * range may be null, so unlike the other keys it is neither null-checked when read nor required.
   */
  private val nullableSourceRangeAdapter: JsonAdapter<SourceRange?> =
    moshi.adapter(SourceRange::class.java, emptySet(), "range")

  private val mutableMapOfStringLocatedClassOrMethodAdapter: JsonAdapter<MutableMap<String, LocatedClassOrMethod>> =
    moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        LocatedClassOrMethod::class.java), emptySet(), "classes")

  /**
   * Cached after the first lookup. Concurrent callers may each perform the lookup once, which only
   * repeats the same reflective search.
   */
  @Volatile
  private var constructorRef: Constructor<LocatedClassOrMethod>? = null

  override fun toString(): String {
    val builder = StringBuilder(42)
    builder.append("GeneratedJsonAdapter(").append("LocatedClassOrMethod").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): LocatedClassOrMethod {
    var name: String? = null
    var range: SourceRange? = null
    var classes: MutableMap<String, LocatedClassOrMethod>? = null
    var methods: MutableMap<String, LocatedClassOrMethod>? = null
    // All bits start set. Bits 2 and 3 are cleared when classes and methods are read, so a bit
    // still set marks a parameter left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> range = nullableSourceRangeAdapter.fromJson(reader)
        2 -> {
          classes = mutableMapOfStringLocatedClassOrMethodAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("classes", "classes", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          methods = mutableMapOfStringLocatedClassOrMethodAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("methods", "methods", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // -13 is -1 with bits 2 and 3 cleared, meaning both maps were read, which makes the !! below
    // hold. If only classes was read, mask0 is -5 and the other branch runs.
    if (mask0 == -13) {
      return LocatedClassOrMethod(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          range = range,
          classes = classes!!,
          methods = methods!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LocatedClassOrMethod::class.java.getDeclaredConstructor(String::class.java,
          SourceRange::class.java, MutableMap::class.java, MutableMap::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          range,
          classes,
          methods,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocatedClassOrMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("range")
    nullableSourceRangeAdapter.toJson(writer, value_.range)
    writer.name("classes")
    mutableMapOfStringLocatedClassOrMethodAdapter.toJson(writer, value_.classes)
    writer.name("methods")
    mutableMapOfStringLocatedClassOrMethodAdapter.toJson(writer, value_.methods)
    writer.endObject()
  }
}
