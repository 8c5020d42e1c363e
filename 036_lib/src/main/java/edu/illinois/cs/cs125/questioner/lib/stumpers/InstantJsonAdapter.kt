package edu.illinois.cs.cs125.questioner.lib.stumpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant

/**
 * JSON adapter for [Instant], which Moshi does not hold: ISO-8601 text such as "2024-01-02T03:04:05Z". Moshi finds no
 * adapter for a platform class by name, so a caller registers it:
 * `Moshi.Builder().add(Instant::class.java, InstantJsonAdapter().nullSafe()).build()`.
 */
class InstantJsonAdapter : JsonAdapter<Instant>() {
  override fun toString(): String = "JsonAdapter(Instant)"

  override fun fromJson(reader: JsonReader): Instant = Instant.parse(reader.nextString())

  override fun toJson(writer: JsonWriter, value_: Instant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.value(value_.toString())
  }
}
