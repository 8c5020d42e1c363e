/*
 * Reads and writes AppliedSourceMutation as a JSON object holding a "name" string and a nested
 * "mutation" object. The nested object is handled by the AppliedMutation adapter that Moshi
 * returns. Parsing accepts the two keys in any order, skips all others, and throws if either is
 * null or missing. Writing outputs name then mutation, and throws on a null value.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppliedSourceMutationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliedSourceMutation>() {
  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("AppliedSourceMutation").append(')')
  }

  /**
   * Index 0 maps to name and index 1 to mutation in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mutation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val appliedMutationAdapter: JsonAdapter<AppliedMutation> =
      moshi.adapter(AppliedMutation::class.java, emptySet(), "mutation")

  public override fun fromJson(reader: JsonReader): AppliedSourceMutation {
    var nameValue: String? = null
    var mutationValue: AppliedMutation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // The AppliedMutation adapter consumes the whole nested object, leaving this reader at the
        // next key of the outer object.
        1 -> mutationValue = appliedMutationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mutation", "mutation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppliedSourceMutation(
        name = nameValue ?: throw Util.missingProperty("name", "name", reader),
        mutation = mutationValue ?: throw Util.missingProperty("mutation", "mutation", reader)
    )
  }

  /**
   * Only non-null values are accepted here. Callers with nullable values need the nullSafe()
   * wrapper, which writes JSON null instead of calling this method.
   */
  public override fun toJson(writer: JsonWriter, value_: AppliedSourceMutation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mutation")
    appliedMutationAdapter.toJson(writer, value_.mutation)
    writer.endObject()
  }
}
