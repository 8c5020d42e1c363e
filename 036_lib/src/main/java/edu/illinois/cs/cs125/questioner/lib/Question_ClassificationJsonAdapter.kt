/*
 * Maps Question.Classification to and from a JSON object of five maps keyed by Language: features,
 * line counts, complexity, and the optional recursive-method and loaded-class sets. Each map type
 * gets its own Moshi adapter, built once from a parameterized Map type. fromJson requires the
 * first three keys and rejects an explicit null for them, while the last two may be null or
 * absent. mask0 records which of those two arrived, and that decides between the direct
 * constructor and a cached reflected defaults constructor. toJson emits all five keys in the order
 * of the options list.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.jeed.core.LineCounts
import java.lang.reflect.Constructor

public class Question_ClassificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question.Classification>() {
  /**
   * selectName returns the position in this list, so the when branches 0 to 4 must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("featuresByLanguage",
      "lineCounts", "complexity", "recursiveMethodsByLanguage", "loadedClassesByLanguage")

  private val mapOfLanguageFeaturesAdapter: JsonAdapter<Map<Language, Features>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      Features::class.java), emptySet(), "featuresByLanguage")

  private val mapOfLanguageLineCountsAdapter: JsonAdapter<Map<Language, LineCounts>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      LineCounts::class.java), emptySet(), "lineCounts")

  /**
   * Int::class.javaObjectType requests boxed Integer values, because map values are objects and
   * not primitive int.
   */
  private val mapOfLanguageIntAdapter: JsonAdapter<Map<Language, Int>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      Int::class.javaObjectType), emptySet(), "complexity")

  /**
   * This adapter's result is allowed to be null and is stored as is, whereas a null from one of
   * the three required maps throws unexpectedNull.
   */
  private val nullableMapOfLanguageSetOfMethodInfoAdapter:
      JsonAdapter<Map<Language, Set<ResourceMonitoringResults.MethodInfo>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      Types.newParameterizedType(Set::class.java, ResourceMonitoringResults.MethodInfo::class.java)),
      emptySet(), "recursiveMethodsByLanguage")

  private val nullableMapOfLanguageSetOfStringAdapter: JsonAdapter<Map<Language, Set<String>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      Types.newParameterizedType(Set::class.java, String::class.java)), emptySet(),
      "loadedClassesByLanguage")

  @Volatile
  private var constructorRef: Constructor<Question.Classification>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("Question.Classification").append(')') }

  override fun fromJson(reader: JsonReader): Question.Classification {
    var featuresByLanguage: Map<Language, Features>? = null
    var lineCounts: Map<Language, LineCounts>? = null
    var complexity: Map<Language, Int>? = null
    var recursiveMethodsByLanguage: Map<Language, Set<ResourceMonitoringResults.MethodInfo>>? = null
    var loadedClassesByLanguage: Map<Language, Set<String>>? = null
    // Bit 8 tracks recursiveMethodsByLanguage and bit 16 tracks loadedClassesByLanguage. Each
    // stays set until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> featuresByLanguage = mapOfLanguageFeaturesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("featuresByLanguage", "featuresByLanguage", reader)
        1 -> lineCounts = mapOfLanguageLineCountsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lineCounts", "lineCounts", reader)
        2 -> complexity = mapOfLanguageIntAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("complexity", "complexity", reader)
        3 -> {
          recursiveMethodsByLanguage = nullableMapOfLanguageSetOfMethodInfoAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          loadedClassesByLanguage = nullableMapOfLanguageSetOfStringAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 8 and 16 cleared, which means both optional keys were present,
    // even if their values were null.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Question.Classification(
        featuresByLanguage = featuresByLanguage ?: throw
            Util.missingProperty("featuresByLanguage", "featuresByLanguage", reader),
        lineCounts = lineCounts ?: throw Util.missingProperty("lineCounts", "lineCounts", reader),
        complexity = complexity ?: throw Util.missingProperty("complexity", "complexity", reader),
        recursiveMethodsByLanguage = recursiveMethodsByLanguage,
        loadedClassesByLanguage = loadedClassesByLanguage
      )
    }
    // Any other mask lands here. For example, when only loadedClassesByLanguage is missing, mask0
    // is 0xfffffff7 with bit 16 still set. This constructor takes the five maps, the mask and a
    // marker, so Classification fills in the default for the missing map.
    val localConstructor: Constructor<Question.Classification> = this.constructorRef ?:
        Question.Classification::class.java.getDeclaredConstructor(Map::class.java, Map::class.java,
        Map::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The required maps are checked again here, so a missing featuresByLanguage, lineCounts or
    // complexity throws missingProperty before any instance is created.
    return localConstructor.newInstance(
        featuresByLanguage ?: throw Util.missingProperty("featuresByLanguage", "featuresByLanguage",
            reader),
        lineCounts ?: throw Util.missingProperty("lineCounts", "lineCounts", reader),
        complexity ?: throw Util.missingProperty("complexity", "complexity", reader),
        recursiveMethodsByLanguage,
        loadedClassesByLanguage,
        mask0,
        null
    )
  }

  /**
   * Writes every property in the options order whatever its value. A null Classification is
   * rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Question.Classification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featuresByLanguage")
    mapOfLanguageFeaturesAdapter.toJson(writer, value_.featuresByLanguage)
    writer.name("lineCounts")
    mapOfLanguageLineCountsAdapter.toJson(writer, value_.lineCounts)
    writer.name("complexity")
    mapOfLanguageIntAdapter.toJson(writer, value_.complexity)
    writer.name("recursiveMethodsByLanguage")
    nullableMapOfLanguageSetOfMethodInfoAdapter.toJson(writer, value_.recursiveMethodsByLanguage)
    writer.name("loadedClassesByLanguage")
    nullableMapOfLanguageSetOfStringAdapter.toJson(writer, value_.loadedClassesByLanguage)
    writer.endObject()
  }
}
