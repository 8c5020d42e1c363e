/*
 * Converts Question.TestTestingMutation to and from JSON objects with six named fields, handing
 * each field's value to a per-type adapter taken from the Moshi instance at construction. Reading
 * collects fields into local nullable variables in any order, skips unknown names, then checks the
 * required ones and builds the object. Writing emits all six fields in a fixed order. A bit mask
 * records whether suppressions was present and so picks either the plain constructor or a
 * reflective defaults constructor, which is cached after its first lookup.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Mutation
import java.lang.reflect.Constructor

public class Question_TestTestingMutationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Question.TestTestingMutation>() {
  /**
   * The order of names here fixes the indices that selectName returns, and the when branches in
   * fromJson match on those indices, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deltas", "language",
      "incorrectIndex", "mutation", "testCount", "suppressions")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "deltas")

  private val languageAdapter: JsonAdapter<Language> =
      moshi.adapter(Language::class.java, emptySet(), "language")

  /**
   * Uses the boxed Integer type so a JSON null yields null instead of an error, unlike the Int
   * adapter below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "incorrectIndex")

  private val nullableTypeAdapter: JsonAdapter<Mutation.Type?> =
      moshi.adapter(Mutation.Type::class.java, emptySet(), "mutation")

  /**
   * Adapter for the primitive testCount; a JSON null read through it is rejected with
   * unexpectedNull in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "testCount")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "suppressions")

  @Volatile
  private var constructorRef: Constructor<Question.TestTestingMutation>? = null

  public override fun toString(): String {
    val sb = StringBuilder(50)
    sb.append("GeneratedJsonAdapter(Question.TestTestingMutation)")
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): Question.TestTestingMutation {
    var deltas: List<String>? = null
    var language: Language? = null
    var incorrectIndex: Int? = null
    var mutation: Mutation.Type? = null
    var testCount: Int? = null
    var suppressions: Set<String>? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    // Fields may come in any order, and a name repeated in the JSON overwrites the value read
    // earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field that is present but null throws unexpectedNull here, while one that is
        // absent is only caught after the loop by missingProperty.
        0 -> deltas = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deltas",
            "deltas", reader)
        1 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        2 -> incorrectIndex = nullableIntAdapter.fromJson(reader)
        3 -> mutation = nullableTypeAdapter.fromJson(reader)
        4 -> testCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testCount",
            "testCount", reader)
        5 -> {
          suppressions = setOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("suppressions", "suppressions", reader)
          // 0xffffffdf is all ones except bit 0x20, so this clears bit 5, the slot of
          // suppressions, the sixth parameter.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if suppressions was read, mask0 equals 0xffffffdf and this branch runs with a
    // non-null set, so the cast holds; if it was absent, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xffffffdf.toInt()) {
      return Question.TestTestingMutation(
          deltas = deltas ?: throw Util.missingProperty("deltas", "deltas", reader),
          language = language ?: throw Util.missingProperty("language", "language", reader),
          incorrectIndex = incorrectIndex,
          mutation = mutation,
          testCount = testCount ?: throw Util.missingProperty("testCount", "testCount", reader),
          suppressions = suppressions as Set<String>
      )
    } else {
      // Use the synthetic defaults constructor so missing parameters take their default values.
      val localConstructor: Constructor<Question.TestTestingMutation> = this.constructorRef
          ?: Question.TestTestingMutation::class.java.getDeclaredConstructor(List::class.java,
          Language::class.java, Int::class.javaObjectType, Mutation.Type::class.java,
          Int::class.javaPrimitiveType, Set::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask telling the constructor which
      // parameters take their defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          deltas ?: throw Util.missingProperty("deltas", "deltas", reader),
          language ?: throw Util.missingProperty("language", "language", reader),
          incorrectIndex,
          mutation,
          testCount ?: throw Util.missingProperty("testCount", "testCount", reader),
          suppressions,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the fields in a fixed order regardless of the order in which they were read.
   */
  public override fun toJson(writer: JsonWriter, value_: Question.TestTestingMutation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deltas")
    listOfStringAdapter.toJson(writer, value_.deltas)
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.name("incorrectIndex")
    nullableIntAdapter.toJson(writer, value_.incorrectIndex)
    writer.name("mutation")
    nullableTypeAdapter.toJson(writer, value_.mutation)
    writer.name("testCount")
    intAdapter.toJson(writer, value_.testCount)
    writer.name("suppressions")
    setOfStringAdapter.toJson(writer, value_.suppressions)
    writer.endObject()
  }
}
