/*
 * Converts between JSON objects and RequestJson values with Moshi, delegating each property to an
 * adapter fetched once from the Moshi instance at construction. fromJson walks the object's names,
 * parses recognised ones into locals and skips the rest. It then builds RequestJson through the
 * primary constructor, or, when checkForSnippet was absent, through the defaults-aware constructor
 * found by reflection and cached in constructorRef. toJson writes the same seven names in a fixed
 * order.
 */
package edu.illinois.cs.cs125.jeed.server.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.server.FlatSource
import edu.illinois.cs.cs125.jeed.core.server.Task
import edu.illinois.cs.cs125.jeed.core.server.TaskArguments
import java.lang.reflect.Constructor

class RequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RequestJson>() {
    /**
     * selectName returns a name's position in this list, so the numbered branches in fromJson
     * depend on this exact order; reordering names without reordering branches would send values
     * to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sources",
            "templates",
            "snippet",
            "tasks",
            "arguments",
            "label",
            "checkForSnippet"
        )

    /**
     * One adapter serves both sources and templates because they share a type; the trailing name
     * argument only labels errors if the lookup fails.
     */
    private val nullableListOfFlatSourceAdapter: JsonAdapter<List<FlatSource>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlatSource::class.java),
            emptySet(), "sources")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "snippet")

    private val setOfTaskAdapter: JsonAdapter<Set<Task>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, Task::class.java), emptySet(),
            "tasks")

    private val nullableTaskArgumentsAdapter: JsonAdapter<TaskArguments?> =
        moshi.adapter(TaskArguments::class.java, emptySet(), "arguments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "checkForSnippet")

    /**
     * Looking up the defaults-aware constructor by reflection is costly, so it is cached here;
     * volatile makes a stored reference visible to other threads, and concurrent first calls at
     * worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RequestJson>? = null

    /**
     * Capacity 33 is the exact length of the result: 21 for the prefix, 11 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RequestJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestJson {
        var sources: List<FlatSource>? = null
        var templates: List<FlatSource>? = null
        var snippet: String? = null
        var tasks: Set<Task>? = null
        var arguments: TaskArguments? = null
        var label: String? = null
        var checkForSnippet: Boolean? = null
        // Every bit starts set, meaning "use the default". Only bit 6 (0x40) is ever cleared, when
        // checkForSnippet appears, even as an explicit JSON null, so an explicit null overrides
        // the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sources = nullableListOfFlatSourceAdapter.fromJson(reader)
                1 -> templates = nullableListOfFlatSourceAdapter.fromJson(reader)
                2 -> snippet = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for tasks or label fails here with unexpectedNull, while
                // an absent one fails after the loop with missingProperty; a repeated name simply
                // overwrites the earlier value.
                3 -> tasks = setOfTaskAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tasks", "tasks", reader)
                4 -> arguments = nullableTaskArgumentsAdapter.fromJson(reader)
                5 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                    "label", reader)
                6 -> {
                    checkForSnippet = nullableBooleanAdapter.fromJson(reader)
                    // Mark checkForSnippet as present so its default value is not used
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffbf is -1 with bit 6 cleared, so this branch runs only when checkForSnippet was
        // present and no default is needed.
        if (mask0 == 0xffffffbf.toInt()) {
            return RequestJson(
                sources = sources,
                templates = templates,
                snippet = snippet,
                tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader),
                arguments = arguments,
                label = label ?: throw Util.missingProperty("label", "label", reader),
                checkForSnippet = checkForSnippet
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This parameter list must match the constructor Kotlin emits for default
                // arguments: the seven properties, an Int mask and the marker type. Any change to
                // RequestJson's properties must be mirrored here.
                localConstructor = RequestJson::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Set::class.java,
                    TaskArguments::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // Bits still set in mask0 tell this constructor to substitute the declared default for
            // each parameter that has one; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                sources,
                templates,
                snippet,
                tasks ?: throw Util.missingProperty("tasks", "tasks", reader),
                arguments,
                label ?: throw Util.missingProperty("label", "label", reader),
                checkForSnippet,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is refused rather than written. For null properties the name is still written,
     * and the writer's serializeNulls setting decides whether a null follows.
     */
    override fun toJson(writer: JsonWriter, value_: RequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("sources")
        nullableListOfFlatSourceAdapter.toJson(writer, value_.sources)
        writer.name("templates")
        nullableListOfFlatSourceAdapter.toJson(writer, value_.templates)
        writer.name("snippet")
        nullableStringAdapter.toJson(writer, value_.snippet)
        writer.name("tasks")
        setOfTaskAdapter.toJson(writer, value_.tasks)
        writer.name("arguments")
        nullableTaskArgumentsAdapter.toJson(writer, value_.arguments)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("checkForSnippet")
        nullableBooleanAdapter.toJson(writer, value_.checkForSnippet)
        writer.endObject()
    }
}
