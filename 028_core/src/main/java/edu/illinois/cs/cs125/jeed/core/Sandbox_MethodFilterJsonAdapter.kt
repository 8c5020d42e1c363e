/*
 * Converts Sandbox.MethodFilter to and from a JSON object with the keys ownerClassPrefix,
 * methodPrefix and allowInReload. Both strings are required: fromJson throws missingProperty if
 * either is absent and unexpectedNull if either is a JSON null. Only allowInReload is tracked in
 * mask0. When it is absent, the reflective constructor cached in constructorRef supplies its
 * default in place of the false placeholder.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Sandbox_MethodFilterJsonAdapter(moshi: Moshi) :
    JsonAdapter<Sandbox.MethodFilter>() {
  /**
   * The order gives the selectName indexes 0 to 2 that the when branches below match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ownerClassPrefix", "methodPrefix",
      "allowInReload")

  /**
   * Shared by both String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ownerClassPrefix")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "allowInReload")

  @Volatile private var constructorRef: Constructor<Sandbox.MethodFilter>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Sandbox.MethodFilter").append(')') }

  override fun fromJson(reader: JsonReader): Sandbox.MethodFilter {
    var ownerClassPrefix: String? = null
    var methodPrefix: String? = null
    var allowInReload = false
    // A set bit tells the defaults constructor to use that parameter's default value
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The string branches leave mask0 untouched; a missing string is caught by missingProperty
        // after the loop instead.
        0 ->
            // ownerClassPrefix is non-null
            ownerClassPrefix = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("ownerClassPrefix", "ownerClassPrefix", reader)
        1 ->
            // methodPrefix is non-null
            methodPrefix = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("methodPrefix", "methodPrefix", reader)
        2 -> {
            // allowInReload is non-null primitive
            allowInReload = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("allowInReload", "allowInReload", reader)
            // allowInReload is constructor parameter 2, hence bit 0x4.
            mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -5 is ~0x4, meaning allowInReload was read, so the direct call receives all three values.
    // Bits 0 and 1 stay set because no branch clears them.
    if (mask0 == -5) {
      return Sandbox.MethodFilter(
        ownerClassPrefix = ownerClassPrefix ?:
            throw Util.missingProperty("ownerClassPrefix", "ownerClassPrefix", reader),
        methodPrefix = methodPrefix ?: throw Util.missingProperty("methodPrefix", "methodPrefix",
            reader),
        allowInReload = allowInReload
      )
    } else {
      // Reached only when allowInReload is absent and mask0 is still -1; the constructor is looked
      // up once and then reused.
      val localConstructor = constructorRef ?:
          Sandbox.MethodFilter::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The string checks run before newInstance, so a missing prefix throws instead of passing
      // null. mask0 makes the constructor use the default for allowInReload, and the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          ownerClassPrefix ?: throw Util.missingProperty("ownerClassPrefix",
              "ownerClassPrefix", reader),
          methodPrefix ?: throw Util.missingProperty("methodPrefix", "methodPrefix", reader),
          allowInReload,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys in a fixed order; a null value throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Sandbox.MethodFilter?) {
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
