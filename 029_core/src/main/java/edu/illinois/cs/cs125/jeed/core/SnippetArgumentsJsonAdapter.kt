/*
 * Converts SnippetArguments to and from a JSON object with the keys indent, fileType and
 * noEmptyMain, using a Moshi adapter for each field type. fromJson accepts the keys in any order
 * and clears one bit of a mask for each key it finds. If every key was present it calls the
 * constructor directly; otherwise it calls Kotlin's default-argument constructor through
 * reflection, so the class's own defaults fill in the missing fields. toJson always writes all
 * three keys.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Source.FileType
import java.lang.reflect.Constructor

internal class SnippetArgumentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SnippetArguments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("indent", "fileType", "noEmptyMain")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "indent")

  private val fileTypeAdapter: JsonAdapter<FileType> = moshi.adapter(FileType::class.java,
      emptySet(), "fileType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "noEmptyMain")

  @Volatile
  private var constructorRef: Constructor<SnippetArguments>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SnippetArguments").append(')')
    }

  override fun fromJson(reader: JsonReader): SnippetArguments {
    var indent: Int? = 0
    var fileType: FileType? = null
    var noEmptyMain: Boolean? = false
    // Starts with every bit set. Bits 0, 1 and 2 are cleared when indent, fileType and noEmptyMain
    // are read, so a bit still set marks a parameter whose default the constructor must supply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          indent = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indent", "indent",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          fileType = this.fileTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fileType", "fileType", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          noEmptyMain = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("noEmptyMain", "noEmptyMain", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means the low three bits have all been cleared. For {"indent": 2} the mask ends
    // as 0xfffffffe, so fileType and noEmptyMain take their defaults and the placeholder null and
    // false passed above are not used.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor.
      @Suppress("DEPRECATION_ERROR")
      SnippetArguments(indent as Int, fileType as FileType, noEmptyMain as Boolean)
    } else {
      val localConstructor = this.constructorRef ?: SnippetArguments::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, FileType::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Reflection doesn't support default args so must use all args at once.
      localConstructor.newInstance(indent, fileType, noEmptyMain, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SnippetArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("indent")
    this.intAdapter.toJson(writer, value_.indent)
    writer.name("fileType")
    this.fileTypeAdapter.toJson(writer, value_.fileType)
    writer.name("noEmptyMain")
    this.booleanAdapter.toJson(writer, value_.noEmptyMain)
    writer.endObject()
  }
}
