/*
 * Converts Solution.Hashes to and from a JSON object with two string fields, "original" and
 * "cleaned". fromJson accepts the names in any order, matches each against options by index and
 * skips unknown names. It builds the object only after the whole JSON object has been read. toJson
 * writes both fields in a fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib.stumpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Solution_HashesJsonAdapter(moshi: Moshi) : JsonAdapter<Solution.Hashes>() {
  /**
   * fromJson's branches 0 and 1 depend on this index order, so reordering these names would swap
   * the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("original", "cleaned")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "original")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Solution.Hashes").append(')') }

  public override fun fromJson(reader: JsonReader): Solution.Hashes {
    var original: String? = null
    var cleaned: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, so an input such as {"extra":1,...} skips
      // that entry instead of failing.
      when (reader.selectName(options)) {
        // A present key with a JSON null value fails here, while an absent key is reported after
        // the loop as a missing property.
        0 -> original = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original",
            "original", reader)
        1 -> cleaned = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cleaned",
            "cleaned", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins because the local variable is simply
    // overwritten.
    return Solution.Hashes(
        original = original ?: throw Util.missingProperty("original", "original", reader),
        cleaned = cleaned ?: throw Util.missingProperty("cleaned", "cleaned", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Solution.Hashes?) {
    // Null input is rejected, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original")
    stringAdapter.toJson(writer, value_.original)
    writer.name("cleaned")
    stringAdapter.toJson(writer, value_.cleaned)
    writer.endObject()
  }
}
