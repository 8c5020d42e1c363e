/*
 * Reads and writes KompilationArguments as a JSON object with six named fields, using shared Moshi
 * adapters for the Boolean and String values. On reading, fromJson records which fields appeared
 * in a bit mask. When all six are present it calls the constructor directly; otherwise it calls
 * the default-argument constructor through reflection, so absent fields take their declared
 * defaults. The class loader and file manager arguments are never read from or written to JSON, so
 * they always take their defaults.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for KompilationArguments.
 */
class KompilationArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<KompilationArguments>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering this list means renumbering those cases.
   */
  private val options = JsonReader.Options.of(
    "verbose",
    "allWarningsAsErrors",
    "useCache",
    "waitForCache",
    "parameters",
    "jvmTarget",
  )
  private val booleanAdapter = moshi.adapter(Boolean::class.java, setOf(), "verbose")
  private val stringAdapter = moshi.adapter(String::class.java, setOf(), "jvmTarget")

  @Volatile
  private var constructorRef: Constructor<KompilationArguments>? = null

  override fun toString() = buildString(42) {
    append("GeneratedJsonAdapter(")
    append("KompilationArguments")
    append(')')
  }

  @Suppress("LongMethod", "ComplexMethod")
  override fun fromJson(reader: JsonReader): KompilationArguments {
    // Starts with every bit set, and each field read clears its own bit. A set bit tells the
    // default-argument constructor to use that parameter's default. Bits follow constructor
    // parameter order, so bits 0 and 5 (class loader and file manager) are never cleared.
    var mask0 = -1
    var verbose: Boolean? = false
    var allWarningsAsErrors: Boolean? = false
    var useCache: Boolean? = false
    var waitForCache: Boolean? = false
    var parameters: Boolean? = false
    var jvmTarget: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any known key throws here rather than falling back to the default.
          verbose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verbose", "verbose", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        1 -> {
          allWarningsAsErrors = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("allWarningsAsErrors", "allWarningsAsErrors", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        2 -> {
          useCache = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useCache", "useCache", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        3 -> {
          waitForCache = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitForCache", "waitForCache", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        4 -> {
          parameters = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters", "parameters", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        5 -> {
          jvmTarget = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jvmTarget", "jvmTarget", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // 0xde has bits 1, 2, 3, 4, 6 and 7 set, one per JSON field, so this holds only when all six
    // keys were read. For example, omitting jvmTarget leaves bit 7 set and takes the reflective
    // path.
    if (mask0 == 0x000000de.inv()) {
      return KompilationArguments(
        verbose = verbose as Boolean,
        allWarningsAsErrors = allWarningsAsErrors as Boolean,
        useCache = useCache as Boolean,
        waitForCache = waitForCache as Boolean,
        parameters = parameters as Boolean,
        jvmTarget = jvmTarget as String,
      )
    } else {
      val localConstructor: Constructor<KompilationArguments> =
        this.constructorRef
          ?: KompilationArguments::class.java.getDeclaredConstructor(
            ClassLoader::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            JeedFileManager::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      // Arguments whose bits are still set are replaced by defaults, so the placeholder false and
      // null locals never reach the object.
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
        /* DefaultConstructorMarker */ null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: KompilationArguments?) {
    // Only non-null values are accepted; callers that need nulls must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every field in a fixed order that matches the names fromJson reads.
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
