/*
 * A Moshi JsonAdapter that reads and writes ExecutionFailedResult as an object with a single
 * required "message" string. It follows the same read loop, error helpers and null check on write
 * as FailedTasksJsonAdapter, which wraps it in nullSafe() for its execution slots.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Written by hand (no part holds it): ExecutionFailedResult as {message}, required. */
public class ExecutionFailedResultJsonAdapter(moshi: Moshi) : JsonAdapter<ExecutionFailedResult>() {
  /**
   * Index 0 returned by selectName corresponds to "message".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun toString(): String = "GeneratedJsonAdapter(ExecutionFailedResult)"

  public override fun fromJson(reader: JsonReader): ExecutionFailedResult {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for message fails here with JsonDataException, rather than being
        // stored as null.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Any other key is skipped with its value, so extra fields in the input are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object lacked "message" altogether, missingProperty raises JsonDataException once the
    // whole object has been read.
    return ExecutionFailedResult(message = message ?: throw Util.missingProperty("message", "message", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: ExecutionFailedResult?) {
    // A null value is refused; callers that may hold null must use nullSafe(), as
    // FailedTasksJsonAdapter does.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
