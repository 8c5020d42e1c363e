/*
 * Converts Sandbox.MethodFilter to and from a JSON object with ownerClassPrefix, methodPrefix and
 * allowInReload. Both string prefixes are required: a missing one throws a missing-property error,
 * and a JSON null throws an unexpected-null error. Only allowInReload is tracked in the mask,
 * which picks between the direct constructor and a cached reflective one that applies the class
 * default for it.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @suppress
 */
public class Sandbox_MethodFilterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sandbox.MethodFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ownerClassPrefix",
      "methodPrefix", "allowInReload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ownerClassPrefix")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "allowInReload")

  @Volatile
  private var constructorRef: Constructor<Sandbox.MethodFilter>? = null

  override fun toString(): String {
    val sb = StringBuilder(42)
    sb.append("GeneratedJsonAdapter(").append("Sandbox.MethodFilter").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): Sandbox.MethodFilter {
    var ownerClassPrefix: String? = null

    var methodPrefix: String? = null

    var allowInReload = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // The string fields clear no mask bit, because an absent one is detected by still
            // being null when the object is built.
            ownerClassPrefix = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("ownerClassPrefix", "ownerClassPrefix", reader)
          }
        1 -> {
            methodPrefix = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("methodPrefix", "methodPrefix", reader)
          }
        2 -> {
            allowInReload = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("allowInReload", "allowInReload", reader)
            mask0 = mask0 and (4.inv())
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared, meaning allowInReload was read. For example,
    // {"ownerClassPrefix":"a","methodPrefix":"b"} leaves mask0 at -1 and takes the else branch.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters present
      @Suppress("UNCHECKED_CAST")
      return Sandbox.MethodFilter(
        ownerClassPrefix ?: throw Util.missingProperty("ownerClassPrefix", "ownerClassPrefix",
            reader),
        methodPrefix ?: throw Util.missingProperty("methodPrefix", "methodPrefix", reader),
        allowInReload
      )
    } else {
      // The signature is the three properties, the Int mask and the marker type; the constructor
      // is looked up once and kept in constructorRef.
      val localConstructor = this.constructorRef ?:
          Sandbox.MethodFilter::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With bit 2 still set, the constructor ignores the false passed for allowInReload and uses
      // its default, and the null last argument fills the marker slot.
      return localConstructor.newInstance(
          ownerClassPrefix ?: throw Util.missingProperty("ownerClassPrefix", "ownerClassPrefix",
          reader),
          methodPrefix ?: throw Util.missingProperty("methodPrefix", "methodPrefix", reader),
              allowInReload,
              mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than emitting JSON null; otherwise all three properties are written
   * in options order.
   */
  public override fun toJson(writer: JsonWriter, value_: Sandbox.MethodFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ownerClassPrefix")
    stringAdapter.toJson(writer, value_.ownerClassPrefix)
    writer.name("methodPrefix")
    stringAdapter.toJson(writer, value_.methodPrefix)
    writer.name("allowInReload")
    booleanAdapter.toJson(writer, value_.allowInReload)
    writer.endObject()
  }
}
