/*
 * Converts MethodComplexity to and from a JSON object with the keys name, range, methods, classes
 * and complexity. Reading loops over the keys in any order, skips unknown ones, and records in a
 * bit mask which of the defaulted parameters (methods, classes and complexity) were seen. If all
 * three were seen, the regular constructor is called. Otherwise the Kotlin synthetic defaults
 * constructor is found by reflection, cached in a volatile field, and called with the mask so that
 * it fills in the absent values. toJson writes all five keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MethodComplexityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MethodComplexity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "range",
      "methods",
      "classes",
      "complexity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val sourceRangeAdapter: JsonAdapter<SourceRange> = moshi.adapter(SourceRange::class.java,
      emptySet(), "range")

  /**
   * One map adapter, built from a parameterized String-to-LocatedClassOrMethod type, serves both
   * the methods and the classes keys.
   */
  private val locatedMapAdapter: JsonAdapter<MutableMap<String, LocatedClassOrMethod>> =
      moshi.adapter<MutableMap<String, LocatedClassOrMethod>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, LocatedClassOrMethod::class.java), emptySet(), "methods")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "complexity")

  /**
   * This stays null until the first object that needs defaults is read; after that, later calls
   * and other threads reuse the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MethodComplexity>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MethodComplexity").append(')') }

  public override fun fromJson(reader: JsonReader): MethodComplexity {
    var name: String? = null
    var range: SourceRange? = null
    var methods: MutableMap<String, LocatedClassOrMethod>? = null
    var classes: MutableMap<String, LocatedClassOrMethod>? = null
    // This 0 is only a placeholder of the right type; when the key is absent, bit 4 stays set and
    // the constructor substitutes its own default.
    var complexity: Int? = 0
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> range = sourceRangeAdapter.fromJson(reader)
        2 -> {
          methods = locatedMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methods",
              "methods", reader)
          // Bit positions follow the constructor's parameter order: methods is the third
          // parameter, so it uses bit 2, classes uses bit 3 and complexity uses bit 4.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          classes = locatedMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classes",
              "classes", reader)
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
    // -29 is -1 with bits 2, 3 and 4 cleared (4 + 8 + 16 = 28). For example, if complexity is
    // missing, only bits 2 and 3 are cleared, which gives -13, and the else branch runs.
    if (mask0 == -29) {
      // All defaulted parameters were read; call the constructor directly.
      return MethodComplexity(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          range = range as SourceRange,
          methods = methods as MutableMap<String, LocatedClassOrMethod>,
          classes = classes as MutableMap<String, LocatedClassOrMethod>,
          complexity = complexity as Int
          )
    } else {
      // Some defaults are needed; use the synthetic defaults constructor.
      val localConstructor: Constructor<MethodComplexity> = this.constructorRef
          ?: MethodComplexity::class.java.getDeclaredConstructor(String::class.java,
          SourceRange::class.java, MutableMap::class.java, MutableMap::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask and null fill the mask slot and the marker slot of the synthetic
      // signature looked up above.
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

  public override fun toJson(writer: JsonWriter, value_: MethodComplexity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("range")
    sourceRangeAdapter.toJson(writer, value_.range)
    writer.name("methods")
    locatedMapAdapter.toJson(writer, value_.methods)
    writer.name("classes")
    locatedMapAdapter.toJson(writer, value_.classes)
    writer.name("complexity")
    intAdapter.toJson(writer, value_.complexity)
    writer.endObject()
  }
}
