/*
 * Converts a SnippetJson to and from one JSON object with eight keys, using Moshi. The constructor
 * fetches the sub-adapters from the given Moshi instance once, and both directions reuse them.
 * fromJson reads the keys in any order into nullable locals, skips unknown keys and builds a
 * SnippetJson only after the object is closed. All eight keys must be present and non-null. toJson
 * writes the same eight keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.SnippetProperties
import edu.illinois.cs.cs125.jeed.core.SourceRange

public class SnippetJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SnippetJson>() {
  /**
   * selectName returns the position of the matched key in this list, so the branch numbers in
   * fromJson must follow this exact order; reordering or inserting a name here without renumbering
   * those branches sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources", "originalSource",
      "rewrittenSource", "snippetRange", "wrappedClassName", "looseCodeMethodName", "fileType",
      "snippetProperties")

  /**
   * Decodes the "sources" object as a map from string to string; the name passed last only labels
   * this adapter in Moshi's lookup errors.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "sources")

  /**
   * This one String adapter is shared by all five string-valued keys, not just originalSource.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "originalSource")

  private val sourceRangeAdapter: JsonAdapter<SourceRange> = moshi.adapter(SourceRange::class.java,
      emptySet(), "snippetRange")

  private val snippetPropertiesAdapter: JsonAdapter<SnippetProperties> =
      moshi.adapter(SnippetProperties::class.java, emptySet(), "snippetProperties")

  /**
   * If a key appears twice, the later value overwrites the earlier one, because each branch simply
   * reassigns its local.
   */
  override fun fromJson(reader: JsonReader): SnippetJson {
    var sources: Map<String, String>? = null
    var originalSource: String? = null
    var rewrittenSource: String? = null
    var snippetRange: SourceRange? = null
    var wrappedClassName: String? = null
    var looseCodeMethodName: String? = null
    var fileType: String? = null
    var snippetProperties: SnippetProperties? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull, while a key that never
        // appears fails later with missingProperty; for example, "sources":null and a missing
        // "sources" raise different errors.
        0 -> sources = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sources", "sources", reader)
        1 -> originalSource = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originalSource", "originalSource", reader)
        2 -> rewrittenSource = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rewrittenSource", "rewrittenSource", reader)
        3 -> snippetRange = sourceRangeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("snippetRange", "snippetRange", reader)
        4 -> wrappedClassName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("wrappedClassName", "wrappedClassName", reader)
        5 -> looseCodeMethodName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("looseCodeMethodName", "looseCodeMethodName", reader)
        6 -> fileType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fileType", "fileType", reader)
        7 -> snippetProperties = snippetPropertiesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("snippetProperties", "snippetProperties", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is already closed here, so the missingProperty errors are raised only after the
    // whole object has been read; the first absent key in this list is the one reported.
    return SnippetJson(
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
        originalSource = originalSource ?: throw Util.missingProperty("originalSource",
            "originalSource", reader),
        rewrittenSource = rewrittenSource ?: throw Util.missingProperty("rewrittenSource",
            "rewrittenSource", reader),
        snippetRange = snippetRange ?: throw Util.missingProperty("snippetRange", "snippetRange",
            reader),
        wrappedClassName = wrappedClassName ?: throw Util.missingProperty("wrappedClassName",
            "wrappedClassName", reader),
        looseCodeMethodName = looseCodeMethodName ?: throw
            Util.missingProperty("looseCodeMethodName", "looseCodeMethodName", reader),
        fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
        snippetProperties = snippetProperties ?: throw
            Util.missingProperty("snippetProperties", "snippetProperties", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers that need nulls must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SnippetJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they arrived in, so a read followed by
    // a write can reorder the keys.
    writer.beginObject()
    writer.name("sources")
    mapOfStringStringAdapter.toJson(writer, value_.sources)
    writer.name("originalSource")
    stringAdapter.toJson(writer, value_.originalSource)
    writer.name("rewrittenSource")
    stringAdapter.toJson(writer, value_.rewrittenSource)
    writer.name("snippetRange")
    sourceRangeAdapter.toJson(writer, value_.snippetRange)
    writer.name("wrappedClassName")
    stringAdapter.toJson(writer, value_.wrappedClassName)
    writer.name("looseCodeMethodName")
    stringAdapter.toJson(writer, value_.looseCodeMethodName)
    writer.name("fileType")
    stringAdapter.toJson(writer, value_.fileType)
    writer.name("snippetProperties")
    snippetPropertiesAdapter.toJson(writer, value_.snippetProperties)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SnippetJson)"
}
