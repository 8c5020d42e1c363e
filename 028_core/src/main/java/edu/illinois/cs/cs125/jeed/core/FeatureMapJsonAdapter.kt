package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Written by hand (no part holds it): reads and writes a [FeatureMap] as a JSON object keyed by feature name. */
class FeatureMapJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureMap>() {
    /**
     * javaObjectType asks for boxed Integer values, which a generic Map type needs.
     */
    private val mapAdapter: JsonAdapter<Map<FeatureName, Int>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, FeatureName::class.java, Int::class.javaObjectType))

    /**
     * A JSON null fails here with a NullPointerException from !!, not with a Moshi
     * JsonDataException.
     */
    override fun fromJson(reader: JsonReader): FeatureMap = FeatureMap(mapAdapter.fromJson(reader)!!)

    override fun toJson(writer: JsonWriter, value_: FeatureMap?) = mapAdapter.toJson(writer, value_)
}
