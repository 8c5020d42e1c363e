/*
 * Serializes Source.FlattenedSources as a JSON object with one required key, sources, which holds
 * a list of FlatSource values. Each list element is handled by the adapter Moshi resolves for the
 * parameterized List type. fromJson rejects a sources value that is null or missing, and skips any
 * other key.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.server.FlatSource

public class Source_FlattenedSourcesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Source.FlattenedSources>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sources")

  /**
   * Types.newParameterizedType passes the type as List<FlatSource>, keeping its element type so
   * that Moshi can choose an adapter for the elements.
   */
  private val listOfFlatSourceAdapter: JsonAdapter<List<FlatSource>> =
      moshi.adapter<List<FlatSource>>(Types.newParameterizedType(List::class.java,
      FlatSource::class.java), emptySet(), "sources")

  /**
   * The capacity of 45 is 21 characters for the prefix, 23 for Source.FlattenedSources and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("Source.FlattenedSources").append(')')
    }

  public override fun fromJson(reader: JsonReader): Source.FlattenedSources {
    var sources: List<FlatSource>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only a JSON null throws here.
        0 -> sources = listOfFlatSourceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sources", "sources", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Source.FlattenedSources(
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Source.FlattenedSources?) {
    // A null value throws, so callers wrap the adapter with nullSafe() to write one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sources")
    listOfFlatSourceAdapter.toJson(writer, value_.sources)
    writer.endObject()
  }
}
