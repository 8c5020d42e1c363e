/*
 * Converts CompilationArguments to and from a JSON object with eight named fields, using one
 * shared Moshi adapter for each value type. fromJson reads the fields in any order into locals and
 * records in a bitmask which ones appeared. It then builds the object either directly or through
 * Kotlin's default-argument constructor, so absent fields take their declared defaults. The file
 * manager and class loader parameters are never read or written, so they always come from their
 * defaults.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import javax.tools.JavaFileManager

public class CompilationArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<CompilationArguments>() {
    /**
     * selectName returns a name's position in this list, so this order must match the when
     * branches in fromJson; names not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wError", "Xlint", "enablePreview",
            "useCache", "waitForCache", "isolatedClassLoader", "parameters", "debugInfo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "wError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Xlint")

    /**
     * Built from the boxed Boolean type so a JSON null for useCache is returned as null, whereas
     * the other boolean fields throw on null in fromJson.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "useCache")

    /**
     * Holds the reflective default-argument constructor after its first lookup; volatile publishes
     * it to other threads, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompilationArguments>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompilationArguments)"

    override fun fromJson(reader: JsonReader): CompilationArguments {
        var wError: Boolean = false
        var Xlint: String? = null
        var enablePreview: Boolean = false
        var useCache: Boolean? = null
        var waitForCache: Boolean = false
        var isolatedClassLoader: Boolean = false
        var parameters: Boolean = false
        var debugInfo: Boolean = false
        // Starts with all bits set, and each field read clears its bit. A bit still set tells the
        // default-argument constructor to use that parameter's default. Bits follow constructor
        // parameter positions, which is why useCache is 0x20: 0x8 and 0x10 belong to the file
        // manager and class loader.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null for a non-nullable field throws instead of falling back to the
                    // default; a repeated key overwrites the earlier value.
                    wError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wError",
                            "wError", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    Xlint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Xlint", "Xlint",
                            reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    enablePreview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "enablePreview", "enablePreview", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // An explicit null still clears the bit, so null is passed in place of
                    // useCache's default.
                    useCache = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                4 -> {
                    waitForCache = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitForCache",
                            "waitForCache", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                5 -> {
                    isolatedClassLoader = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isolatedClassLoader", "isolatedClassLoader", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                6 -> {
                    parameters = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters",
                            "parameters", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                7 -> {
                    debugInfo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debugInfo",
                            "debugInfo", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every serialized property was present, so only the non-serialized ones keep their defaults
        if (mask0 == 0x3e7.inv()) {
            // Xlint!! holds here because bit 0x2 is cleared only after a non-null Xlint was read.
            return CompilationArguments(wError = wError, Xlint = Xlint!!, enablePreview = enablePreview,
                    useCache = useCache, waitForCache = waitForCache, isolatedClassLoader = isolatedClassLoader,
                    parameters = parameters, debugInfo = debugInfo)
        } else {
            // Example: {"wError":true} clears only bit 0x1, so mask0 differs from ~0x3e7 and this
            // path runs, with every parameter but wError defaulted. The lookup lists the ten
            // parameter types in order, then the Int mask and marker of Kotlin's default-argument
            // constructor.
            val localConstructor: Constructor<CompilationArguments>? = this.constructorRef ?:
                    CompilationArguments::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, JavaFileManager::class.java,
                    ClassLoader::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            // Locals whose bits are still set, such as a null Xlint, are replaced by defaults. The
            // first two nulls fill the file manager and class loader slots, and the last fills the
            // marker.
            return localConstructor!!.newInstance(wError, Xlint, enablePreview, null, null, useCache,
                    waitForCache, isolatedClassLoader, parameters, debugInfo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompilationArguments?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written whether or not it holds its default value.
        writer.beginObject()
        writer.name("wError")
        booleanAdapter.toJson(writer, value_.wError)
        writer.name("Xlint")
        stringAdapter.toJson(writer, value_.Xlint)
        writer.name("enablePreview")
        booleanAdapter.toJson(writer, value_.enablePreview)
        writer.name("useCache")
        nullableBooleanAdapter.toJson(writer, value_.useCache)
        writer.name("waitForCache")
        booleanAdapter.toJson(writer, value_.waitForCache)
        writer.name("isolatedClassLoader")
        booleanAdapter.toJson(writer, value_.isolatedClassLoader)
        writer.name("parameters")
        booleanAdapter.toJson(writer, value_.parameters)
        writer.name("debugInfo")
        booleanAdapter.toJson(writer, value_.debugInfo)
        writer.endObject()
    }
}
