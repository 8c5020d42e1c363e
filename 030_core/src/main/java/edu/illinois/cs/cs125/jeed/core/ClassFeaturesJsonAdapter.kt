/*
 * Converts ClassFeatures to and from JSON objects with the keys name, range, methods, classes and
 * features, using Moshi adapters for each field's type. fromJson reads keys in any order into
 * locals and records in an int mask which of methods, classes and features were seen. When all
 * three appear it calls the constructor directly; otherwise it reflectively calls a constructor
 * that takes the mask, caching that constructor in a volatile field. toJson writes all five keys
 * in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ClassFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<ClassFeatures>() {
  /**
   * The order of these names fixes the indexes selectName returns, which the branches in fromJson
   * match on; reordering them would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "range", "methods",
      "classes", "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableSourceRangeAdapter: JsonAdapter<SourceRange?> =
      moshi.adapter(SourceRange::class.java, emptySet(), "range")

  /**
   * One adapter serves both the methods and classes maps, since both have the same type.
   */
  private val mutableMapOfStringLocatedClassOrMethodAdapter:
      JsonAdapter<MutableMap<String, LocatedClassOrMethod>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      LocatedClassOrMethod::class.java), emptySet(), "methods")

  private val featuresAdapter: JsonAdapter<Features> = moshi.adapter(Features::class.java,
      emptySet(), "features")

  /**
   * Looked up once on the reflective path and then reused; the volatile write makes the cached
   * value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ClassFeatures>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ClassFeatures").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ClassFeatures {
    var name: String? = null
    var range: SourceRange? = null
    var methods: MutableMap<String, LocatedClassOrMethod>? = null
    var classes: MutableMap<String, LocatedClassOrMethod>? = null
    var features: Features? = null
    // Starts with every bit set; bits 2, 3 and 4 stand for methods, classes and features, and each
    // is cleared once its key is read. A bit still set tells the constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped together with their value, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null name fails here, while an absent name fails later through
          // missingProperty.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        // Range has no mask bit, so an absent key and a null value both leave it null.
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
          features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
              "features", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with all three keys read, -1 & 0xfffffffb & 0xfffffff7 & 0xffffffef gives
    // 0xffffffe3. With only methods read, the mask is 0xfffffffb, so the reflective path runs.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ClassFeatures(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          range = range,
          methods = methods!!,
          classes = classes!!,
          features = features!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ClassFeatures> = this.constructorRef ?:
          ClassFeatures::class.java.getDeclaredConstructor(String::class.java,
          SourceRange::class.java, Map::class.java, Map::class.java, Features::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask and the trailing null fill the Int and marker parameters of the looked-up
      // constructor.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          range,
          methods,
          classes,
          features,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ClassFeatures?) {
    // A null value is rejected rather than written as JSON null.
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
    writer.name("features")
    featuresAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
