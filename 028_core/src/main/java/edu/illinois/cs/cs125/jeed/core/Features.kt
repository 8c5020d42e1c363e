package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** The language features that are counted. */
enum class FeatureName {
    LOCAL_VARIABLE_DECLARATIONS, VARIABLE_ASSIGNMENTS, IF_STATEMENTS, ELSE_STATEMENTS, FOR_LOOPS, ENHANCED_FOR,
    WHILE_LOOPS, DO_WHILE_LOOPS, SWITCH, METHOD, CLASS, INTERFACE, ARRAYS, STRING, RECURSION, LAMBDA_EXPRESSIONS
}

/** How often each feature occurs. */
@JsonClass(generateAdapter = true)
class FeatureMap(map: Map<FeatureName, Int> = mapOf()) : HashMap<FeatureName, Int>(map)

/** Reads and writes a [FeatureMap] as a JSON object keyed by feature name. */
class FeatureMapJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureMap>() {
    private val mapAdapter: JsonAdapter<Map<FeatureName, Int>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, FeatureName::class.java, Integer::class.java))

    override fun fromJson(reader: JsonReader): FeatureMap = FeatureMap(mapAdapter.fromJson(reader)!!)

    override fun toJson(writer: JsonWriter, value_: FeatureMap?) = mapAdapter.toJson(writer, value_)
}

@JsonClass(generateAdapter = true)
class Features(
    val featureMap: FeatureMap = FeatureMap(),
    val featureList: MutableList<LocatedFeature> = mutableListOf(),
    val importList: MutableSet<String> = mutableSetOf(),
    val typeList: MutableSet<String> = mutableSetOf(),
    val identifierList: MutableSet<String> = mutableSetOf(),
    val dottedMethodList: MutableSet<String> = mutableSetOf(),
    val methodList: MutableSet<String> = mutableSetOf()
)

/** A class or method with its features; note the order: methods before classes. */
open class FeatureValue(
    name: String,
    range: SourceRange?,
    methods: MutableMap<String, LocatedClassOrMethod>,
    classes: MutableMap<String, LocatedClassOrMethod>,
    val features: Features
) : LocatedClassOrMethod(name, range, classes, methods)

@JsonClass(generateAdapter = true)
class ClassFeatures(
    name: String,
    range: SourceRange?,
    methods: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
    classes: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
    features: Features = Features()
) : FeatureValue(name, range, methods, classes, features)

/** A compilation unit (source file) with its features. */
class UnitFeatures(val name: String, val range: SourceRange?, val features: Features)

/** A class or method with its complexity; note the order: classes before methods. */
open class ComplexityValue(
    name: String,
    range: SourceRange?,
    classes: MutableMap<String, LocatedClassOrMethod>,
    methods: MutableMap<String, LocatedClassOrMethod>,
    val complexity: Int
) : LocatedClassOrMethod(name, range, classes, methods)

@JsonClass(generateAdapter = true)
class ClassComplexity(
    name: String,
    range: SourceRange,
    methods: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
    classes: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
    complexity: Int = 0
) : ComplexityValue(name, range, classes, methods, complexity)
