/*
 * Converts Solution.Validation to and from a JSON object holding a validated Instant and three
 * strings: question version, question hash and questioner version. Reading collects each field
 * into a nullable local as its name appears, in any order, and then checks that all four are
 * present before constructing the value. Writing emits all four fields in a fixed order. The
 * Instant's JSON form depends on whichever Instant adapter the supplied Moshi provides.
 */
package edu.illinois.cs.cs125.questioner.lib.stumpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

internal class Solution_ValidationJsonAdapter(moshi: Moshi) : JsonAdapter<Solution.Validation>() {
  /**
   * Positions 0 through 3 map to the when branches in fromJson, so these names must stay in this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validated", "questionVersion",
      "questionHash", "questionerVersion")

  /**
   * The lookup runs once here, so the Moshi instance must already be able to supply an Instant
   * adapter when this adapter is built.
   */
  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "validated")

  /**
   * One String adapter serves all three string fields, and the "questionVersion" argument only
   * labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionVersion")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Solution.Validation").append(')') }

  public override fun fromJson(reader: JsonReader): Solution.Validation {
    var validated: Instant? = null
    var questionVersion: String? = null
    var questionHash: String? = null
    var questionerVersion: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value fails here with unexpectedNull, whereas an absent key is
        // reported after the loop through missingProperty.
        0 -> validated = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validated",
            "validated", reader)
        1 -> questionVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionVersion", "questionVersion", reader)
        2 -> questionHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionHash", "questionHash", reader)
        3 -> questionerVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionerVersion", "questionerVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so an object that lacks both questionHash and
    // questionerVersion reports questionHash.
    return Solution.Validation(
        validated = validated ?: throw Util.missingProperty("validated", "validated", reader),
        questionVersion = questionVersion ?: throw Util.missingProperty("questionVersion",
            "questionVersion", reader),
        questionHash = questionHash ?: throw Util.missingProperty("questionHash", "questionHash",
            reader),
        questionerVersion = questionerVersion ?: throw Util.missingProperty("questionerVersion",
            "questionerVersion", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Solution.Validation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validated")
    // The timestamp's written form comes from instantAdapter, so reading it back needs the same
    // Moshi setup.
    instantAdapter.toJson(writer, value_.validated)
    writer.name("questionVersion")
    stringAdapter.toJson(writer, value_.questionVersion)
    writer.name("questionHash")
    stringAdapter.toJson(writer, value_.questionHash)
    writer.name("questionerVersion")
    stringAdapter.toJson(writer, value_.questionerVersion)
    writer.endObject()
  }
}
