/*
 * Converts KompilationArguments to and from JSON with Moshi, covering five booleans and the
 * jvmTarget string. fromJson records in a bitmask each known key it reads. When all six keys are
 * present it calls the plain constructor; otherwise it reflectively calls the default-arguments
 * constructor, so absent fields take their declared defaults. toJson always writes all six fields
 * in a fixed order, and the class loader and file manager parameters are never read or written.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class KompilationArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<KompilationArguments>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "verbose",
      "allWarningsAsErrors",
      "useCache",
      "waitForCache",
      "parameters",
      "jvmTarget")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "verbose")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jvmTarget")

  @Volatile
  private var constructorRef: Constructor<KompilationArguments>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("KompilationArguments").append(')') }

  public override fun fromJson(reader: JsonReader): KompilationArguments {
    // false is only a placeholder: if a key is missing, its mask bit stays set and the
    // default-arguments constructor ignores the value passed.
    var verbose_: Boolean? = false
    var allWarningsAsErrors_: Boolean? = false
    var useCache_: Boolean? = false
    var waitForCache_: Boolean? = false
    var parameters_: Boolean? = false
    var jvmTarget_: String? = null
    // One bit per constructor parameter position, all set at the start, and clearing a bit marks
    // that parameter as supplied. Bit 0 (class loader) and bit 5 (file manager) are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws rather than falling back to the default, and a repeated key
          // overwrites the earlier value.
          verbose_ = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("verbose", "verbose", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        1 -> {
          allWarningsAsErrors_ = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allWarningsAsErrors", "allWarningsAsErrors", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        2 -> {
          useCache_ = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("useCache", "useCache", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        3 -> {
          waitForCache_ = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("waitForCache", "waitForCache", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        4 -> {
          parameters_ = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("parameters", "parameters", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        5 -> {
          jvmTarget_ = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("jvmTarget", "jvmTarget", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1–4, 6 and 7 cleared is -1 - (2+4+8+16+64+128) = -223, meaning every JSON key
    // was present.
    if (mask0 == -223) {
      return KompilationArguments(
          verbose = verbose_!!,
          allWarningsAsErrors = allWarningsAsErrors_!!,
          useCache = useCache_!!,
          waitForCache = waitForCache_!!,
          parameters = parameters_!!,
          jvmTarget = jvmTarget_!!
      )
    }

    // The parameter types are the declared parameters followed by the Int mask and the marker
    // type, as in Kotlin's synthetic default-arguments constructor.
    val localConstructor: Constructor<KompilationArguments> = this.constructorRef ?:
        KompilationArguments::class.java.getDeclaredConstructor(ClassLoader::class.java, Boolean::class.java,
        Boolean::class.java, Boolean::class.java, Boolean::class.java,
        JeedFileManager::class.java, Boolean::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The nulls for class loader and file manager are ignored because their mask bits remain set,
    // and the last null fills the marker slot.
    return localConstructor.newInstance(
        null,
        verbose_,
        allWarningsAsErrors_,
        useCache_,
        waitForCache_,
        null,
        parameters_,
        jvmTarget_,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KompilationArguments?) {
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
