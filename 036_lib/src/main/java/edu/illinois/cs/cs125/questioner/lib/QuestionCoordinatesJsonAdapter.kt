/*
 * Converts QuestionCoordinates to and from a JSON object with the keys published, metadata,
 * testingSettings and validated, handing each value to an adapter taken from the Moshi instance at
 * construction. Reading gathers the fields into locals. It then calls the primary constructor, or,
 * when validated was absent, Kotlin's default-arguments constructor, so the class computes
 * validated from testingSettings itself.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class QuestionCoordinatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuestionCoordinates>() {
  /**
   * The order of these names fixes the indices that selectName returns and that the when branches
   * in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("published", "metadata",
      "testingSettings", "validated")

  private val publishedAdapter: JsonAdapter<Question.Published> =
      moshi.adapter<Question.Published>(Question.Published::class.java, emptySet(), "published")

  private val metadataAdapter: JsonAdapter<Question.Metadata> =
      moshi.adapter<Question.Metadata>(Question.Metadata::class.java, emptySet(), "metadata")

  private val nullableTestingSettingsAdapter: JsonAdapter<Question.TestingSettings?> =
      moshi.adapter<Question.TestingSettings?>(Question.TestingSettings::class.java, emptySet(),
      "testingSettings")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "validated")

  /**
   * Caches the default-arguments constructor after its first reflective lookup; volatile makes a
   * value cached by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionCoordinates>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QuestionCoordinates").append(')')
    }

  override fun fromJson(reader: JsonReader): QuestionCoordinates {
    var published: Question.Published? = null
    var metadata: Question.Metadata? = null
    var testingSettings: Question.TestingSettings? = null
    var validated: Boolean = false
    // A set bit means the matching constructor parameter takes its default; only bit 3, for
    // validated, is ever cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for published or metadata fails here; an absent key is caught only after the
        // object ends.
        0 -> published = publishedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("published",
            "published", reader)
        1 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
            "metadata", reader)
        2 -> testingSettings = nullableTestingSettingsAdapter.fromJson(reader)
        3 -> {
          validated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validated",
              "validated", reader)
          // Clears bit 3 to mark validated as supplied, e.g. -1 becomes 0xfffffff7.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Holds only when validated appeared, so every argument is known and the primary constructor
    // can be used.
    if (mask0 == 0xfffffff7.toInt()) {
      return QuestionCoordinates(
        published = published ?: throw Util.missingProperty("published", "published", reader),
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        testingSettings = testingSettings,
        validated = validated
      )
    }
    // Reached when validated is missing, e.g. with mask -1 the class sets validated to
    // testingSettings != null.
    val constructorRef = this.constructorRef ?:
        QuestionCoordinates::class.java.getDeclaredConstructor(Question.Published::class.java,
        Question.Metadata::class.java, Question.TestingSettings::class.java, Boolean::class.java,
        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return constructorRef.newInstance(
      /* published */published ?: throw Util.missingProperty("published", "published", reader),
      /* metadata */metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
      /* testingSettings */testingSettings,
      /* validated */validated,
      /* mask0 */mask0,
      /* constructorMarker */null
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuestionCoordinates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("published")
    publishedAdapter.toJson(writer, value_.published)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("testingSettings")
    nullableTestingSettingsAdapter.toJson(writer, value_.testingSettings)
    writer.name("validated")
    // Because validated is always written, reading this output back takes the direct-constructor
    // path.
    booleanAdapter.toJson(writer, value_.validated)
    writer.endObject()
  }
}
