/*
 * Serializes AppliedMutation as a six-key JSON object. Each field goes through an adapter resolved
 * from the Moshi instance: Mutation.Type, Mutation.Location, String, primitive Int and primitive
 * Boolean. fromJson collects values into nullable locals in whatever order the keys arrive and
 * skips unrecognized keys. It throws when a present key holds null or when any key is still
 * missing once the object closes. toJson writes the six keys in declaration order and throws on a
 * null value.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppliedMutationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliedMutation>() {
  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("AppliedMutation").append(')')
  }

  /**
   * Positions 0 to 5 are what selectName returns and what fromJson's when branches rely on. For
   * example, "linesChanged" sits at index 4, so its value fills linesChangedValue.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("mutationType", "location", "original", "mutated", "linesChanged",
      "mightNotCompile")

  private val typeAdapter: JsonAdapter<Mutation.Type> =
      moshi.adapter(Mutation.Type::class.java, emptySet(), "mutationType")

  private val locationAdapter: JsonAdapter<Mutation.Location> =
      moshi.adapter(Mutation.Location::class.java, emptySet(), "location")

  /**
   * One String adapter serves both original and mutated. The "original" argument only labels the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "original")

  /**
   * Looked up with the primitive int class. A JSON null under linesChanged is still rejected in
   * fromJson by the unexpectedNull check.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "linesChanged")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "mightNotCompile")

  public override fun fromJson(reader: JsonReader): AppliedMutation {
    var mutationTypeValue: Mutation.Type? = null
    var locationValue: Mutation.Location? = null
    var originalValue: String? = null
    var mutatedValue: String? = null
    // Nullable locals let fromJson tell an absent key (still null after the loop) apart from a
    // supplied one, because Int and Boolean have no unset value of their own.
    var linesChangedValue: Int? = null
    var mightNotCompileValue: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mutationTypeValue = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mutationType", "mutationType", reader)
        1 -> locationValue = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        2 -> originalValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original",
            "original", reader)
        3 -> mutatedValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutated",
            "mutated", reader)
        4 -> linesChangedValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linesChanged",
            "linesChanged", reader)
        5 -> mightNotCompileValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mightNotCompile",
            "mightNotCompile", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, including any nested object or array. This leaves
          // the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order. If both mutationType and location are
    // absent, the error names mutationType.
    return AppliedMutation(
        mutationType = mutationTypeValue ?: throw Util.missingProperty("mutationType",
            "mutationType", reader),
        location = locationValue ?: throw Util.missingProperty("location", "location", reader),
        original = originalValue ?: throw Util.missingProperty("original", "original", reader),
        mutated = mutatedValue ?: throw Util.missingProperty("mutated", "mutated", reader),
        linesChanged = linesChangedValue ?: throw Util.missingProperty("linesChanged",
            "linesChanged", reader),
        mightNotCompile = mightNotCompileValue ?: throw Util.missingProperty("mightNotCompile",
            "mightNotCompile", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppliedMutation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mutationType")
    typeAdapter.toJson(writer, value_.mutationType)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("original")
    stringAdapter.toJson(writer, value_.original)
    writer.name("mutated")
    stringAdapter.toJson(writer, value_.mutated)
    writer.name("linesChanged")
    intAdapter.toJson(writer, value_.linesChanged)
    writer.name("mightNotCompile")
    booleanAdapter.toJson(writer, value_.mightNotCompile)
    writer.endObject()
  }
}
