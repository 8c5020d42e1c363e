/*
 * A Moshi adapter that turns FailedTasks, a set of per-task failure slots, into one JSON object
 * and back. Reading starts from a fresh FailedTasks and sets only the fields whose keys appear, so
 * absent keys keep whatever that constructor starts with. Writing emits the twelve keys in a fixed
 * order. Whether keys with null values appear depends on the JsonWriter's serializeNulls setting.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import edu.illinois.cs.cs125.jeed.core.CheckstyleFailed
import edu.illinois.cs.cs125.jeed.core.CompilationFailed
import edu.illinois.cs.cs125.jeed.core.ComplexityFailed
import edu.illinois.cs.cs125.jeed.core.DisassembleFailedResult
import edu.illinois.cs.cs125.jeed.core.FeaturesFailed
import edu.illinois.cs.cs125.jeed.core.KtLintFailed
import edu.illinois.cs.cs125.jeed.core.MutationsFailed
import edu.illinois.cs.cs125.jeed.core.SnippetTransformationFailed
import edu.illinois.cs.cs125.jeed.core.TemplatingFailed
import edu.illinois.cs.cs125.jeed.core.moshi.ExecutionFailedResult

/**
 * Written by hand (no part holds it): FailedTasks as an object with the twelve keys of the class, each optional and
 * nullable. Each failure read is recorded in the mutable field of a fresh FailedTasks().
 */
public class FailedTasksJsonAdapter(moshi: Moshi) : JsonAdapter<FailedTasks>() {
  /**
   * The order of these names fixes the indices 0 to 11 used in fromJson. A new key must be
   * appended here with a matching branch below; inserting it in the middle would shift every later
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("template", "snippet", "compilation", "kompilation", "checkstyle", "ktlint", "complexity", "execution", "cexecution", "features", "mutations", "disassemble")
  /**
   * There are ten adapters for twelve keys because compilation and kompilation share the
   * CompilationFailed adapter and execution and cexecution share the ExecutionFailedResult
   * adapter. nullSafe() lets a JSON null read as null and write as null.
   */
  private val nullableTemplatingFailedAdapter: JsonAdapter<TemplatingFailed?> = moshi.adapter(TemplatingFailed::class.java).nullSafe()
  private val nullableSnippetTransformationFailedAdapter: JsonAdapter<SnippetTransformationFailed?> = moshi.adapter(SnippetTransformationFailed::class.java).nullSafe()
  private val nullableCompilationFailedAdapter: JsonAdapter<CompilationFailed?> = moshi.adapter(CompilationFailed::class.java).nullSafe()
  private val nullableCheckstyleFailedAdapter: JsonAdapter<CheckstyleFailed?> = moshi.adapter(CheckstyleFailed::class.java).nullSafe()
  private val nullableKtLintFailedAdapter: JsonAdapter<KtLintFailed?> = moshi.adapter(KtLintFailed::class.java).nullSafe()
  private val nullableComplexityFailedAdapter: JsonAdapter<ComplexityFailed?> = moshi.adapter(ComplexityFailed::class.java).nullSafe()
  private val nullableExecutionFailedResultAdapter: JsonAdapter<ExecutionFailedResult?> = moshi.adapter(ExecutionFailedResult::class.java).nullSafe()
  private val nullableFeaturesFailedAdapter: JsonAdapter<FeaturesFailed?> = moshi.adapter(FeaturesFailed::class.java).nullSafe()
  private val nullableMutationsFailedAdapter: JsonAdapter<MutationsFailed?> = moshi.adapter(MutationsFailed::class.java).nullSafe()
  private val nullableDisassembleFailedResultAdapter: JsonAdapter<DisassembleFailedResult?> = moshi.adapter(DisassembleFailedResult::class.java).nullSafe()

  public override fun toString(): String = "GeneratedJsonAdapter(FailedTasks)"

  public override fun fromJson(reader: JsonReader): FailedTasks {
    // Fields are set one at a time as their keys arrive, so a key that appears twice keeps the
    // last value read.
    val failedTasks = FailedTasks()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null in the input clears this slot rather than being skipped.
        0 -> failedTasks.template = nullableTemplatingFailedAdapter.fromJson(reader)
        1 -> failedTasks.snippet = nullableSnippetTransformationFailedAdapter.fromJson(reader)
        2 -> failedTasks.compilation = nullableCompilationFailedAdapter.fromJson(reader)
        3 -> failedTasks.kompilation = nullableCompilationFailedAdapter.fromJson(reader)
        4 -> failedTasks.checkstyle = nullableCheckstyleFailedAdapter.fromJson(reader)
        5 -> failedTasks.ktlint = nullableKtLintFailedAdapter.fromJson(reader)
        6 -> failedTasks.complexity = nullableComplexityFailedAdapter.fromJson(reader)
        7 -> failedTasks.execution = nullableExecutionFailedResultAdapter.fromJson(reader)
        8 -> failedTasks.cexecution = nullableExecutionFailedResultAdapter.fromJson(reader)
        9 -> failedTasks.features = nullableFeaturesFailedAdapter.fromJson(reader)
        10 -> failedTasks.mutations = nullableMutationsFailedAdapter.fromJson(reader)
        11 -> failedTasks.disassemble = nullableDisassembleFailedResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys and their values are consumed and dropped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return failedTasks
  }

  public override fun toJson(writer: JsonWriter, value_: FailedTasks?) {
    if (value_ == null) {
      // A null FailedTasks is refused; only the slots inside it may be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options list.
    writer.name("template")
    nullableTemplatingFailedAdapter.toJson(writer, value_.template)
    writer.name("snippet")
    nullableSnippetTransformationFailedAdapter.toJson(writer, value_.snippet)
    writer.name("compilation")
    nullableCompilationFailedAdapter.toJson(writer, value_.compilation)
    writer.name("kompilation")
    nullableCompilationFailedAdapter.toJson(writer, value_.kompilation)
    writer.name("checkstyle")
    nullableCheckstyleFailedAdapter.toJson(writer, value_.checkstyle)
    writer.name("ktlint")
    nullableKtLintFailedAdapter.toJson(writer, value_.ktlint)
    writer.name("complexity")
    nullableComplexityFailedAdapter.toJson(writer, value_.complexity)
    writer.name("execution")
    nullableExecutionFailedResultAdapter.toJson(writer, value_.execution)
    writer.name("cexecution")
    nullableExecutionFailedResultAdapter.toJson(writer, value_.cexecution)
    writer.name("features")
    nullableFeaturesFailedAdapter.toJson(writer, value_.features)
    writer.name("mutations")
    nullableMutationsFailedAdapter.toJson(writer, value_.mutations)
    writer.name("disassemble")
    nullableDisassembleFailedResultAdapter.toJson(writer, value_.disassemble)
    writer.endObject()
  }
}
