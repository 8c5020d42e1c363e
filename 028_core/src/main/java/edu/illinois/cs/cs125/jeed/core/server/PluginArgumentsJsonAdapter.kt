/*
 * A Moshi adapter for PluginArguments, which has no properties. Every incoming object, whatever
 * its keys, reads back as a new PluginArguments(), and every instance writes as {}. Input that is
 * not a JSON object fails at beginObject.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Written by hand (no part holds it): PluginArguments as an object whose keys are all skipped. */
@Suppress("UNUSED_PARAMETER")
public class PluginArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<PluginArguments>() {
  public override fun toString(): String = "GeneratedJsonAdapter(PluginArguments)"

  public override fun fromJson(reader: JsonReader): PluginArguments {
    reader.beginObject()
    while (reader.hasNext()) {
      // Each name and its value are consumed so that the reader reaches endObject.
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    return PluginArguments()
  }

  public override fun toJson(writer: JsonWriter, value_: PluginArguments?) {
    // As in the other adapters, a null value must be handled by nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
