/*
 * Converts Status objects to and from JSON objects with Moshi, passing each property to an adapter
 * looked up once when this adapter is built. fromJson matches each key against a fixed name table
 * and records which keys arrived in a bitmask. If every key was present it calls the Status
 * constructor directly; otherwise it reflectively calls Kotlin's default-argument constructor with
 * that mask. toJson writes all eight properties in one fixed order.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.server.Task
import edu.illinois.cs.cs125.jeed.server.Status.Cache
import edu.illinois.cs.cs125.jeed.server.Status.Counts
import edu.illinois.cs.cs125.jeed.server.Status.Resources
import edu.illinois.cs.cs125.jeed.server.Status.Versions
import java.lang.reflect.Constructor
import java.time.Instant

class StatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Status>() {
  /**
   * The order here sets the index selectName returns. The when branches in fromJson and the mask
   * bits (index n clears bit 1 shl n) must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tasks", "started", "hostname",
      "lastRequest", "versions", "counts", "cache", "resources")
  private val setOfTaskAdapter: JsonAdapter<Set<Task>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
      Task::class.java), kotlin.collections.emptySet(), "tasks")
  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      kotlin.collections.emptySet(), "started")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "hostname")
  /**
   * This is the same Instant lookup as instantAdapter, typed as nullable because lastRequest is
   * the only property fromJson allows to be null.
   */
  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, kotlin.collections.emptySet(), "lastRequest")
  private val versionsAdapter: JsonAdapter<Versions> = moshi.adapter(Versions::class.java,
      kotlin.collections.emptySet(), "versions")
  private val countsAdapter: JsonAdapter<Counts> = moshi.adapter(Counts::class.java,
      kotlin.collections.emptySet(), "counts")
  private val cacheAdapter: JsonAdapter<Cache> = moshi.adapter(Cache::class.java,
      kotlin.collections.emptySet(), "cache")
  private val resourcesAdapter: JsonAdapter<Resources> = moshi.adapter(Resources::class.java,
      kotlin.collections.emptySet(), "resources")

  @Volatile
  private var constructorRef: Constructor<Status>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Status)"

  override fun fromJson(reader: JsonReader): Status {
    var tasks: Set<Task>? = null
    var started: Instant? = null
    var hostname: String? = null
    var lastRequest: Instant? = null
    var versions: Versions? = null
    var counts: Counts? = null
    var cache: Cache? = null
    var resources: Resources? = null
    // All bits start set, and each key read clears its own bit, so any set bit in the low eight
    // marks an absent key. A duplicate key overwrites the earlier value and clears a bit that is
    // already cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property throws here instead of falling back to a
          // default.
          tasks = setOfTaskAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasks", "tasks",
              reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          started = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started",
              "started", reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          hostname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hostname", "hostname",
              reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          // A JSON null is accepted and still clears the bit, so Status receives null rather than
          // its declared default.
          lastRequest = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          versions = versionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versions",
              "versions", reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          counts = countsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counts", "counts",
              reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          cache = cacheAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cache", "cache",
              reader)
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          resources = resourcesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resources",
              "resources", reader)
          mask0 = mask0 and (0x80.inv())
        }
      }
    }
    reader.endObject()
    // True only when all eight keys were present, which lets the direct constructor run without
    // reflection.
    if (mask0 == 0xff.inv()) {
      return Status(
          tasks = tasks!!,
          started = started!!,
          hostname = hostname!!,
          lastRequest = lastRequest,
          versions = versions!!,
          counts = counts!!,
          cache = cache!!,
          resources = resources!!
      )
    } else {
      // Kotlin's default-argument constructor takes the normal parameters plus an Int mask and a
      // marker, and uses the declared default for each parameter whose bit is set. For example, if
      // only lastRequest is missing, mask0 is 0xff.inv() or 0x8, so only lastRequest takes its
      // default.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Status> =
          this.constructorRef ?:
          Status::class.java.getDeclaredConstructor(Set::class.java, Instant::class.java, String::class.java, Instant::class.java,
              Versions::class.java, Counts::class.java, Cache::class.java, Resources::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          tasks,
          started,
          hostname,
          lastRequest,
          versions,
          counts,
          cache,
          resources,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Status?) {
    // A null Status is refused rather than written as JSON null; the message points callers to the
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tasks")
    setOfTaskAdapter.toJson(writer, value_.tasks)
    writer.name("started")
    instantAdapter.toJson(writer, value_.started)
    writer.name("hostname")
    stringAdapter.toJson(writer, value_.hostname)
    writer.name("lastRequest")
    nullableInstantAdapter.toJson(writer, value_.lastRequest)
    writer.name("versions")
    versionsAdapter.toJson(writer, value_.versions)
    writer.name("counts")
    countsAdapter.toJson(writer, value_.counts)
    writer.name("cache")
    cacheAdapter.toJson(writer, value_.cache)
    writer.name("resources")
    resourcesAdapter.toJson(writer, value_.resources)
    writer.endObject()
  }
}
