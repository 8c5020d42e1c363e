/*
 * Converts ExecutionTraceResults.ObjectState to and from a JSON object with six keys, of which
 * only "type" is required. Each field has its own adapter, taken from the Moshi instance at
 * construction, and the nested map, list and set adapters hand each element to whatever adapter
 * Moshi supplies for ExecutionTraceResults.Value. Reading gathers the fields into local variables
 * as keys arrive in any order, then builds the object once the closing brace is consumed. Writing
 * emits all six keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class ExecutionTraceResults_ObjectStateJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExecutionTraceResults.ObjectState>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the branch
   * numbers in fromJson: "type" is 0 and "unorderedRowsValue" is 5.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("type", "stringRepresentation", "primaryValue", "namedComponents",
        "indexedComponents", "unorderedRowsValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "stringRepresentation")

  private val nullableValueAdapter: JsonAdapter<ExecutionTraceResults.Value?> =
      moshi.adapter(ExecutionTraceResults.Value::class.java, emptySet(), "primaryValue")

  private val nullableMapOfStringValueAdapter: JsonAdapter<Map<String, ExecutionTraceResults.Value>?>
      = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ExecutionTraceResults.Value::class.java), emptySet(), "namedComponents")

  private val nullableListOfValueAdapter:
      JsonAdapter<List<ExecutionTraceResults.Value>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExecutionTraceResults.Value::class.java),
      emptySet(), "indexedComponents")

  /**
   * Decoded as a Set, so two equal rows in the JSON array collapse into one.
   */
  private val nullableSetOfListOfValueAdapter:
      JsonAdapter<Set<List<ExecutionTraceResults.Value>>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java,
      Types.newParameterizedType(List::class.java, ExecutionTraceResults.Value::class.java)),
      emptySet(), "unorderedRowsValue")

  /**
   * The capacity 55 is the exact result length: 21 characters of prefix, 33 of type name and 1
   * closing parenthesis.
   */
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
    // A key that appears twice keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "type" fails here at once, while an absent "type" fails only
        // after the loop.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        1 -> stringRepresentation = nullableStringAdapter.fromJson(reader)

        2 -> primaryValue = nullableValueAdapter.fromJson(reader)

        3 -> namedComponents = nullableMapOfStringValueAdapter.fromJson(reader)

        4 -> indexedComponents = nullableListOfValueAdapter.fromJson(reader)

        5 -> unorderedRowsValue = nullableSetOfListOfValueAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The five optional fields stay null when their keys are absent.
    return ExecutionTraceResults.ObjectState(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        stringRepresentation = stringRepresentation,
        primaryValue = primaryValue,
        namedComponents = namedComponents,
        indexedComponents = indexedComponents,
        unorderedRowsValue = unorderedRowsValue
    )
  }

  /**
   * Every key is written even when its field is null; whether that key then appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ExecutionTraceResults.ObjectState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
