package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The generated JSON adapter for [ExecutionTraceArguments].
 *
 * @generated
 */
public class ExecutionTraceArgumentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExecutionTraceArguments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recordedStepLimit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "recordedStepLimit")

  @Volatile
  private var constructorRef: Constructor<ExecutionTraceArguments>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ExecutionTraceArguments").append(')')
    }

  public override fun fromJson(reader: JsonReader): ExecutionTraceArguments {
    var recordedStepLimit: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recordedStepLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "recordedStepLimit", "recordedStepLimit", reader)
          mask0 = mask0 and (1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return ExecutionTraceArguments(
        recordedStepLimit = recordedStepLimit as Int
      )
    }
    val localConstructor: Constructor<ExecutionTraceArguments> = this.constructorRef ?:
        ExecutionTraceArguments::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      recordedStepLimit,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExecutionTraceArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordedStepLimit")
    intAdapter.toJson(writer, value_.recordedStepLimit)
    writer.endObject()
  }
}
