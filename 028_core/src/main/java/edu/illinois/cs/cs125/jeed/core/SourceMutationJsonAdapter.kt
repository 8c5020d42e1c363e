/*
 * Reads and writes SourceMutation as a JSON object with a required name string and a required
 * mutation. The mutation's encoding is left to whatever adapter the Moshi instance supplies for
 * Mutation. Keys may come in any order and unknown keys are skipped. A JSON null for either field
 * fails at once, and a missing field fails after the object closes.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SourceMutationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SourceMutation>() {
  /**
   * The cases 0 and 1 in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mutation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val mutationAdapter: JsonAdapter<Mutation> = moshi.adapter<Mutation>(Mutation::class.java,
      emptySet(), "mutation")

  /**
   * The capacity of 36 is 21 characters for the prefix, 14 for SourceMutation and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SourceMutation").append(')')
    }

  public override fun fromJson(reader: JsonReader): SourceMutation {
    var name: String? = null
    var mutation: Mutation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> mutation = mutationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutation",
            "mutation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built only after endObject, so every key has been read by then, including any
    // later duplicate, which overwrites the earlier one.
    return SourceMutation(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        mutation = mutation ?: throw Util.missingProperty("mutation", "mutation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SourceMutation?) {
    // A null value throws, so callers wrap the adapter with nullSafe() to write one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mutation")
    mutationAdapter.toJson(writer, value_.mutation)
    writer.endObject()
  }
}
