/*
 * Moshi adapter that reads and writes Coordinates as a JSON object with the keys language, path
 * and author. When reading, selectName maps each key to its index in options, and the value is
 * kept in a nullable local. An explicit null fails at once, and unknown keys are skipped. A key
 * still absent after endObject fails when the Coordinates is built. Writing emits the three keys
 * in a fixed order and rejects a null Coordinates.
 */
package edu.illinois.cs.cs125.questioner.lib.stumpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.questioner.lib.Language

class CoordinatesJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<Coordinates>() {

    private val options: JsonReader.Options = JsonReader.Options.of("language", "path", "author")

    private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java, emptySet(), "language")
    /**
     * This one String adapter serves both path and author.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

    override fun toString(): String {
        // The capacity matches the result exactly: "GeneratedJsonAdapter" is 20 characters, plus 1
        // for each parenthesis and 11 for "Coordinates", giving 33.
        val string = StringBuilder(33)
        string.append("GeneratedJsonAdapter").append('(').append("Coordinates").append(')')
        return string.toString()
    }

    override fun fromJson(reader: JsonReader): Coordinates {
        var language: Language? = null
        var path: String? = null
        var author: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order of the names in options, and -1 means the key is not
            // one of them. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language",
                    "language",
                    reader
                )
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                2 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty here.
        return Coordinates(
            language ?: throw Util.missingProperty("language", "language", reader),
            path ?: throw Util.missingProperty("path", "path", reader),
            author ?: throw Util.missingProperty("author", "author", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Coordinates?) {
        // Nullable values can only be written through a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.endObject()
    }
}
