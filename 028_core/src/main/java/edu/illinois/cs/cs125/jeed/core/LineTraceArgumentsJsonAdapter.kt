/*
 * Converts LineTraceArguments to and from a JSON object with five named properties, using one
 * Moshi delegate adapter per property type. The delegates are looked up once, when the adapter is
 * built. Reading walks the object's names, stores each recognized value in a local and clears that
 * property's bit in a mask. It then builds the result through the primary constructor when every
 * property was present, or otherwise through a reflected defaults constructor that receives the
 * mask, so absent properties keep their Kotlin defaults. Writing always emits all five names in a
 * fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LineTraceArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<LineTraceArguments>() {
  /**
   * selectName returns a name's index in this list, so the order here must match branches 0 to 4
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recordedLineLimit",
      "runLineLimit", "runLineLimitExceededAction", "maxUnsynchronizedLines",
      "coalesceDuplicates")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "recordedLineLimit")

  /**
   * The boxed Long type lets an explicit JSON null for runLineLimit through, unlike the
   * primitive-typed adapters, which yield null that fromJson then rejects.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "runLineLimit")

  private val runLineLimitActionAdapter: JsonAdapter<LineTraceArguments.RunLineLimitAction> =
      moshi.adapter(LineTraceArguments.RunLineLimitAction::class.java, emptySet(),
      "runLineLimitExceededAction")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxUnsynchronizedLines")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "coalesceDuplicates")

  /**
   * Caches the defaults constructor on first use in fromJson; volatile so a reference written by
   * one thread is seen by others, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LineTraceArguments>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LineTraceArguments").append(')') }

  public override fun fromJson(reader: JsonReader): LineTraceArguments {
    // These zero, null and false starting values are placeholders: for an absent property the mask
    // bit stays set and the defaults constructor substitutes its own default.
    var recordedLineLimit: Long? = 0L
    var runLineLimit: Long? = null
    var runLineLimitExceededAction: LineTraceArguments.RunLineLimitAction? = null
    var maxUnsynchronizedLines: Int? = 0
    var coalesceDuplicates: Boolean? = false
    // Each cleared bit marks a property read from JSON; set bits fall back to the constructor default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here because the target is primitive; a repeated name overwrites
          // the earlier value.
          recordedLineLimit = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("recordedLineLimit", "recordedLineLimit", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // An explicit null is kept and still clears bit 1, so the object gets null rather than
          // the default.
          runLineLimit = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          runLineLimitExceededAction = runLineLimitActionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("runLineLimitExceededAction", "runLineLimitExceededAction", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          maxUnsynchronizedLines = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maxUnsynchronizedLines", "maxUnsynchronizedLines", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          coalesceDuplicates = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("coalesceDuplicates", "coalesceDuplicates", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all five low bits of -1 gives 0xffffffe0. Example: if only runLineLimit was given,
    // mask0 is 0xfffffffd, so the else branch runs and the other four take defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All properties were present, so the primary constructor can be called directly
      return LineTraceArguments(
          recordedLineLimit = recordedLineLimit as Long,
          runLineLimit = runLineLimit,
          runLineLimitExceededAction = runLineLimitExceededAction as
              LineTraceArguments.RunLineLimitAction,
          maxUnsynchronizedLines = maxUnsynchronizedLines as Int,
          coalesceDuplicates = coalesceDuplicates as Boolean
      )
    } else {
      // Otherwise use the synthetic defaults constructor with the mask
      val localConstructor: Constructor<LineTraceArguments> = this.constructorRef ?:
          LineTraceArguments::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, LineTraceArguments.RunLineLimitAction::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The constructor takes the five values, then the int mask selecting which parameters to
      // replace with defaults, then a DefaultConstructorMarker, for which null is passed only to
      // fill the signature.
      return localConstructor.newInstance(
          recordedLineLimit,
          runLineLimit,
          runLineLimitExceededAction,
          maxUnsynchronizedLines,
          coalesceDuplicates,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Null input throws; callers wanting null must wrap this adapter with nullSafe. Names are
   * written in the same order as the options list.
   */
  public override fun toJson(writer: JsonWriter, value_: LineTraceArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordedLineLimit")
    longAdapter.toJson(writer, value_.recordedLineLimit)
    writer.name("runLineLimit")
    nullableLongAdapter.toJson(writer, value_.runLineLimit)
    writer.name("runLineLimitExceededAction")
    runLineLimitActionAdapter.toJson(writer, value_.runLineLimitExceededAction)
    writer.name("maxUnsynchronizedLines")
    intAdapter.toJson(writer, value_.maxUnsynchronizedLines)
    writer.name("coalesceDuplicates")
    booleanAdapter.toJson(writer, value_.coalesceDuplicates)
    writer.endObject()
  }
}
