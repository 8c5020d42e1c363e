/*
 * Converts KompilationArguments to and from JSON with Moshi. Reading collects the six known fields
 * and records in a bitmask which ones appeared. If all six appeared, it calls the constructor
 * directly. Otherwise it calls a reflective constructor that fills in defaults, and caches that
 * lookup in constructorRef. Writing always emits all six fields in a fixed order, while reading
 * skips unknown names and throws on explicit nulls.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KompilationArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<KompilationArguments>() {
  /**
   * The order here fixes the indexes that selectName returns, so the when branches 0 to 5 depend
   * on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verbose", "allWarningsAsErrors",
      "useCache", "waitForCache", "parameters", "jvmTarget")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "verbose")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jvmTarget")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; if two threads race, the
   * lookup simply repeats.
   */
  @Volatile
  private var constructorRef: Constructor<KompilationArguments>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("KompilationArguments").append(')')
  }

  override fun fromJson(reader: JsonReader): KompilationArguments {
    var verbose: Boolean = false
    var allWarningsAsErrors: Boolean = false
    var useCache: Boolean = false
    var waitForCache: Boolean = false
    var parameters: Boolean = false
    var jvmTarget: String? = null
    // Starts with every bit set. Each field read clears the bit at that field's
    // constructor-parameter position, and any bit still set asks the constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            verbose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verbose",
                "verbose", reader)
            // Clears bit 1, because verbose is the second constructor parameter, after the leading
            // ClassLoader.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        1 -> {
            allWarningsAsErrors = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("allWarningsAsErrors", "allWarningsAsErrors", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        2 -> {
            useCache = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useCache",
                "useCache", reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        3 -> {
            waitForCache = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "waitForCache", "waitForCache", reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        4 -> {
            parameters = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters",
                "parameters", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        5 -> {
            jvmTarget = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jvmTarget",
                "jvmTarget", reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all six fields clears bits 1, 2, 3, 4, 6 and 7, which leaves 0xffffff21: only bits 0
    // and 5, the ClassLoader and JeedFileManager slots. Any missing field leaves one more bit set
    // and takes the reflective branch. jvmTarget is non-null here, since its bit is cleared only
    // after a non-null read.
    if (mask0 == 0xffffff21.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return KompilationArguments(
          verbose = verbose,
          allWarningsAsErrors = allWarningsAsErrors,
          useCache = useCache,
          waitForCache = waitForCache,
          parameters = parameters,
          jvmTarget = jvmTarget!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<KompilationArguments> = this.constructorRef ?:
          KompilationArguments::class.java.getDeclaredConstructor(ClassLoader::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          JeedFileManager::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caching the lookup spares later partial objects from repeating the reflection.
              this.constructorRef = it
          }
      // The two nulls fill the ClassLoader and JeedFileManager slots, whose bits stay set so their
      // defaults apply. Unread booleans pass false and an unread jvmTarget passes null, and each
      // is replaced by its default. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          null,
          verbose, 
          allWarningsAsErrors, 
          useCache, 
          waitForCache, 
          null, 
          parameters, 
          jvmTarget, 
          mask0,
          null
      )
    }
  }

  /**
   * Since every field is written, reading this output back takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: KompilationArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verbose")
    booleanAdapter.toJson(writer, value_.verbose)
    writer.name("allWarningsAsErrors")
    booleanAdapter.toJson(writer, value_.allWarningsAsErrors)
    writer.name("useCache")
    booleanAdapter.toJson(writer, value_.useCache)
    writer.name("waitForCache")
    booleanAdapter.toJson(writer, value_.waitForCache)
    writer.name("parameters")
    booleanAdapter.toJson(writer, value_.parameters)
    writer.name("jvmTarget")
    stringAdapter.toJson(writer, value_.jvmTarget)
    writer.endObject()
  }
}
