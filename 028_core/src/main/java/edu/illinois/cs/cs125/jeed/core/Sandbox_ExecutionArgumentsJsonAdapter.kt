/*
 * Converts Sandbox.ExecutionArguments to and from a JSON object with Moshi, using one key per
 * property. fromJson accepts keys in any order through the options table and hands each value to
 * an adapter shared by all properties of that type. It also clears one bit of mask0 for each
 * property it reads. The final mask decides between calling the constructor directly and calling a
 * reflective constructor that fills in defaults for every bit still set; that constructor is
 * looked up once and kept in constructorRef. toJson writes the same thirteen keys in a fixed
 * order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.InputStream
import java.lang.reflect.Constructor
import java.security.Permission

public class Sandbox_ExecutionArgumentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Sandbox.ExecutionArguments>() {
  /**
   * The position of each name is the index selectName returns, so the when branches 0 to 12 below
   * must follow this order; inserting or reordering a name without renumbering them routes values
   * into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeout", "permissions",
      "maxExtraThreads", "maxOutputLines", "maxIOBytes", "classLoaderConfiguration",
      "waitForShutdown", "returnTimeout", "permissionBlacklist", "cpuTimeoutNS", "pollIntervalMS",
      "maxThreadPriority", "defaultThreadPriority")

  /**
   * One adapter per value type, shared by every property of that type: this one serves timeout,
   * cpuTimeoutNS and pollIntervalMS, and intAdapter serves all six Int properties.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "timeout")

  private val setOfPermissionAdapter: JsonAdapter<Set<Permission>> =
      moshi.adapter<Set<Permission>>(Types.newParameterizedType(Set::class.java,
      Permission::class.java), emptySet(), "permissions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "maxExtraThreads")

  private val classLoaderConfigurationAdapter: JsonAdapter<Sandbox.ClassLoaderConfiguration> =
      moshi.adapter<Sandbox.ClassLoaderConfiguration>(Sandbox.ClassLoaderConfiguration::class.java,
      emptySet(), "classLoaderConfiguration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "waitForShutdown")

  /**
   * Filled on the first fromJson call that leaves a property unset; if two threads race, each
   * looks the constructor up and either result may be stored.
   */
  @Volatile private var constructorRef: Constructor<Sandbox.ExecutionArguments>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("Sandbox.ExecutionArguments").append(')') }

  override fun fromJson(reader: JsonReader): Sandbox.ExecutionArguments {
    // These are placeholders; a property whose key never appears keeps its bit set, so the
    // constructor's default replaces the placeholder.
    var timeout: Long = 0L
    var permissions: Set<Permission>? = null
    var maxExtraThreads: Int = 0
    var maxOutputLines: Int = 0
    var maxIOBytes: Int = 0
    var classLoaderConfiguration: Sandbox.ClassLoaderConfiguration? = null
    var waitForShutdown = false
    var returnTimeout: Int = 0
    var permissionBlacklist = false
    var cpuTimeoutNS: Long = 0L
    var pollIntervalMS: Long = 0L
    var maxThreadPriority: Int = 0
    var defaultThreadPriority: Int = 0
    // A set bit tells the defaults constructor to use that parameter's default value
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the JSON is read again and the later value wins; clearing its bit a
      // second time changes nothing.
      when (reader.selectName(options)) {
        0 -> {
            // timeout is non-null primitive
            timeout = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("timeout", "timeout", reader)
            // Bits follow constructor parameter positions: timeout is parameter 0, hence 0x1.
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            // permissions is non-null
            permissions = setOfPermissionAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("permissions", "permissions", reader)
            // A JSON null throws instead of falling back to a default, so a bit is cleared only
            // after a non-null value is stored.
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            // maxExtraThreads is non-null primitive
            maxExtraThreads = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxExtraThreads", "maxExtraThreads", reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            // maxOutputLines is non-null primitive
            maxOutputLines = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxOutputLines", "maxOutputLines", reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            // maxIOBytes is non-null primitive
            maxIOBytes = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxIOBytes", "maxIOBytes", reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            // classLoaderConfiguration is non-null
            classLoaderConfiguration = classLoaderConfigurationAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("classLoaderConfiguration", "classLoaderConfiguration",
                    reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            // waitForShutdown is non-null primitive
            waitForShutdown = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("waitForShutdown", "waitForShutdown", reader)
            mask0 = mask0 and 0x40.inv()
        }
        7 -> {
            // returnTimeout is non-null primitive
            returnTimeout = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("returnTimeout", "returnTimeout", reader)
            mask0 = mask0 and 0x80.inv()
        }
        8 -> {
            // permissionBlacklist is non-null primitive
            permissionBlacklist = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("permissionBlacklist", "permissionBlacklist", reader)
            mask0 = mask0 and 0x100.inv()
        }
        9 -> {
            // cpuTimeoutNS is non-null primitive
            cpuTimeoutNS = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("cpuTimeoutNS", "cpuTimeoutNS", reader)
            // Bit 0x200 is skipped because constructor parameter 9 is an InputStream with no JSON
            // key; cpuTimeoutNS is parameter 10, hence 0x400.
            mask0 = mask0 and 0x400.inv()
        }
        10 -> {
            // pollIntervalMS is non-null primitive
            pollIntervalMS = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("pollIntervalMS", "pollIntervalMS", reader)
            mask0 = mask0 and 0x800.inv()
        }
        11 -> {
            // maxThreadPriority is non-null primitive
            maxThreadPriority = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxThreadPriority", "maxThreadPriority", reader)
            mask0 = mask0 and 0x1000.inv()
        }
        12 -> {
            // defaultThreadPriority is non-null primitive
            defaultThreadPriority = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("defaultThreadPriority", "defaultThreadPriority", reader)
            mask0 = mask0 and 0x2000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value, including any nested object or array, must be consumed so that the
          // next selectName starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Every property was read; only the parameter not backed by JSON keeps its default
    if (mask0 == -15872) {
      // -15872 is ~0x3DFF, meaning all thirteen JSON-backed bits are cleared and only bit 9 stays
      // set. Because each clear follows a non-null assignment, the cast and the !! below hold, and
      // the omitted InputStream argument takes its default.
      @Suppress("UNCHECKED_CAST")
      return Sandbox.ExecutionArguments(
        timeout = timeout,
        permissions = permissions as Set<Permission>,
        maxExtraThreads = maxExtraThreads,
        maxOutputLines = maxOutputLines,
        maxIOBytes = maxIOBytes,
        classLoaderConfiguration = classLoaderConfiguration!!,
        waitForShutdown = waitForShutdown,
        returnTimeout = returnTimeout,
        permissionBlacklist = permissionBlacklist,
        cpuTimeoutNS = cpuTimeoutNS,
        pollIntervalMS = pollIntervalMS,
        maxThreadPriority = maxThreadPriority,
        defaultThreadPriority = defaultThreadPriority
      )
    } else {
      // Any missing key leads here. For example, JSON without timeout leaves bit 0 set, so mask0
      // is -15871 and the constructor substitutes the default timeout. The parameter list must
      // match the declared order, followed by the Int mask and the marker type.
      val localConstructor = constructorRef ?:
          Sandbox.ExecutionArguments::class.java.getDeclaredConstructor(Long::class.java,
          Set::class.java, Int::class.java, Int::class.java, Int::class.java,
          Sandbox.ClassLoaderConfiguration::class.java, Boolean::class.java, Int::class.java,
          Boolean::class.java, InputStream::class.java, Long::class.java,
          Long::class.java, Int::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The null in the InputStream slot is replaced by the default because bit 9 is always set;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          timeout,
          permissions,
          maxExtraThreads,
          maxOutputLines,
          maxIOBytes,
          classLoaderConfiguration,
          waitForShutdown,
          returnTimeout,
          permissionBlacklist,
          null,
          cpuTimeoutNS,
          pollIntervalMS,
          maxThreadPriority,
          defaultThreadPriority,
          mask0,
          null
      )
    }
  }

  /**
   * The InputStream parameter has no key and is never written. A null value throws here; wrapping
   * the adapter with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: Sandbox.ExecutionArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("timeout")
    longAdapter.toJson(writer, value_.timeout)

    writer.name("permissions")
    setOfPermissionAdapter.toJson(writer, value_.permissions)

    writer.name("maxExtraThreads")
    intAdapter.toJson(writer, value_.maxExtraThreads)

    writer.name("maxOutputLines")
    intAdapter.toJson(writer, value_.maxOutputLines)

    writer.name("maxIOBytes")
    intAdapter.toJson(writer, value_.maxIOBytes)

    writer.name("classLoaderConfiguration")
    classLoaderConfigurationAdapter.toJson(writer, value_.classLoaderConfiguration)

    writer.name("waitForShutdown")
    booleanAdapter.toJson(writer, value_.waitForShutdown)

    writer.name("returnTimeout")
    intAdapter.toJson(writer, value_.returnTimeout)

    writer.name("permissionBlacklist")
    booleanAdapter.toJson(writer, value_.permissionBlacklist)

    writer.name("cpuTimeoutNS")
    longAdapter.toJson(writer, value_.cpuTimeoutNS)

    writer.name("pollIntervalMS")
    longAdapter.toJson(writer, value_.pollIntervalMS)

    writer.name("maxThreadPriority")
    intAdapter.toJson(writer, value_.maxThreadPriority)

    writer.name("defaultThreadPriority")
    intAdapter.toJson(writer, value_.defaultThreadPriority)

    writer.endObject()
  }
}
