/*
 * Converts JSON objects to and from TaskArguments using Moshi, with one nested adapter for each of
 * the nine argument groups. Reading walks the object's keys, hands each known key's value to its
 * adapter, and clears one bit in an int mask for each key it sees. When all nine keys appeared,
 * the plain constructor is called; otherwise a reflective constructor that takes the mask fills in
 * defaults for the missing groups. Writing always emits all nine keys in a fixed order.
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

/**
 * JSON adapter for [TaskArguments].
 *
 * @param moshi the [Moshi] instance used to create the JSON adapters for the [TaskArguments]'s properties
 */
internal class TaskArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<TaskArguments>() {
  /**
   * selectName returns a name's position in this list, so this order must match the when branches
   * in fromJson and the bit each branch clears (position n clears bit 1 shl n).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("snippet",
      "compilation",
      "kompilation",
      "checkstyle",
      "ktlint",
      "execution",
      "cexecution",
      "mutations",
      "plugins")

  /**
   * Each adapter is resolved once with no qualifier annotations; the last argument is the property
   * name Moshi can report if resolution or parsing fails.
   */
  private val snippetArgumentsAdapter: JsonAdapter<SnippetArguments> = moshi.adapter(SnippetArguments::class.java,
      emptySet(), "snippet")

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
   * Caches the reflective constructor lookup; if two threads race, each does the lookup and stores
   * an equivalent constructor, so the only cost is repeated work.
   */
  @Volatile
  private var constructorRef: Constructor<TaskArguments>? = null

  /**
   * Returns a fixed label naming the adapted type.
   */
  override fun toString(): String {
    val builder = StringBuilder(35)
    builder.append("GeneratedJsonAdapter(").append("TaskArguments").append(')')
    return builder.toString()
  }

  /**
   * A key whose value is JSON null throws a JsonDataException through Util.unexpectedNull. A
   * repeated key overwrites the earlier value, and clearing its bit again has no effect. Unknown
   * keys are skipped along with their values.
   */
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
    // All bits start set; bit n stays set while the key at options position n is absent. For
    // example, an object with only "snippet" and "execution" ends at -1 and ~1 and ~32 = -34.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A return of -1 means the name is not in options; selectName does not consume it, so the -1
      // branch must skip both the name and the value.
      when (reader.selectName(options)) {
        0 -> {
          val delegate = snippetArgumentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("snippet", "snippet", reader)
          snippet = delegate
          // Clearing this bit tells the default-aware constructor to use the parsed value instead
          // of the property's default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          val delegate = compilationArgumentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("compilation", "compilation", reader)
          compilation = delegate
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          val delegate = kompilationArgumentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("kompilation", "kompilation", reader)
          kompilation = delegate
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          val delegate = checkstyleArgumentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("checkstyle", "checkstyle", reader)
          checkstyle = delegate
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          val delegate = ktLintArgumentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("ktlint", "ktlint", reader)
          ktlint = delegate
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          val delegate = serverSourceExecutionArgumentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("execution", "execution", reader)
          execution = delegate
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          val delegate = containerExecutionArgumentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cexecution", "cexecution", reader)
          cexecution = delegate
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          val delegate = mutationsArgumentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("mutations", "mutations", reader)
          mutations = delegate
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          val delegate = pluginArgumentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("plugins", "plugins", reader)
          plugins = delegate
          mask0 = mask0 and 256.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -512 is -1 with its low nine bits cleared, so this holds only when every key was read. Any
    // other value, such as -34 or an untouched -1 from an empty object, takes the reflective path.
    // A tenth property would move this constant to -1024.
    if (mask0 == -512) {
      // Every local variable was assigned a non-null value on this path, so these casts cannot
      // fail.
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
    } else {
      var localConstructor: Constructor<TaskArguments>? = this.constructorRef
      if (localConstructor == null) {
        // This is the extra constructor Kotlin generates when parameters have defaults. Its Int
        // argument is the mask of parameters that should take their defaults, and the marker type
        // sets it apart from the public constructor.
        localConstructor = TaskArguments::class.java.getDeclaredConstructor(
            SnippetArguments::class.java,
            CompilationArguments::class.java,
            KompilationArguments::class.java,
            CheckstyleArguments::class.java,
            KtLintArguments::class.java,
            ServerSourceExecutionArguments::class.java,
            ContainerExecutionArguments::class.java,
            MutationsArguments::class.java,
            PluginArguments::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The still-null variables are placeholders; the set bits in mask0 make the constructor use
      // defaults in their place. The trailing null fills the marker slot.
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
          null)
    }
  }

  /**
   * Serializes the value but not JSON null; wrapping the adapter with nullSafe handles a null
   * value instead.
   */
  override fun toJson(writer: JsonWriter, value_: TaskArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, one after another, whatever values the
    // properties hold.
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
