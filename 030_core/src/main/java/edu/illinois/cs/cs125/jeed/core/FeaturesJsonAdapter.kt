/*
 * Converts Features objects to and from JSON objects with seven named fields, using Moshi. Reading
 * walks the object once and hands each recognised field to a delegate adapter. It records which
 * fields arrived in a bit mask. The mask then picks between the plain constructor and a defaults
 * constructor found by reflection, which is cached in a field shared across calls. Writing emits
 * all seven fields in a fixed order through the same delegate adapters.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class FeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<Features>() {
    /**
     * The position of each name here is the index selectName returns, and index i also owns bit 1
     * shl i of the read mask. Reordering these names means moving both the when branches and the
     * mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureMap", "featureList", "importList", "typeList",
            "identifierList", "dottedMethodList", "methodList")

    private val featureMapAdapter: JsonAdapter<FeatureMap> = moshi.adapter(FeatureMap::class.java, emptySet(),
            "featureMap")

    private val mutableListOfLocatedFeatureAdapter: JsonAdapter<MutableList<LocatedFeature>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, LocatedFeature::class.java), emptySet(),
            "featureList")

    /**
     * Shared by all five string-set fields when reading and writing, although it is requested
     * under the name importList.
     */
    private val mutableSetOfStringAdapter: JsonAdapter<MutableSet<String>> =
            moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java), emptySet(),
            "importList")

    /**
     * Caches the reflective constructor lookup across calls; Volatile lets a value stored by one
     * thread be seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Features>? = null

    /**
     * Returns a fixed label naming the target type, with no field values.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Features").append(')')
    }

    public override fun fromJson(reader: JsonReader): Features {
        var featureMap: FeatureMap? = null
        var featureList: MutableList<LocatedFeature>? = null
        var importList: MutableSet<String>? = null
        var typeList: MutableSet<String>? = null
        var identifierList: MutableSet<String>? = null
        var dottedMethodList: MutableSet<String>? = null
        var methodList: MutableSet<String>? = null
        // Starts with every bit set; each field read clears its own bit, so a bit still set means
        // that field was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, unlike a missing field, which later falls
                    // back to its default.
                    featureMap = featureMapAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("featureMap", "featureMap", reader)
                    // $mask = $mask and (1 inv).
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    featureList = mutableListOfLocatedFeatureAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("featureList", "featureList", reader)
                    // $mask = $mask and (2 inv).
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    importList = mutableSetOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("importList", "importList", reader)
                    // $mask = $mask and (4 inv).
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    typeList = mutableSetOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("typeList", "typeList", reader)
                    // $mask = $mask and (8 inv).
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    identifierList = mutableSetOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("identifierList", "identifierList", reader)
                    // $mask = $mask and (16 inv).
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    dottedMethodList = mutableSetOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dottedMethodList", "dottedMethodList", reader)
                    // $mask = $mask and (32 inv).
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    methodList = mutableSetOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("methodList", "methodList", reader)
                    // $mask = $mask and (64 inv).
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name, so the reader lands on the
                    // next name or the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning all fields were seen. For example,
        // JSON with only featureMap and featureList gives -1, then -2, then -4, which takes the
        // reflective branch.
        if (mask0 == -128) {
            // All parameters with defaults are set, invoke the constructor directly.
            return Features(featureMap!!, featureList!!, importList!!, typeList!!, identifierList!!,
                    dottedMethodList!!, methodList!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    Features::class.java.getDeclaredConstructor(FeatureMap::class.java,
                    List::class.java, Set::class.java, Set::class.java, Set::class.java, Set::class.java, Set::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Kotlin's defaults constructor uses the declared default for each parameter whose
            // mask bit is still set, so the nulls passed for absent fields are not used. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(featureMap, featureList, importList, typeList, identifierList,
                    dottedMethodList, methodList, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Features?): Unit {
        // Null is rejected rather than written as JSON null; callers who need that wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including empty collections, under the same names the options
        // list matches, so fromJson can read the output back.
        writer.beginObject()
        writer.name("featureMap")
        featureMapAdapter.toJson(writer, value_.featureMap)
        writer.name("featureList")
        mutableListOfLocatedFeatureAdapter.toJson(writer, value_.featureList)
        writer.name("importList")
        mutableSetOfStringAdapter.toJson(writer, value_.importList)
        writer.name("typeList")
        mutableSetOfStringAdapter.toJson(writer, value_.typeList)
        writer.name("identifierList")
        mutableSetOfStringAdapter.toJson(writer, value_.identifierList)
        writer.name("dottedMethodList")
        mutableSetOfStringAdapter.toJson(writer, value_.dottedMethodList)
        writer.name("methodList")
        mutableSetOfStringAdapter.toJson(writer, value_.methodList)
        writer.endObject()
    }
}
