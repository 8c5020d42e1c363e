/*
 * Converts a CompletedTasks value to and from a JSON object with twelve known keys, handing each
 * key's value to a Moshi adapter for that key's type. fromJson reads keys in any order into locals
 * and keeps a bitmask of which keys appeared. If all twelve appeared it calls the constructor
 * directly; otherwise it looks up, caches and calls a constructor that also takes that mask.
 * toJson writes the twelve names in one fixed order. The options and adapters are built once per
 * instance in the constructor and only read afterwards.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.CheckstyleResults
import edu.illinois.cs.cs125.jeed.core.ContainerExecutionResults
import edu.illinois.cs.cs125.jeed.core.DisassembleResults
import edu.illinois.cs.cs125.jeed.core.KtLintResults
import edu.illinois.cs.cs125.jeed.core.MutationsResults
import edu.illinois.cs.cs125.jeed.core.Snippet
import edu.illinois.cs.cs125.jeed.core.moshi.CompiledSourceResult
import edu.illinois.cs.cs125.jeed.core.moshi.SourceTaskResults
import edu.illinois.cs.cs125.jeed.core.moshi.TemplatedSourceResult

import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the properties below are initialised to fetch the per-key
 * adapters; the adapter keeps no reference to it.
 */
class CompletedTasksJsonAdapter(moshi: Moshi) : JsonAdapter<CompletedTasks>() {
    /**
     * The position of each name here is the value selectName returns and the case number in
     * fromJson. That position is also the bit cleared in mask0: template is bit 0 and disassemble
     * is bit 11. Reordering this list means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "template",
        "snippet",
        "compilation",
        "kompilation",
        "checkstyle",
        "ktlint",
        "complexity",
        "execution",
        "cexecution",
        "features",
        "mutations",
        "disassemble"
    )

    /**
     * Each adapter is requested with an empty qualifier set, and the trailing string names the key
     * it serves.
     */
    private val nullableTemplatedSourceResultAdapter: JsonAdapter<TemplatedSourceResult?> =
        moshi.adapter(TemplatedSourceResult::class.java, emptySet(), "template")

    private val nullableSnippetAdapter: JsonAdapter<Snippet?> =
        moshi.adapter(Snippet::class.java, emptySet(), "snippet")

    /**
     * This one adapter serves both compilation and kompilation, because both keys hold a
     * CompiledSourceResult.
     */
    private val nullableCompiledSourceResultAdapter: JsonAdapter<CompiledSourceResult?> =
        moshi.adapter(CompiledSourceResult::class.java, emptySet(), "compilation")

    private val nullableCheckstyleResultsAdapter: JsonAdapter<CheckstyleResults?> =
        moshi.adapter(CheckstyleResults::class.java, emptySet(), "checkstyle")

    private val nullableKtLintResultsAdapter: JsonAdapter<KtLintResults?> =
        moshi.adapter(KtLintResults::class.java, emptySet(), "ktlint")

    private val nullableFlatComplexityResultsAdapter: JsonAdapter<FlatComplexityResults?> =
        moshi.adapter(FlatComplexityResults::class.java, emptySet(), "complexity")

    private val nullableSourceTaskResultsAdapter: JsonAdapter<SourceTaskResults?> =
        moshi.adapter(SourceTaskResults::class.java, emptySet(), "execution")

    private val nullableContainerExecutionResultsAdapter: JsonAdapter<ContainerExecutionResults?> =
        moshi.adapter(ContainerExecutionResults::class.java, emptySet(), "cexecution")

    private val nullableFlatFeaturesResultsAdapter: JsonAdapter<FlatFeaturesResults?> =
        moshi.adapter(FlatFeaturesResults::class.java, emptySet(), "features")

    private val nullableMutationsResultsAdapter: JsonAdapter<MutationsResults?> =
        moshi.adapter(MutationsResults::class.java, emptySet(), "mutations")

    private val nullableDisassembleResultsAdapter: JsonAdapter<DisassembleResults?> =
        moshi.adapter(DisassembleResults::class.java, emptySet(), "disassemble")

    /**
     * Holds the reflectively found constructor after its first lookup. Volatile makes a stored
     * value visible to other threads. Two threads racing on the first lookup may each find it and
     * store an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CompletedTasks>? = null

    /**
     * Returns a fixed label naming the handled type; 36 is only the builder's starting capacity.
     */
    override fun toString(): String {
        val builder = StringBuilder(36)
        builder.append("GeneratedJsonAdapter").append('(').append("CompletedTasks").append(')')
        return builder.toString()
    }

    /**
     * Requires the reader to be positioned at a JSON object; other tokens make beginObject throw.
     * Keys absent from the JSON leave their locals null.
     */
    override fun fromJson(reader: JsonReader): CompletedTasks {
        var template: TemplatedSourceResult? = null
        var snippet: Snippet? = null
        var compilation: CompiledSourceResult? = null
        var kompilation: CompiledSourceResult? = null
        var checkstyle: CheckstyleResults? = null
        var ktlint: KtLintResults? = null
        var complexity: FlatComplexityResults? = null
        var execution: SourceTaskResults? = null
        var cexecution: ContainerExecutionResults? = null
        var features: FlatFeaturesResults? = null
        var mutations: MutationsResults? = null
        var disassemble: DisassembleResults? = null
        // Starts with all 32 bits set, and each recognised key clears its own bit. Example: input
        // with only template and execution clears bits 0 and 7, leaving 0xffffff7e.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value are skipped so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears the bit, so the value is passed as an explicit
                    // null rather than left to a default. If a key repeats, the later value
                    // overwrites the earlier one.
                    template = nullableTemplatedSourceResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    snippet = nullableSnippetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    compilation = nullableCompiledSourceResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    kompilation = nullableCompiledSourceResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    checkstyle = nullableCheckstyleResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    ktlint = nullableKtLintResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    complexity = nullableFlatComplexityResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    execution = nullableSourceTaskResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    cexecution = nullableContainerExecutionResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    features = nullableFlatFeaturesResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    mutations = nullableMutationsResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    disassemble = nullableDisassembleResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Bits 12 and up are never touched. This value therefore means exactly that all twelve low
        // bits were cleared, i.e. every key was present. Example: input with only template and
        // execution, giving 0xffffff7e, takes the else branch.
        if (mask0 == 0xfffff000.toInt()) {
            return CompletedTasks(
                template = template,
                snippet = snippet,
                compilation = compilation,
                kompilation = kompilation,
                checkstyle = checkstyle,
                ktlint = ktlint,
                complexity = complexity,
                execution = execution,
                cexecution = cexecution,
                features = features,
                mutations = mutations,
                disassemble = disassemble
            )
        } else {
            // The lookup asks for a constructor taking the twelve property types plus an Int mask
            // and Moshi's constructor marker type. In Kotlin's convention for such a constructor,
            // a set mask bit tells it to use the declared default for that parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            CompletedTasks::class.java.getDeclaredConstructor(
                TemplatedSourceResult::class.java,
                Snippet::class.java,
                CompiledSourceResult::class.java,
                CompiledSourceResult::class.java,
                CheckstyleResults::class.java,
                KtLintResults::class.java,
                FlatComplexityResults::class.java,
                SourceTaskResults::class.java,
                ContainerExecutionResults::class.java,
                FlatFeaturesResults::class.java,
                MutationsResults::class.java,
                DisassembleResults::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Stores the lookup so later calls with missing keys skip the reflection.
                this.constructorRef = it
            }
            // mask0 marks which parameters to default, and null fills the marker slot. The nulls
            // passed at positions whose bit is still set are not the values used for those
            // parameters.
            return localConstructor.newInstance(
                template,
                snippet,
                compilation,
                kompilation,
                checkstyle,
                ktlint,
                complexity,
                execution,
                cexecution,
                features,
                mutations,
                disassemble,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; callers needing null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CompletedTasks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written in the options order, and a null property is handed to its adapter
        // rather than skipped. Whether a null entry actually appears in the output depends on the
        // writer's null handling.
        writer.name("template")
        nullableTemplatedSourceResultAdapter.toJson(writer, value_.template)
        writer.name("snippet")
        nullableSnippetAdapter.toJson(writer, value_.snippet)
        writer.name("compilation")
        nullableCompiledSourceResultAdapter.toJson(writer, value_.compilation)
        writer.name("kompilation")
        nullableCompiledSourceResultAdapter.toJson(writer, value_.kompilation)
        writer.name("checkstyle")
        nullableCheckstyleResultsAdapter.toJson(writer, value_.checkstyle)
        writer.name("ktlint")
        nullableKtLintResultsAdapter.toJson(writer, value_.ktlint)
        writer.name("complexity")
        nullableFlatComplexityResultsAdapter.toJson(writer, value_.complexity)
        writer.name("execution")
        nullableSourceTaskResultsAdapter.toJson(writer, value_.execution)
        writer.name("cexecution")
        nullableContainerExecutionResultsAdapter.toJson(writer, value_.cexecution)
        writer.name("features")
        nullableFlatFeaturesResultsAdapter.toJson(writer, value_.features)
        writer.name("mutations")
        nullableMutationsResultsAdapter.toJson(writer, value_.mutations)
        writer.name("disassemble")
        nullableDisassembleResultsAdapter.toJson(writer, value_.disassemble)
        writer.endObject()
    }
}
