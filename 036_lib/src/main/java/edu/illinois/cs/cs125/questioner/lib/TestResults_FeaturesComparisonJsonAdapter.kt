/*
 * Converts TestResults.FeaturesComparison to and from a JSON object with an "errors" string list
 * and a "failed" boolean. Reading hands each known field to a child adapter obtained from the
 * Moshi instance and clears a bit in a mask when "failed" is seen. If "failed" was present, the
 * primary constructor is called directly. Otherwise a reflective constructor that takes the mask
 * is looked up once, cached in constructorRef and reused. Writing always emits both fields in a
 * fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class TestResults_FeaturesComparisonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestResults.FeaturesComparison>() {
  /**
   * selectName returns 0 for "errors" and 1 for "failed", following this order, and the when
   * branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors", "failed")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "failed")

  @Volatile
  private var constructorRef:
      Constructor<TestResults.FeaturesComparison>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TestResults.FeaturesComparison").append(')') }

  public override fun fromJson(reader: JsonReader): TestResults.FeaturesComparison = reader.run {
    var errors1: List<String>? = null
    var failed1: Boolean? = null
    // Starting at -1, reading "failed" clears only bit 1, giving 0xfffffffd, which is the value
    // checked after endObject.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while an absent key is handled after the loop.
          errors1 = listOfStringAdapter.fromJson(this) ?: throw Util.unexpectedNull("errors",
              "errors", this)
        }
        1 -> {
          failed1 = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("failed", "failed",
              this)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Names not in options are skipped along with their values.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Every defaulted property was present, so the primary constructor can be used directly
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return@run TestResults.FeaturesComparison(
        errors = errors1 ?: throw Util.missingProperty("errors", "errors", this),
        failed = failed1 ?: false
      )
    } else {
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<TestResults.FeaturesComparison> = this@TestResults_FeaturesComparisonJsonAdapter.constructorRef
          ?: TestResults.FeaturesComparison::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@TestResults_FeaturesComparisonJsonAdapter.constructorRef = it }
      // The trailing null fills the marker parameter, and mask0 tells the constructor which
      // arguments to replace with defaults.
      return@run localConstructor.newInstance(
        errors1 ?: throw Util.missingProperty("errors", "errors", this),
        failed1 ?: false,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TestResults.FeaturesComparison?) {
    // Null values are rejected unless this adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfStringAdapter.toJson(writer, value_.errors)
    writer.name("failed")
    booleanAdapter.toJson(writer, value_.failed)
    writer.endObject()
  }
}
