/*
 * Converts TaskArguments to and from a JSON object with nine keys, handing each key's value to its
 * own Moshi adapter. fromJson reads keys in any order, skips unknown ones and rejects explicit
 * nulls. As it reads, it records in an int bitmask which keys it has seen. If any key is missing,
 * it builds the object through the constructor overload Kotlin uses for default parameter values,
 * looked up by reflection and cached in constructorRef for later calls. toJson always writes all
 * nine keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.CheckstyleArguments
import edu.illinois.cs.cs125.jeed.core.CompilationArguments
import edu.illinois.cs.cs125.jeed.core.ContainerExecutionArguments
import edu.illinois.cs.cs125.jeed.core.KompilationArguments
import edu.illinois.cs.cs125.jeed.core.KtLintArguments
import edu.illinois.cs.cs125.jeed.core.MutationsArguments
import edu.illinois.cs.cs125.jeed.core.SnippetArguments
import java.lang.reflect.Constructor

class TaskArgumentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TaskArguments>() {
  /**
   * selectName returns the position of the matched key in this list. That position picks the
   * branch in fromJson and the mask bit it clears, so reordering this list breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("snippet", "compilation", "kompilation",
      "checkstyle", "ktlint", "execution", "cexecution", "mutations", "plugins")

  /**
   * Each nested adapter is resolved once, when this adapter is built, and reused for every read
   * and write.
   */
  private val snippetArgumentsAdapter: JsonAdapter<SnippetArguments> =
      moshi.adapter(SnippetArguments::class.java, emptySet(), "snippet")

  private val compilationArgumentsAdapter: JsonAdapter<CompilationArguments> =
      moshi.adapter(CompilationArguments::class.java, emptySet(), "compilation")

  private val kompilationArgumentsAdapter: JsonAdapter<KompilationArguments> =
      moshi.adapter(KompilationArguments::class.java, emptySet(), "kompilation")

  private val checkstyleArgumentsAdapter: JsonAdapter<CheckstyleArguments> =
      moshi.adapter(CheckstyleArguments::class.java, emptySet(), "checkstyle")

  private val ktLintArgumentsAdapter: JsonAdapter<KtLintArguments> =
      moshi.adapter(KtLintArguments::class.java, emptySet(), "ktlint")

  private val serverSourceExecutionArgumentsAdapter: JsonAdapter<ServerSourceExecutionArguments> =
      moshi.adapter(ServerSourceExecutionArguments::class.java, emptySet(), "execution")

  private val containerExecutionArgumentsAdapter: JsonAdapter<ContainerExecutionArguments> =
      moshi.adapter(ContainerExecutionArguments::class.java, emptySet(), "cexecution")

  private val mutationsArgumentsAdapter: JsonAdapter<MutationsArguments> =
      moshi.adapter(MutationsArguments::class.java, emptySet(), "mutations")

  private val pluginArgumentsAdapter: JsonAdapter<PluginArguments> =
      moshi.adapter(PluginArguments::class.java, emptySet(), "plugins")

  /**
   * Starts null and is filled on the first fromJson call that is missing a key. Volatile makes
   * that write visible to other threads. Two threads racing on the first call would each look up
   * the same constructor, and either one may be stored.
   */
  @Volatile
  private var constructorRef: Constructor<TaskArguments>? = null

  /**
   * The builder capacity of 35 equals the length of the returned text: 21 characters for the
   * prefix, 13 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TaskArguments").append(')')
  }

  override fun fromJson(reader: JsonReader): TaskArguments {
    var snippet: SnippetArguments? = null
    var compilation: CompilationArguments? = null
    var kompilation: KompilationArguments? = null
    var checkstyle: CheckstyleArguments? = null
    var ktlint: KtLintArguments? = null
    var execution: ServerSourceExecutionArguments? = null
    var cexecution: ContainerExecutionArguments? = null
    var mutations: MutationsArguments? = null
    var plugins: PluginArguments? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next selectName would land on
          // this key's value instead of the next key.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for this key throws instead of falling back to a default. If the key
          // appears twice, the later value replaces the earlier one and the bit stays cleared.
          snippet = snippetArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snippet",
              "snippet", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          compilation = compilationArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compilation", "compilation", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          kompilation = kompilationArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kompilation", "kompilation", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          checkstyle = checkstyleArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkstyle", "checkstyle", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          ktlint = ktLintArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ktlint", "ktlint", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          execution = serverSourceExecutionArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("execution", "execution", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          cexecution = containerExecutionArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cexecution", "cexecution", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          mutations = mutationsArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutations", "mutations", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          plugins = pluginArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plugins", "plugins", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
      }
    }
    reader.endObject()
    // All fields present: call the primary constructor directly.
    if (mask0 == 0xfffffe00.toInt()) {
      return TaskArguments(
          snippet as SnippetArguments,
          compilation as CompilationArguments,
          kompilation as KompilationArguments,
          checkstyle as CheckstyleArguments,
          ktlint as KtLintArguments,
          execution as ServerSourceExecutionArguments,
          cexecution as ContainerExecutionArguments,
          mutations as MutationsArguments,
          plugins as PluginArguments
      )
    }
    // getDeclaredConstructor throws NoSuchMethodException if TaskArguments has no constructor with
    // this parameter list. The trailing Int and marker parameters mark it as the defaults-filling
    // overload.
    val localConstructor: Constructor<TaskArguments> = constructorRef ?:
        TaskArguments::class.java.getDeclaredConstructor(SnippetArguments::class.java,
            CompilationArguments::class.java, KompilationArguments::class.java,
            CheckstyleArguments::class.java, KtLintArguments::class.java,
            ServerSourceExecutionArguments::class.java, ContainerExecutionArguments::class.java,
            MutationsArguments::class.java, PluginArguments::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
    }
    // Absent properties are passed as null. Kotlin's defaults overload treats each parameter whose
    // mask bit is still set as absent and uses that parameter's default value. The final null
    // fills the marker parameter.
    return localConstructor.newInstance(
          snippet,
          compilation,
          kompilation,
          checkstyle,
          ktlint,
          execution,
          cexecution,
          mutations,
          plugins,
          mask0,
        null
      )
  }

  override fun toJson(writer: JsonWriter, value_: TaskArguments?) {
      // The nullSafe() wrapper handles a null TaskArguments before this method is reached, so a
      // bare call with null fails here.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every key is written even when its value equals a default, so output from toJson read back
      // by fromJson always takes the direct-constructor path.
      writer.beginObject()
      writer.name("snippet")
      snippetArgumentsAdapter.toJson(writer, value_.snippet)
      writer.name("compilation")
      compilationArgumentsAdapter.toJson(writer, value_.compilation)
      writer.name("kompilation")
      kompilationArgumentsAdapter.toJson(writer, value_.kompilation)
      writer.name("checkstyle")
      checkstyleArgumentsAdapter.toJson(writer, value_.checkstyle)
      writer.name("ktlint")
      ktLintArgumentsAdapter.toJson(writer, value_.ktlint)
      writer.name("execution")
      serverSourceExecutionArgumentsAdapter.toJson(writer, value_.execution)
      writer.name("cexecution")
      containerExecutionArgumentsAdapter.toJson(writer, value_.cexecution)
      writer.name("mutations")
      mutationsArgumentsAdapter.toJson(writer, value_.mutations)
      writer.name("plugins")
      pluginArgumentsAdapter.toJson(writer, value_.plugins)
      writer.endObject()
  }
}
