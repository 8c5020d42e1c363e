/*
 * Reads and writes MethodComplexity as a JSON object with name, range, methods, classes and
 * complexity keys. fromJson collects the fields in any order and keeps a bit mask of which
 * defaulted parameters (methods, classes, complexity) it read. When all three were read, it calls
 * the constructor directly. Otherwise it calls Kotlin's default-argument constructor by
 * reflection, so the missing ones take their declared defaults. toJson writes all five keys in a
 * fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MethodComplexityJsonAdapter(moshi: Moshi) : JsonAdapter<MethodComplexity>() {
  private val options: Options = Options.of("name", "range", "methods", "classes", "complexity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val nullableSourceRangeAdapter: JsonAdapter<SourceRange> =
      moshi.adapter<SourceRange>(SourceRange::class.java, emptySet(), "range")

  private val mutableMapOfStringLocatedClassOrMethodAdapter:
      JsonAdapter<MutableMap<String, LocatedClassOrMethod>> = moshi.adapter<MutableMap<String,
      LocatedClassOrMethod>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, LocatedClassOrMethod::class.java), emptySet(), "methods")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "complexity")

  @Volatile
  private var constructorRef: Constructor<MethodComplexity>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("MethodComplexity").append(')') }

  override fun fromJson(reader: JsonReader): MethodComplexity {
    var name: String? = null
    var range: SourceRange? = null
    var methods: MutableMap<String, LocatedClassOrMethod>? = null
    var classes: MutableMap<String, LocatedClassOrMethod>? = null
    // Starts at 0 so it can go into the primitive int parameter when the key is absent. The bit
    // that stays set then makes the constructor use 1 instead.
    var complexity: Int? = 0
    // All bits start set. Each defaulted key that is read clears the bit of its parameter index: 2
    // for methods, 3 for classes and 4 for complexity. So 0xfffffffb clears the value 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Range has no mask bit and stays null if the key is absent or holds null.
        1 -> range = nullableSourceRangeAdapter.fromJson(reader)
        2 -> {
          methods = mutableMapOfStringLocatedClassOrMethodAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("methods", "methods", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          classes = mutableMapOfStringLocatedClassOrMethodAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("classes", "classes", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          complexity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complexity",
              "complexity", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with 4, 8 and 16 cleared gives 0xffffffe3. This means methods, classes and complexity
    // were all read, so no defaults are needed.
    if (mask0 == 0xffffffe3.toInt()) {
      return MethodComplexity(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          range = range as SourceRange,
          methods = methods as MutableMap<String, LocatedClassOrMethod>,
          classes = classes as MutableMap<String, LocatedClassOrMethod>,
          complexity = complexity!!
      )
    } else {
      // The five declared parameters come first, followed by the int mask and the marker type that
      // Kotlin adds to its default-argument constructor.
      val localConstructor = constructorRef ?:
          MethodComplexity::class.java.getDeclaredConstructor(String::class.java, SourceRange::class.java,
          MutableMap::class.java, MutableMap::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // For example, if only name and range were read, bits 2 to 4 stay set. The maps then default
      // to empty maps and complexity defaults to 1, whatever values are passed for them.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          range,
          methods,
          classes,
          complexity,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MethodComplexity?) {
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
