/*
 * Reads and writes LocatedClassOrMethod as JSON, recursing into the nested classes and methods
 * maps through a map adapter whose values are again LocatedClassOrMethod. fromJson records in a
 * bit mask which defaulted fields appeared. When both appeared it calls the constructor directly;
 * otherwise it calls the default-argument constructor, found by reflection and cached in
 * constructorRef.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated Moshi JsonAdapter for [LocatedClassOrMethod]. */
class LocatedClassOrMethodJsonAdapter(moshi: Moshi) : JsonAdapter<LocatedClassOrMethod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "range", "classes", "methods")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * range may be JSON null or absent, and in either case it stays null.
     */
    private val nullableSourceRangeAdapter: JsonAdapter<SourceRange?> =
        moshi.adapter(SourceRange::class.java, emptySet(), "range")

    /**
     * Shared by classes and methods, since both have the same map type.
     */
    private val mutableMapOfStringLocatedClassOrMethodAdapter: JsonAdapter<MutableMap<String, LocatedClassOrMethod>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                LocatedClassOrMethod::class.java
            ),
            emptySet(),
            "classes"
        )

    /**
     * Holds the reflected constructor after the first lookup; volatile so that other threads see
     * it once it is set.
     */
    @Volatile
    private var constructorRef: Constructor<LocatedClassOrMethod>? = null

    override fun fromJson(reader: JsonReader): LocatedClassOrMethod {
        var name: String? = null
        var range: SourceRange? = null
        var classes: MutableMap<String, LocatedClassOrMethod>? = null
        var methods: MutableMap<String, LocatedClassOrMethod>? = null
        // All bits start set, and a set bit tells the default-argument constructor to use that
        // parameter's default. Bit 2 belongs to classes and bit 3 to methods, matching their
        // parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> range = nullableSourceRangeAdapter.fromJson(reader)
                2 -> {
                    classes = mutableMapOfStringLocatedClassOrMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("classes", "classes", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    methods = mutableMapOfStringLocatedClassOrMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("methods", "methods", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted parameters were present, so the primary constructor can be used directly
        if (mask0 == 0xfffffff3.toInt()) {
            return LocatedClassOrMethod(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                range = range,
                classes = classes as MutableMap<String, LocatedClassOrMethod>,
                methods = methods as MutableMap<String, LocatedClassOrMethod>
            )
        } else {
            // The parameter types are those of the primary constructor plus an Int mask and a
            // marker type, the shape of Kotlin's default-argument constructor.
            val localConstructor: Constructor<LocatedClassOrMethod> = this.constructorRef ?: LocatedClassOrMethod::class
                .java.getDeclaredConstructor(
                    String::class.java,
                    SourceRange::class.java,
                    MutableMap::class.java,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: if only classes is present, mask0 is 0xfffffffb. Bit 3 stays set, so
            // methods gets a new empty map from its default, while classes keeps the parsed map.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                range,
                classes,
                methods,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four keys in a fixed order; because classes and methods are always written,
     * reading the output back takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: LocatedClassOrMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("range")
        nullableSourceRangeAdapter.toJson(writer, value.range)
        writer.name("classes")
        mutableMapOfStringLocatedClassOrMethodAdapter.toJson(writer, value.classes)
        writer.name("methods")
        mutableMapOfStringLocatedClassOrMethodAdapter.toJson(writer, value.methods)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LocatedClassOrMethod").append(')')
    }
}
