/*
 * Converts KompilationArguments to and from a JSON object with eight named fields. fromJson reads
 * whichever fields appear and records each one in a bit mask. If all eight are present, it calls
 * the regular constructor. Otherwise it calls, by reflection, the constructor that takes a
 * default-argument mask, so omitted fields keep their Kotlin defaults. toJson always writes the
 * same eight fields, and the class loader and file manager are never written or read.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class KompilationArgumentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KompilationArguments>() {
  /**
   * selectName returns an index into this list, so the order here must match the branch numbers in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verbose", "allWarningsAsErrors", "useCache",
      "waitForCache", "parameters", "jvmTarget", "isolatedClassLoader", "useK2")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "verbose")

  /**
   * This adapter is kept separate because useCache is the only field that may be JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "useCache")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jvmTarget")

  /**
   * The defaults constructor is looked up on first need and then reused; two threads racing here
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<KompilationArguments>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("KompilationArguments").append(')') }

  public override fun fromJson(reader: JsonReader): KompilationArguments {
    var verbose: Boolean = false
    var allWarningsAsErrors: Boolean = false
    var useCache: Boolean? = null
    var waitForCache: Boolean = false
    var parameters: Boolean = false
    var jvmTarget: String? = null
    var isolatedClassLoader: Boolean = false
    var useK2: Boolean = false
    // Each bit stands for one constructor parameter, and a set bit means "use the default": 0x1 is
    // the class loader, 0x20 is the file manager, and 0x2 through 0x200 are the JSON fields in
    // constructor order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          verbose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verbose",
              "verbose", reader)
          mask0 = mask0 and 0x2.inv()
        }
        1 -> {
          allWarningsAsErrors = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "allWarningsAsErrors", "allWarningsAsErrors", reader)
          mask0 = mask0 and 0x4.inv()
        }
        2 -> {
          // An explicit null still clears the bit, so a JSON null replaces the default rather than
          // falling back to it.
          useCache = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        3 -> {
          waitForCache = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitForCache",
              "waitForCache", reader)
          mask0 = mask0 and 0x10.inv()
        }
        4 -> {
          parameters = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters",
              "parameters", reader)
          mask0 = mask0 and 0x40.inv()
        }
        5 -> {
          jvmTarget = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jvmTarget",
              "jvmTarget", reader)
          mask0 = mask0 and 0x80.inv()
        }
        6 -> {
          isolatedClassLoader = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isolatedClassLoader", "isolatedClassLoader", reader)
          mask0 = mask0 and 0x100.inv()
        }
        7 -> {
          useK2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useK2", "useK2",
              reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all eight field bits from -1 leaves only 0x1 and 0x20 set, which gives 0xfffffc21;
    // here jvmTarget is known to be non-null.
    if (mask0 == 0xfffffc21.toInt()) {
      // All parameters present
      return KompilationArguments(
        verbose = verbose,
        allWarningsAsErrors = allWarningsAsErrors,
        useCache = useCache,
        waitForCache = waitForCache,
        parameters = parameters,
        jvmTarget = jvmTarget!!,
        isolatedClassLoader = isolatedClassLoader,
        useK2 = useK2
      )
    } else {
      // With only verbose and jvmTarget given, for example, the mask is 0xffffff7d, so this path
      // runs and the other six parameters get their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<KompilationArguments> = this.constructorRef ?:
          KompilationArguments::class.java.getDeclaredConstructor(ClassLoader::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, JeedFileManager::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        this.constructorRef = it
      }
      // Null is passed for the class loader and file manager, whose mask bits are still set;
      // absent fields pass placeholder values that the mask tells the constructor to ignore.
      return localConstructor.newInstance(
        null,
        verbose,
        allWarningsAsErrors,
        useCache,
        waitForCache,
        null,
        parameters,
        jvmTarget,
        isolatedClassLoader,
        useK2,
        mask0,
        null
      )
    }
  }

  /**
   * A null value is rejected because this adapter is not null-safe on its own.
   */
  public override fun toJson(writer: JsonWriter, value_: KompilationArguments?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verbose")
    booleanAdapter.toJson(writer, value_.verbose)
    writer.name("allWarningsAsErrors")
    booleanAdapter.toJson(writer, value_.allWarningsAsErrors)
    writer.name("useCache")
    nullableBooleanAdapter.toJson(writer, value_.useCache)
    writer.name("waitForCache")
    booleanAdapter.toJson(writer, value_.waitForCache)
    writer.name("parameters")
    booleanAdapter.toJson(writer, value_.parameters)
    writer.name("jvmTarget")
    stringAdapter.toJson(writer, value_.jvmTarget)
    writer.name("isolatedClassLoader")
    booleanAdapter.toJson(writer, value_.isolatedClassLoader)
    writer.name("useK2")
    booleanAdapter.toJson(writer, value_.useK2)
    writer.endObject()
  }
}
