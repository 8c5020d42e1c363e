/*
 * Converts SnippetArguments to and from a JSON object with the keys indent, fileType and
 * noEmptyMain, passing each value to an adapter obtained from the supplied Moshi. fromJson accepts
 * the keys in any order and records which ones it saw in a bitmask. If all three were seen it
 * calls the primary constructor; otherwise it calls a reflective constructor so that missing keys
 * take the class's defaults. toJson always writes all three keys. The only mutable state shared
 * between calls is the cached constructor.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SnippetArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<SnippetArguments>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("indent", "fileType", "noEmptyMain")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "indent"
    )
    private val fileTypeAdapter: JsonAdapter<Source.FileType> = moshi.adapter(
            Source.FileType::class.java,
            kotlin.collections.emptySet(),
            "fileType"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "noEmptyMain"
    )

    // Cached synthetic defaults constructor, used when some properties are absent
    @Volatile
    private var constructorRef: Constructor<SnippetArguments>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SnippetArguments"})"

    override fun fromJson(reader: JsonReader): SnippetArguments {
        var indent: Int? = 0
        var fileType: Source.FileType? = null
        var noEmptyMain: Boolean? = false
        // All bits of mask0 start set, and reading indent, fileType or noEmptyMain clears bit 0, 1
        // or 2. When all three are read, -1 with its low three bits cleared is -8.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // If a key appears more than once, the last value read overwrites the earlier ones.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a known key throws rather than falling back to the default.
                    indent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "indent", "indent", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fileType = fileTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fileType", "fileType", reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    noEmptyMain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "noEmptyMain", "noEmptyMain", reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All properties present: call the primary constructor directly
        if (mask0 == -8) {
            return SnippetArguments(
                    indent = indent as Int,
                    fileType = fileType as Source.FileType,
                    noEmptyMain = noEmptyMain as Boolean
            )
        }

        // The constructor takes the three values, the mask and a marker, and each set bit makes
        // Kotlin use that parameter's default. For example, if only indent is present, the mask is
        // -2, so fileType and noEmptyMain get their defaults and the null fileType is ignored.
        // Concurrent callers may each look the constructor up and store it.
        val localConstructor: Constructor<SnippetArguments> = this.constructorRef
                ?: SnippetArguments::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Source.FileType::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(indent, fileType, noEmptyMain, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SnippetArguments?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing every key means that reading the output back takes the primary-constructor path.
        writer.beginObject()
        writer.name("indent")
        intAdapter.toJson(writer, value_.indent)

        writer.name("fileType")
        fileTypeAdapter.toJson(writer, value_.fileType)

        writer.name("noEmptyMain")
        booleanAdapter.toJson(writer, value_.noEmptyMain)

        writer.endObject()
    }
}
