/*
 * Converts Status.Versions to and from a JSON object of four string keys: jeed, server, compiler
 * and kompiler. All four properties are required, so there is no mask or default path. fromJson
 * collects the values into nullable locals while skipping unknown keys, then builds the object
 * only if each local was filled. toJson writes the four keys in a fixed order through the single
 * shared String adapter.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Status_VersionsJsonAdapter(moshi: Moshi) : JsonAdapter<Status.Versions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jeed", "server", "compiler", "kompiler")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "jeed")

    /**
     * A capacity of 37 is exactly 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("Status.Versions").append(')')
                }

    override fun fromJson(reader: JsonReader): Status.Versions {
        // Null here means "not yet seen"; a JSON null value never reaches these locals because it
        // throws on read.
        var jeed: String? = null
        var server: String? = null
        var compiler: String? = null
        var kompiler: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value.
                0 -> jeed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jeed", "jeed", reader)
                1 -> server = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("server", "server", reader)
                2 -> compiler = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compiler", "compiler",
                        reader)
                3 -> kompiler = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kompiler", "kompiler",
                        reader)
            }
        }
        reader.endObject()
        // Missing-key checks run only after endObject, so the whole object is consumed before
        // failing on the first absent key, checked in the order jeed, server, compiler, kompiler.
        return Status.Versions(
            jeed = jeed ?: throw Util.missingProperty("jeed", "jeed", reader),
            server = server ?: throw Util.missingProperty("server", "server", reader),
            compiler = compiler ?: throw Util.missingProperty("compiler", "compiler", reader),
            kompiler = kompiler ?: throw Util.missingProperty("kompiler", "kompiler", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Status.Versions?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jeed")
        stringAdapter.toJson(writer, value_.jeed)
        writer.name("server")
        stringAdapter.toJson(writer, value_.server)
        writer.name("compiler")
        stringAdapter.toJson(writer, value_.compiler)
        writer.name("kompiler")
        stringAdapter.toJson(writer, value_.kompiler)
        writer.endObject()
    }
}
