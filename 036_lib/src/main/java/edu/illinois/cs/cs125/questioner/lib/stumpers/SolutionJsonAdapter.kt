/*
 * Converts a Solution to and from a JSON object with ten named properties, using one Moshi adapter
 * per property type. fromJson reads the properties in any order, skips unknown names and rejects
 * null for every property except validation. It records in a bit mask which of the three
 * properties with defaults (validation, processed, randomValue) were present. It then either calls
 * the Solution constructor directly or calls, through reflection, the constructor that fills in
 * defaults, which is looked up once and cached. toJson writes all ten properties in a fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib.stumpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

public class SolutionJsonAdapter(moshi: Moshi) : JsonAdapter<Solution>() {
  /**
   * The position of each name here is the index that selectName returns, so the order must match
   * the branches in fromJson and the bit numbers in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("submitted", "contents", "hashes",
      "hasBadWords", "originalID", "coordinates", "valid", "validation", "processed", "randomValue")

  private val instantAdapter: JsonAdapter<Instant> =
      moshi.adapter(Instant::class.java, emptySet(), "submitted")

  /**
   * One String adapter serves both contents and originalID, and the Boolean adapter below serves
   * hasBadWords, valid and processed.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contents")

  private val hashesAdapter: JsonAdapter<Solution.Hashes> =
      moshi.adapter(Solution.Hashes::class.java, emptySet(), "hashes")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasBadWords")

  private val coordinatesAdapter: JsonAdapter<Coordinates> =
      moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

  /**
   * Typed as nullable because validation is the only property that accepts a JSON null; its branch
   * never throws unexpectedNull.
   */
  private val nullableValidationAdapter: JsonAdapter<Solution.Validation?> =
      moshi.adapter(Solution.Validation::class.java, emptySet(), "validation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "randomValue")

  @Volatile
  private var constructorRef: Constructor<Solution>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Solution").append(')') }

  public override fun fromJson(reader: JsonReader): Solution {
    var submitted: Instant? = null
    var contents: String? = null
    var hashes: Solution.Hashes? = null
    var hasBadWords: Boolean? = null
    var originalID: String? = null
    var coordinates: Coordinates? = null
    var valid: Boolean? = null
    var validation: Solution.Validation? = null
    // These starting values only reach the constructor while their mask bit is still set, in which
    // case the defaults constructor uses Solution's own defaults instead.
    var processed: Boolean? = false
    var randomValue: Int? = 0
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names return -1, and a repeated name simply overwrites the earlier value.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          submitted = this.instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submitted",
              "submitted", reader)
        }
        1 -> {
          contents = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
              "contents", reader)
        }
        2 -> {
          hashes = this.hashesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashes",
              "hashes", reader)
        }
        3 -> {
          hasBadWords = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasBadWords", "hasBadWords", reader)
        }
        4 -> {
          originalID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalID",
              "originalID", reader)
        }
        5 -> {
          coordinates = this.coordinatesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("coordinates", "coordinates", reader)
        }
        6 -> {
          valid = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid",
              reader)
        }
        7 -> {
          validation = this.nullableValidationAdapter.fromJson(reader)
          // Clears bit 7 even when the value is JSON null, so an explicit null overrides any
          // default for validation.
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          processed = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("processed", "processed", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          randomValue = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("randomValue", "randomValue", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
      }
    }
    reader.endObject()
    // -897 is -1 with bits 7, 8 and 9 cleared (128 + 256 + 512 = 896), which means all three
    // defaulted properties appeared. If only randomValue is missing, bit 9 stays set and mask0 is
    // -385, so the else branch runs.
    if (mask0 == -897) {
      // All parameters with defaults are set, call the constructor directly
      return Solution(
        submitted = submitted ?: throw Util.missingProperty("submitted", "submitted", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        hashes = hashes ?: throw Util.missingProperty("hashes", "hashes", reader),
        hasBadWords = hasBadWords ?: throw Util.missingProperty("hasBadWords", "hasBadWords", reader),
        originalID = originalID ?: throw Util.missingProperty("originalID", "originalID", reader),
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
        valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
        validation = validation,
        processed = processed as Boolean,
        randomValue = randomValue as Int
      )
    } else {
      // Use the synthetic defaults constructor so missing parameters take their default values
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Solution> = this.constructorRef
          ?: Solution::class.java.getDeclaredConstructor(Instant::class.java, String::class.java,
              Solution.Hashes::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              Coordinates::class.java, Boolean::class.javaPrimitiveType,
              Solution.Validation::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required properties still throw missingProperty here; after the ten values come mask0,
      // whose set bits tell the constructor which arguments to replace with defaults, and null for
      // the marker parameter.
      return localConstructor.newInstance(
        submitted ?: throw Util.missingProperty("submitted", "submitted", reader),
        contents ?: throw Util.missingProperty("contents", "contents", reader),
        hashes ?: throw Util.missingProperty("hashes", "hashes", reader),
        hasBadWords ?: throw Util.missingProperty("hasBadWords", "hasBadWords", reader),
        originalID ?: throw Util.missingProperty("originalID", "originalID", reader),
        coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
        valid ?: throw Util.missingProperty("valid", "valid", reader),
        validation,
        processed,
        randomValue,
        mask0,
        null
      )
    }
  }

  /**
   * Every property is written, so a Solution with null validation produces "validation": null, and
   * reading that output back sets validation to null rather than to its default.
   */
  public override fun toJson(writer: JsonWriter, value_: Solution?): Unit {
    if (value_ == null) {
      // Null Solution values are refused here; a nullable adapter must wrap this one instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the same order as the options list, though fromJson does not depend on
    // that order.
    writer.name("submitted")
    this.instantAdapter.toJson(writer, value_.submitted)
    writer.name("contents")
    this.stringAdapter.toJson(writer, value_.contents)
    writer.name("hashes")
    this.hashesAdapter.toJson(writer, value_.hashes)
    writer.name("hasBadWords")
    this.booleanAdapter.toJson(writer, value_.hasBadWords)
    writer.name("originalID")
    this.stringAdapter.toJson(writer, value_.originalID)
    writer.name("coordinates")
    this.coordinatesAdapter.toJson(writer, value_.coordinates)
    writer.name("valid")
    this.booleanAdapter.toJson(writer, value_.valid)
    writer.name("validation")
    this.nullableValidationAdapter.toJson(writer, value_.validation)
    writer.name("processed")
    this.booleanAdapter.toJson(writer, value_.processed)
    writer.name("randomValue")
    this.intAdapter.toJson(writer, value_.randomValue)
    writer.endObject()
  }
}
