/*
 * Converts SourceMutation values to and from JSON objects with the keys name and mutation. The
 * mutation body is handed to whatever adapter the Moshi instance supplies for Mutation. fromJson
 * collects both keys in any order, skipping unknown ones, and then builds the object. toJson
 * writes name first and mutation second.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @suppress
 */
public class SourceMutationJsonAdapter(moshi: Moshi) : JsonAdapter<SourceMutation>() {
  /**
   * In fromJson's when branches, index 0 is name and index 1 is mutation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mutation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val mutationAdapter: JsonAdapter<Mutation> = moshi.adapter(Mutation::class.java, emptySet(),
      "mutation")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SourceMutation").append(')')
    }

  override fun fromJson(reader: JsonReader): SourceMutation {
    var name: String? = null
    var mutation: Mutation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // An explicit JSON null for mutation is rejected here, while an absent key is only
        // rejected after the object is closed.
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
    return SourceMutation(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        mutation = mutation ?: throw Util.missingProperty("mutation", "mutation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SourceMutation?) {
    // Nullable values must be handled by wrapping this adapter with nullSafe().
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
