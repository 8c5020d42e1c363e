/*
 * Converts MutationsResults.MutatedSource to and from a JSON object with three required keys:
 * mutatedSource, mutatedSources and mutation. The constructor obtains one Moshi adapter per field
 * type from the supplied Moshi. Reading collects each field into a local and builds the object
 * only after the whole JSON object is consumed. Writing emits the three keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MutationsResults_MutatedSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MutationsResults.MutatedSource>() {
  /**
   * The index order of these names must match the when branches in fromJson, which read 0 as
   * mutatedSource, 1 as mutatedSources and 2 as mutation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mutatedSource", "mutatedSources",
      "mutation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mutatedSource")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "mutatedSources")

  private val appliedMutationAdapter: JsonAdapter<AppliedMutation> =
      moshi.adapter(AppliedMutation::class.java, emptySet(), "mutation")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MutationsResults.MutatedSource").append(')') }

  public override fun fromJson(reader: JsonReader): MutationsResults.MutatedSource {
    var mutatedSource: String? = null
    var mutatedSources: Map<String, String>? = null
    var mutation: AppliedMutation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. A repeated known key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here immediately rather than being treated as an absent
        // key.
        0 -> mutatedSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutatedSource",
            "mutatedSource", reader)
        1 -> mutatedSources = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutatedSources",
            "mutatedSources", reader)
        2 -> mutation = appliedMutationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutation",
            "mutation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen stays null and throws missingProperty. For example, an object holding
    // only mutatedSource and mutation fails on mutatedSources.
    return MutationsResults.MutatedSource(
        mutatedSource = mutatedSource ?: throw Util.missingProperty("mutatedSource", "mutatedSource",
            reader),
        mutatedSources = mutatedSources ?: throw Util.missingProperty("mutatedSources", "mutatedSources",
            reader),
        mutation = mutation ?: throw Util.missingProperty("mutation", "mutation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MutationsResults.MutatedSource?) {
    // Null values are rejected here; the message directs callers to a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mutatedSource")
    stringAdapter.toJson(writer, value_.mutatedSource)
    writer.name("mutatedSources")
    mapOfStringStringAdapter.toJson(writer, value_.mutatedSources)
    writer.name("mutation")
    appliedMutationAdapter.toJson(writer, value_.mutation)
    writer.endObject()
  }
}
