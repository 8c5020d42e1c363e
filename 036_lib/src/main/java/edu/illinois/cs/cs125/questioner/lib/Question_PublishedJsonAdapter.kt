/*
 * Converts a JSON object to a Question.Published and back, one property per key. Each key name in
 * the options table is matched by its position to a branch in fromJson and to a field adapter
 * fetched once from the Moshi instance. Reading collects every property into a nullable local and
 * rejects explicit nulls for non-nullable properties. When the object closes, missing required
 * properties are rejected. A bit mask then decides between the plain constructor and a cached
 * reflective constructor that fills in defaults for four optional properties. toJson writes all
 * nineteen keys in one fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated [JsonAdapter] for [Question.Published].
 */
public class Question_PublishedJsonAdapter(moshi: Moshi) : JsonAdapter<Question.Published>() {
    /**
     * selectName returns the position of a key in this list, or -1 for any other key, so the order
     * here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentHash",
        "path",
        "author",
        "version",
        "name",
        "type",
        "citation",
        "packageName",
        "klass",
        "languages",
        "descriptions",
        "starters",
        "templateImports",
        "questionerVersion",
        "authorName",
        "tags",
        "kotlinImports",
        "javaTestingImports",
        "kotlinTestingImports"
    )

    /**
     * One adapter serves all eleven String properties; its result is checked for null in fromJson,
     * not here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentHash")

    private val typeAdapter: JsonAdapter<Question.Type> = moshi.adapter(Question.Type::class.java, emptySet(), "type")

    private val nullableCitationAdapter: JsonAdapter<Question.Citation?> = moshi.adapter(Question.Citation::class.java,
        emptySet(), "citation")

    /**
     * Languages is a Set of Language, so the adapter is looked up with a parameterized type built
     * by Types rather than a plain class.
     */
    private val setOfLanguageAdapter: JsonAdapter<Set<Language>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
        Language::class.java), emptySet(), "languages")

    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java),
            emptySet(), "descriptions")

    /**
     * This has the same map type as the adapter above; only the declared Kotlin nullability
     * differs, which lets starters keep a JSON null.
     */
    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java),
            emptySet(), "starters")

    private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
        String::class.java), emptySet(), "templateImports")

    /**
     * Tags are read as a mutable set to match the type the Published constructor takes for that
     * parameter.
     */
    private val mutableSetOfStringAdapter: JsonAdapter<MutableSet<String>> =
            moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java), emptySet(), "tags")

    /**
     * This instance is shared by kotlinImports, javaTestingImports and kotlinTestingImports, and
     * each of them may be null.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(Types.newParameterizedType(Set::class.java,
        String::class.java), emptySet(), "kotlinImports")

    @Volatile
    private var constructorRef: Constructor<Question.Published>? = null

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Question.Published").append(')')
    }

    /**
     * Reads one object in a single pass. If a key appears twice, the later value replaces the
     * earlier one. Keys that are not listed are consumed and ignored.
     */
    public override fun fromJson(reader: JsonReader): Question.Published {
        var contentHash: String? = null
        var path: String? = null
        var author: String? = null
        var version: String? = null
        var name: String? = null
        var type: Question.Type? = null
        var citation: Question.Citation? = null
        var packageName: String? = null
        var klass: String? = null
        var languages: Set<Language>? = null
        var descriptions: Map<Language, String>? = null
        var starters: Map<Language, String>? = null
        var templateImports: Set<String>? = null
        var questionerVersion: String? = null
        var authorName: String? = null
        var tags: MutableSet<String>? = null
        var kotlinImports: Set<String>? = null
        var javaTestingImports: Set<String>? = null
        var kotlinTestingImports: Set<String>? = null
        // Each bit stays set while the matching defaulted parameter is absent.
        var mask0 = -1
        // Fails unless the next token opens an object, so a JSON null or an array here throws
        // instead of yielding a value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Non-nullable properties throw as soon as their value is JSON null, naming the
                // property and the reader's path; an absent key is only caught after the object
                // ends.
                0 -> contentHash = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("contentHash", "contentHash", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                2 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                3 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // Citation and starters accept both null and an absent key, and both end as null
                // because these two have no default to fall back on.
                6 -> citation = nullableCitationAdapter.fromJson(reader)
                7 -> packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageName",
                        "packageName", reader)
                8 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass", reader)
                9 -> languages = setOfLanguageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languages",
                        "languages", reader)
                10 -> descriptions = mapOfLanguageStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("descriptions", "descriptions", reader)
                11 -> starters = nullableMapOfLanguageStringAdapter.fromJson(reader)
                12 -> templateImports = setOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("templateImports", "templateImports", reader)
                13 -> questionerVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("questionerVersion", "questionerVersion", reader)
                14 -> authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
                        "authorName", reader)
                // Tags is the sixteenth constructor parameter, so reading it clears bit 15
                // (0x8000). The bit is cleared only after a non-null value was stored.
                15 -> {
                    tags = mutableSetOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                            "tags", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                // Bits 16, 17 and 18 match kotlinImports, javaTestingImports and
                // kotlinTestingImports. A key that is present clears its bit even when its value
                // is JSON null, so an explicit null reaches the constructor as null and does not
                // pick up the default.
                16 -> {
                    kotlinImports = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    javaTestingImports = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    kotlinTestingImports = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff87fff is -1 with bits 15 to 18 cleared, so it matches only when all four optional
        // keys were read. If only tags appeared, the mask is 0xffff7fff; the else branch then runs
        // and bits 16 to 18 tell the defaults constructor to use defaults for the three import
        // sets.
        if (mask0 == 0xfff87fff.toInt()) {
            // Every defaulted parameter was present, so the primary constructor can be used.
            return Question.Published(
                contentHash = contentHash ?: throw Util.missingProperty("contentHash", "contentHash", reader),
                path = path ?: throw Util.missingProperty("path", "path", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                citation = citation,
                packageName = packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
                klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
                languages = languages ?: throw Util.missingProperty("languages", "languages", reader),
                descriptions = descriptions ?: throw Util.missingProperty("descriptions", "descriptions", reader),
                starters = starters,
                templateImports = templateImports ?: throw Util.missingProperty("templateImports", "templateImports",
                        reader),
                questionerVersion = questionerVersion ?: throw Util.missingProperty("questionerVersion",
                        "questionerVersion", reader),
                authorName = authorName ?: throw Util.missingProperty("authorName", "authorName", reader),
                tags = tags as MutableSet<String>,
                kotlinImports = kotlinImports,
                javaTestingImports = javaTestingImports,
                kotlinTestingImports = kotlinTestingImports
            )
        } else {
            // Some defaulted parameters are missing; go through the synthetic defaults constructor.
            val localConstructor: Constructor<Question.Published> = this.constructorRef
                    ?: Question.Published::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Question.Type::class.java,
                        Question.Citation::class.java,
                        String::class.java,
                        String::class.java,
                        Set::class.java,
                        Map::class.java,
                        Map::class.java,
                        Set::class.java,
                        String::class.java,
                        String::class.java,
                        MutableSet::class.java,
                        Set::class.java,
                        Set::class.java,
                        Set::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments are passed in declaration order, then the mask and a null marker. Nulls in
            // the slots whose bits are set are replaced by defaults; required properties are still
            // checked first and throw missingProperty when absent.
            return localConstructor.newInstance(
                contentHash ?: throw Util.missingProperty("contentHash", "contentHash", reader),
                path ?: throw Util.missingProperty("path", "path", reader),
                author ?: throw Util.missingProperty("author", "author", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                citation,
                packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
                klass ?: throw Util.missingProperty("klass", "klass", reader),
                languages ?: throw Util.missingProperty("languages", "languages", reader),
                descriptions ?: throw Util.missingProperty("descriptions", "descriptions", reader),
                starters,
                templateImports ?: throw Util.missingProperty("templateImports", "templateImports", reader),
                questionerVersion ?: throw Util.missingProperty("questionerVersion", "questionerVersion", reader),
                authorName ?: throw Util.missingProperty("authorName", "authorName", reader),
                tags,
                kotlinImports,
                javaTestingImports,
                kotlinTestingImports,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its key in a fixed order. Nullable ones are passed to their
     * adapters unchanged, and whether a null key is written depends on the writer's serializeNulls
     * setting.
     */
    public override fun toJson(writer: JsonWriter, value_: Question.Published?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order here does not need to match the options list, because fromJson matches
        // keys by name.
        writer.beginObject()
        writer.name("contentHash")
        stringAdapter.toJson(writer, value_.contentHash)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("citation")
        nullableCitationAdapter.toJson(writer, value_.citation)
        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("klass")
        stringAdapter.toJson(writer, value_.klass)
        writer.name("languages")
        setOfLanguageAdapter.toJson(writer, value_.languages)
        writer.name("descriptions")
        mapOfLanguageStringAdapter.toJson(writer, value_.descriptions)
        writer.name("starters")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.starters)
        writer.name("templateImports")
        setOfStringAdapter.toJson(writer, value_.templateImports)
        writer.name("questionerVersion")
        stringAdapter.toJson(writer, value_.questionerVersion)
        writer.name("authorName")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("tags")
        mutableSetOfStringAdapter.toJson(writer, value_.tags)
        writer.name("kotlinImports")
        nullableSetOfStringAdapter.toJson(writer, value_.kotlinImports)
        writer.name("javaTestingImports")
        nullableSetOfStringAdapter.toJson(writer, value_.javaTestingImports)
        writer.name("kotlinTestingImports")
        nullableSetOfStringAdapter.toJson(writer, value_.kotlinTestingImports)
        writer.endObject()
    }
}
