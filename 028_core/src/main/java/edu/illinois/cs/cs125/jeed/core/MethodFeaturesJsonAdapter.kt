/*
 * Reads and writes MethodFeatures as a JSON object with name, range, methods, classes and features
 * keys. fromJson accepts the keys in any order and skips unknown names. A bit mask records which
 * defaulted parameters appeared, which decides between a direct constructor call and a reflective
 * call to Kotlin's default-argument constructor. Only name must be present. range may be absent or
 * null, and toJson writes all five keys in a fixed order.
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

internal class MethodFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<MethodFeatures>() {
  private val options: Options = Options.of("name", "range", "methods", "classes", "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val nullableSourceRangeAdapter: JsonAdapter<SourceRange> =
      moshi.adapter<SourceRange>(SourceRange::class.java, emptySet(), "range")

  private val mutableMapOfStringLocatedClassOrMethodAdapter:
      JsonAdapter<MutableMap<String, LocatedClassOrMethod>> = moshi.adapter<MutableMap<String,
      LocatedClassOrMethod>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, LocatedClassOrMethod::class.java), emptySet(), "methods")

  private val featuresAdapter: JsonAdapter<Features> = moshi.adapter<Features>(Features::class.java,
      emptySet(), "features")

  @Volatile
  private var constructorRef: Constructor<MethodFeatures>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("MethodFeatures").append(')') }

  override fun fromJson(reader: JsonReader): MethodFeatures {
    var name: String? = null
    var range: SourceRange? = null
    var methods: MutableMap<String, LocatedClassOrMethod>? = null
    var classes: MutableMap<String, LocatedClassOrMethod>? = null
    // If the key is absent this stays null. Bit 4 of the mask stays set, so the constructor
    // replaces it with Features().
    var features: Features? = null
    // Starts with all bits set. Reading methods, classes or features clears bit 2, 3 or 4,
    // matching each one's parameter index.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // The constructor takes a nullable range, so an absent or null value goes through
        // unchanged and needs no mask bit.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared. Only then are all three defaulted fields set,
    // so the plain constructor can be called with casts.
    if (mask0 == 0xffffffe3.toInt()) {
      return MethodFeatures(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          range = range,
          methods = methods as MutableMap<String, LocatedClassOrMethod>,
          classes = classes as MutableMap<String, LocatedClassOrMethod>,
          features = features as Features
      )
    } else {
      // Matches the declared parameters, followed by the int mask and Kotlin's default-constructor
      // marker type.
      val localConstructor = constructorRef ?:
          MethodFeatures::class.java.getDeclaredConstructor(String::class.java,
          SourceRange::class.java, MutableMap::class.java, MutableMap::class.java,
          Features::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // For example, JSON with only name and features clears bit 4 alone, giving 0xfffffff3. Both
      // maps then default to empty and the read features are kept.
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

  override fun toJson(writer: JsonWriter, value_: MethodFeatures?) {
    // A null MethodFeatures throws here. Callers that need to write null must wrap the adapter
    // with nullSafe().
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
