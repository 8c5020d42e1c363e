/*
 * Converts ClassComplexity to and from a JSON object with the keys name, range, methods, classes
 * and complexity. Each value is delegated to a Moshi adapter obtained once in the constructor, and
 * methods and classes share one map adapter. fromJson gathers values into locals and records in
 * mask0 which defaulted properties were read. If all of them were read, it calls the primary
 * constructor; otherwise it calls a reflected defaults constructor so Kotlin fills in the missing
 * ones. toJson always writes all five keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ClassComplexityJsonAdapter(moshi: Moshi) : JsonAdapter<ClassComplexity>() {
  /**
   * Each key's position here is the integer that selectName returns to fromJson's when.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "range", "methods", "classes", "complexity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableSourceRangeAdapter: JsonAdapter<SourceRange?> =
      moshi.adapter(SourceRange::class.java, emptySet(), "range")

  private val mutableMapOfStringLocatedClassOrMethodAdapter:
      JsonAdapter<MutableMap<String, LocatedClassOrMethod>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      LocatedClassOrMethod::class.java),
      emptySet(), "methods")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "complexity")

  @Volatile
  private var constructorRef: Constructor<ClassComplexity>? = null

  public override fun toString(): String {
      return "GeneratedJsonAdapter(" + "ClassComplexity" + ")"
  }

  public override fun fromJson(reader: JsonReader): ClassComplexity {
    var name: String? = null
    var range: SourceRange? = null
    var methods: MutableMap<String, LocatedClassOrMethod>? = null
    var classes: MutableMap<String, LocatedClassOrMethod>? = null
    var complexity: Int? = 0
    // Starts with every bit set. Bits 2, 3 and 4 are cleared when methods, classes and complexity
    // are read, matching their parameter positions. Name and range have no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> {
          // Through the nullable adapter, range alone may take a JSON null without throwing.
          range = nullableSourceRangeAdapter.fromJson(reader)
        }
        2 -> {
          methods = mutableMapOfStringLocatedClassOrMethodAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("methods", "methods", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          classes = mutableMapOfStringLocatedClassOrMethodAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("classes", "classes", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          complexity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complexity",
              "complexity", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used directly.
    if (mask0 == -29) {
      return ClassComplexity(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          range = range as SourceRange,
          methods = methods as MutableMap<String, LocatedClassOrMethod>,
          classes = classes as MutableMap<String, LocatedClassOrMethod>,
          complexity = complexity!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // Parameter list of Kotlin's synthetic defaults constructor: the five properties, then an
        // Int carrying the mask, then the marker type.
        val constructorParametersTypes = arrayOf<Class<*>?>(
            String::class.java,
            SourceRange::class.java,
            Map::class.java,
            Map::class.java,
            Int::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        localConstructor = ClassComplexity::class.java.getDeclaredConstructor(*constructorParametersTypes)
        this.constructorRef = localConstructor
      }
      // Properties whose bit is still set are passed as read, possibly null, and the constructor
      // substitutes their defaults. Slot 6 is the marker argument, passed as null.
      val constructorArguments = arrayOfNulls<Any>(7)
      // name has no default, so its absence fails on this path too.
      constructorArguments[0] = name ?: throw Util.missingProperty("name", "name", reader)
      constructorArguments[1] = range
      constructorArguments[2] = methods
      constructorArguments[3] = classes
      constructorArguments[4] = complexity
      constructorArguments[5] = mask0
      constructorArguments[6] = null
      val emptyOk = localConstructor.newInstance(*constructorArguments)
      return emptyOk
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ClassComplexity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("range")
    nullableSourceRangeAdapter.toJson(writer, value_.range)
    writer.name("methods")
    mutableMapOfStringLocatedClassOrMethodAdapter.toJson(writer, value_.methods)
    writer.name("classes")
    mutableMapOfStringLocatedClassOrMethodAdapter.toJson(writer, value_.classes)
    writer.name("complexity")
    intAdapter.toJson(writer, value_.complexity)
    writer.endObject()
  }
}
