/*
 * Converts ClassFeatures to and from a JSON object with the keys name, range, methods, classes and
 * features. Each value is delegated to a Moshi adapter obtained once in the constructor, and
 * methods and classes reuse one map adapter. fromJson reads the keys in any order into locals and
 * tracks in mask0 which of methods, classes and features appeared. If all three appeared, it calls
 * the primary constructor; otherwise it calls the reflected constructor that applies Kotlin
 * defaults for the absent ones. toJson always writes all five keys, features last.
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
   * The order of these names defines the indices 0 to 4 used by the when in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "range", "methods", "classes", "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableSourceRangeAdapter: JsonAdapter<SourceRange?> =
      moshi.adapter(SourceRange::class.java, emptySet(), "range")

  private val mutableMapOfStringLocatedClassOrMethodAdapter:
      JsonAdapter<MutableMap<String, LocatedClassOrMethod>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      LocatedClassOrMethod::class.java),
      emptySet(), "methods")

  private val featuresAdapter: JsonAdapter<Features> = moshi.adapter(Features::class.java,
      emptySet(), "features")

  @Volatile
  private var constructorRef: Constructor<ClassFeatures>? = null

  public override fun toString(): String {
      return "GeneratedJsonAdapter(" + "ClassFeatures" + ")"
  }

  public override fun fromJson(reader: JsonReader): ClassFeatures {
    var name: String? = null
    var range: SourceRange? = null
    var methods: MutableMap<String, LocatedClassOrMethod>? = null
    var classes: MutableMap<String, LocatedClassOrMethod>? = null
    var features: Features? = null
    // Every bit starts set. Reading methods clears bit 2, classes clears bit 3 and features clears
    // bit 4. name and range are not tracked here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> {
          // Unlike the other keys, a JSON null for range is accepted and stored as null.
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
          features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
              "features", reader)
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
      return ClassFeatures(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          range = range,
          methods = methods as MutableMap<String, LocatedClassOrMethod>,
          classes = classes as MutableMap<String, LocatedClassOrMethod>,
          features = features as Features
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // Matches Kotlin's synthetic defaults constructor: the five property types, an Int for the
        // mask, and the marker class last.
        val constructorParametersTypes = arrayOf<Class<*>>(
            String::class.java,
            SourceRange::class.java,
            Map::class.java,
            Map::class.java,
            Features::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        localConstructor = ClassFeatures::class.java.getDeclaredConstructor(*constructorParametersTypes)
        this.constructorRef = localConstructor
      }
      // Absent properties go in as null with their bit set, so the constructor uses their defaults
      // instead. The last slot is the marker, left null.
      val constructorArguments = arrayOfNulls<Any>(7)
      // name cannot be defaulted, so a missing name throws before the constructor is invoked.
      constructorArguments[0] = name ?: throw Util.missingProperty("name", "name", reader)
      constructorArguments[1] = range
      constructorArguments[2] = methods
      constructorArguments[3] = classes
      constructorArguments[4] = features
      constructorArguments[5] = mask0
      constructorArguments[6] = null
      val emptyOk = localConstructor.newInstance(*constructorArguments)
      return emptyOk
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ClassFeatures?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // range is written even when null, through the nullable adapter.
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
