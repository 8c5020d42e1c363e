/*
 * Converts an ExecutionTraceResults.ObjectState to and from a JSON object in which only "type" is
 * required and five other members may be null or absent. On reading, each recognised name is
 * routed by its index in options to a nested adapter for its declared type: String, Value, a map
 * from String to Value, a list of Value, or a set of lists of Value. Unknown names are skipped,
 * and the object is built once the closing brace has been consumed. On writing, all six names are
 * emitted in the same fixed order, and nullable values go through their nullable adapters.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExecutionTraceResults_ObjectStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExecutionTraceResults.ObjectState>() {
  /**
   * The branch indices 0 to 5 in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "stringRepresentation",
      "primaryValue",
      "namedComponents",
      "indexedComponents",
      "unorderedRowsValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * This has the same String type as stringAdapter, but its result may be null, which lets
   * stringRepresentation accept null while type rejects it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "stringRepresentation")

  private val nullableValueAdapter: JsonAdapter<ExecutionTraceResults.Value?> =
      moshi.adapter(ExecutionTraceResults.Value::class.java, emptySet(), "primaryValue")

  private val nullableMapOfStringValueAdapter: JsonAdapter<Map<String, ExecutionTraceResults.Value>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ExecutionTraceResults.Value::class.java), emptySet(), "namedComponents")

  private val nullableListOfValueAdapter: JsonAdapter<List<ExecutionTraceResults.Value>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ExecutionTraceResults.Value::class.java), emptySet(), "indexedComponents")

  /**
   * Rows are decoded into a Set, so rows that are equal lists collapse into one entry, and two
   * identical rows come back as a single element.
   */
  private val nullableSetOfListOfValueAdapter: JsonAdapter<Set<List<ExecutionTraceResults.Value>>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java,
      Types.newParameterizedType(List::class.java, ExecutionTraceResults.Value::class.java)),
      emptySet(), "unorderedRowsValue")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ExecutionTraceResults.ObjectState").append(')') }

  override fun fromJson(reader: JsonReader): ExecutionTraceResults.ObjectState {
    var type: String? = null
    var stringRepresentation: String? = null
    var primaryValue: ExecutionTraceResults.Value? = null
    var namedComponents: Map<String, ExecutionTraceResults.Value>? = null
    var indexedComponents: List<ExecutionTraceResults.Value>? = null
    var unorderedRowsValue: Set<List<ExecutionTraceResults.Value>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type is the only member whose explicit null throws; every other branch stores whatever
          // its adapter returns, null included.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // An absent member and an explicit null both leave the local as null, so the resulting
          // object cannot tell them apart.
          stringRepresentation = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          primaryValue = nullableValueAdapter.fromJson(reader)
        }
        3 -> {
          namedComponents = nullableMapOfStringValueAdapter.fromJson(reader)
        }
        4 -> {
          indexedComponents = nullableListOfValueAdapter.fromJson(reader)
        }
        5 -> {
          unorderedRowsValue = nullableSetOfListOfValueAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"X"} yields an ObjectState with type "X" and the other five properties
    // null, while {} throws missingProperty for "type".
    var result = ExecutionTraceResults.ObjectState(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        stringRepresentation = stringRepresentation,
        primaryValue = primaryValue,
        namedComponents = namedComponents,
        indexedComponents = indexedComponents,
        unorderedRowsValue = unorderedRowsValue
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ExecutionTraceResults.ObjectState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; JsonWriter drops such a name and its null
    // value unless the writer is set to serialize nulls.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("stringRepresentation")
    nullableStringAdapter.toJson(writer, value_.stringRepresentation)
    writer.name("primaryValue")
    nullableValueAdapter.toJson(writer, value_.primaryValue)
    writer.name("namedComponents")
    nullableMapOfStringValueAdapter.toJson(writer, value_.namedComponents)
    writer.name("indexedComponents")
    nullableListOfValueAdapter.toJson(writer, value_.indexedComponents)
    writer.name("unorderedRowsValue")
    nullableSetOfListOfValueAdapter.toJson(writer, value_.unorderedRowsValue)
    writer.endObject()
  }
}
