/*
 * Holds counted language features and complexity for classes and methods, in forms Moshi can
 * serialize. `FeatureMap` is a `HashMap` from `FeatureName` to a count. `Features` groups that map
 * with a list of located features and sets of names. `FeatureValue` and `ComplexityValue` attach
 * features or a complexity score to a `LocatedClassOrMethod`, and the class-level subclasses
 * default to empty maps and zero.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

/** The language features that are counted. */
enum class FeatureName {
    /**
     * These names are the keys of a `FeatureMap` in JSON, so renaming a constant changes the
     * output; reordering them does not.
     */
    LOCAL_VARIABLE_DECLARATIONS, VARIABLE_ASSIGNMENTS, IF_STATEMENTS, ELSE_STATEMENTS, FOR_LOOPS, ENHANCED_FOR,
    WHILE_LOOPS, DO_WHILE_LOOPS, SWITCH, METHOD, CLASS, INTERFACE, ARRAYS, STRING, RECURSION, LAMBDA_EXPRESSIONS
}

/** How often each feature occurs. */
@JsonClass(generateAdapter = true)
class FeatureMap(map: Map<FeatureName, Int> = mapOf()) : HashMap<FeatureName, Int>(map)

/**
 * Every field defaults to an empty collection, so `Features()` starts blank and is filled in
 * place. The sets keep each import, type, identifier or method name once. `featureList` keeps
 * every occurrence.
 */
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

/**
 * Arguments pass through as `ClassFeatures(methods, classes)` to `FeatureValue(methods, classes)`
 * to `LocatedClassOrMethod(name, range, classes, methods)`, so each map ends up in the slot its
 * name says.
 */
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

/**
 * This class takes methods before classes but hands `ComplexityValue` classes first. It does so by
 * matching names, so both maps reach the superclass as `(classes, methods)`. Unlike
 * `ClassFeatures`, `range` here cannot be null.
 */
@JsonClass(generateAdapter = true)
class ClassComplexity(
    name: String,
    range: SourceRange,
    methods: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
    classes: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
    complexity: Int = 0
) : ComplexityValue(name, range, classes, methods, complexity)
