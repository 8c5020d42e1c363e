/*
 * A Moshi adapter that maps `DisassembleResults` to a JSON object with one field, `disassemblies`,
 * a map from string to string. `fromJson` walks the object, reads that field through a map
 * adapter, skips unknown names, and requires the field when building the result. `toJson` writes
 * the field through the same map adapter.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Written by hand (no part holds it): DisassembleResults as {disassemblies}, required. */
public class DisassembleResultsJsonAdapter(moshi: Moshi) : JsonAdapter<DisassembleResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("disassemblies")

  /**
   * The adapter is looked up by the parameterized type `Map<String, String>`, so every value in
   * the JSON object has to be a string.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "disassemblies")

  public override fun toString(): String = "GeneratedJsonAdapter(DisassembleResults)"

  public override fun fromJson(reader: JsonReader): DisassembleResults {
    var disassemblies: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null map throws instead of being read as empty. If the key repeats, the last map
        // replaces the earlier one.
        0 -> disassemblies = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disassemblies",
            "disassemblies", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent field throws, but `{"disassemblies":{}}` is valid and gives an empty map.
    return DisassembleResults(
        disassemblies = disassemblies ?: throw Util.missingProperty("disassemblies", "disassemblies", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DisassembleResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disassemblies")
    // The map is written as a nested JSON object, one name per entry.
    mapOfStringStringAdapter.toJson(writer, value_.disassemblies)
    writer.endObject()
  }
}
