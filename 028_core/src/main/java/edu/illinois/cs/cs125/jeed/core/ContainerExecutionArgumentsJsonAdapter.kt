/*
 * Converts ContainerExecutionArguments to and from JSON objects with seven named fields, using
 * Moshi adapters fetched once per adapter instance for each field type. fromJson reads names in
 * any order, matches them against a fixed options table, and records in a bit mask which fields
 * appeared. When every field was present it calls the primary constructor directly; otherwise it
 * passes the mask to a constructor found by reflection so absent fields take their declared
 * defaults. toJson writes all seven fields in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContainerExecutionArgumentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContainerExecutionArguments>() {
  /**
   * The position of each name in this list is what selectName returns, so this order must match
   * the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "method", "image",
      "tmpDir", "timeout", "maxOutputLines", "containerArguments")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "klass")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeout")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "maxOutputLines")

  /**
   * Filled on the first read that lacks a field; volatile so other threads see the stored
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ContainerExecutionArguments>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ContainerExecutionArguments").append(')') }

  override fun fromJson(reader: JsonReader): ContainerExecutionArguments {
    var klass: String? = null
    var method: String? = null
    var image: String? = null
    var tmpDir: String? = null
    var timeout: Long = 0L
    var maxOutputLines: Int = 0
    var containerArguments: String? = null
    // Each cleared bit marks a field that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names outside the options list are skipped along with their value instead of failing
          // the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          klass = nullableStringAdapter.fromJson(reader)
          // Bit 0 belongs to klass, and each later field clears the next bit, up to bit 6 for
          // containerArguments.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          method = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for image is rejected here, while a null klass, method or tmpDir is
          // accepted.
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tmpDir = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          timeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout", "timeout",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          maxOutputLines = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxOutputLines",
              "maxOutputLines", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          containerArguments = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("containerArguments", "containerArguments", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // With all seven low bits cleared the mask is 0xffffff80; for example, missing only tmpDir
    // leaves bit 3 set, so mask0 is 0xffffff88 and the reflective path runs.
    if (mask0 == 0xffffff80.toInt()) {
      return ContainerExecutionArguments(
        klass,
        method,
        image!!,
        tmpDir,
        timeout,
        maxOutputLines,
        containerArguments!!
      )
    }
    // Missing fields fall back to the defaults via the synthetic default-arguments constructor
    val localConstructor: Constructor<ContainerExecutionArguments> = constructorRef ?:
        ContainerExecutionArguments::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells this constructor which arguments to replace with defaults; null fills the
    // marker parameter.
    return localConstructor.newInstance(
      klass,
      method,
      image,
      tmpDir,
      timeout,
      maxOutputLines,
      containerArguments,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContainerExecutionArguments?) {
    // A null object is refused here, so callers that need nulls must wrap this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field name is written, even when its value is null.
    writer.beginObject()
    writer.name("klass")
    nullableStringAdapter.toJson(writer, value_.klass)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("tmpDir")
    nullableStringAdapter.toJson(writer, value_.tmpDir)
    writer.name("timeout")
    longAdapter.toJson(writer, value_.timeout)
    writer.name("maxOutputLines")
    intAdapter.toJson(writer, value_.maxOutputLines)
    writer.name("containerArguments")
    stringAdapter.toJson(writer, value_.containerArguments)
    writer.endObject()
  }
}
