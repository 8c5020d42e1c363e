/*
 * Round-trip tests through one Moshi instance built from Adapters. Each test parses JSON, writes
 * it back out and parses the result again before checking fields, so a field that survives the
 * first read but is lost or changed on write fails the test. Other tests check that a missing
 * required key is rejected and how locations print.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import edu.illinois.cs.cs125.jeed.core.moshi.Adapters
import edu.illinois.cs.cs125.jeed.core.moshi.CompiledSourceResult
import edu.illinois.cs.cs125.jeed.core.server.FlatUnitFeatures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.FilePermission
import java.time.Instant

class JsonTest {
    /**
     * Every converter in Adapters is added to one builder; types with generated adapters are found
     * without registration.
     */
    private val moshi = Moshi.Builder().apply { Adapters.forEach { add(it) } }.build()

    /**
     * Parse, write, then parse again; the !! throws NullPointerException if the input JSON is a
     * bare null.
     */
    private fun <T> roundTrip(klass: Class<T>, json: String): T =
        moshi.adapter(klass).let { adapter -> adapter.fromJson(adapter.toJson(adapter.fromJson(json)))!! }

    @Test
    fun compiledSourceResultRoundTrips() {
        // The interval's start and end are five seconds apart, and the test expects a length of
        // 5000.
        val result = roundTrip(CompiledSourceResult::class.java, """{"messages":[{"kind":"WARNING",
            "location":{"source":"Main.java","line":3,"column":7},"message":"unchecked"}],
            "compiled":"2026-01-02T03:04:05Z","interval":{"start":"2026-01-02T03:04:00Z","end":"2026-01-02T03:04:05Z"},
            "compilerName":"javac","cached":false}""")
        assertEquals(SourceLocation("Main.java", 3, 7), result.messages.single().location)
        assertEquals(Instant.parse("2026-01-02T03:04:05Z"), result.compiled)
        assertEquals(5000L, result.interval.length)
    }

    @Test
    fun executionArgumentsTakeDefaultsForAbsentKeys() {
        // Only timeout, permissions and a partial class loader configuration are given; every
        // other field must come from defaults.
        val arguments = roundTrip(Sandbox.ExecutionArguments::class.java, """{"timeout":250,"permissions":
            [{"klass":"java.io.FilePermission","name":"/tmp/x","actions":"read"}],"classLoaderConfiguration":
            {"blacklistedClasses":["java.lang.reflect."],"blacklistedMethods":[{"ownerClassPrefix":"java.lang.System",
            "methodPrefix":"exit"}]}}""")
        assertEquals(250L, arguments.timeout)
        // The permission is rebuilt by PermissionAdapter through FilePermission's two-argument
        // constructor, and set equality compares it by path and actions.
        assertEquals(setOf(FilePermission("/tmp/x", "read")), arguments.permissions)
        assertEquals(setOf("java.lang.reflect."), arguments.classLoaderConfiguration.blacklistedClasses)
        assertEquals(false, arguments.classLoaderConfiguration.blacklistedMethods.single().allowInReload)
        // maxOutputLines and defaultThreadPriority are absent from the input, so these checks test
        // their defaults of 1024 and Thread.NORM_PRIORITY.
        assertEquals(1024, arguments.maxOutputLines)
        assertEquals(Thread.NORM_PRIORITY, arguments.defaultThreadPriority)
    }

    @Test
    fun templatingFailedKeepsBothErrors() {
        val failed = roundTrip(TemplatingFailed::class.java, """{"errors":[
            {"name":"Main.java.hbs","line":1,"column":2,"message":"first"},
            {"name":"Main.java.hbs","line":3,"column":4,"message":"second"}]}""")
        // Each error's location prints as "name (line:column)", and both errors are kept in input
        // order.
        assertEquals(listOf("Main.java.hbs (1:2)", "Main.java.hbs (3:4)"), failed.errors.map { it.location.toString() })
        assertEquals("second", failed.errors[1].message)
    }

    @Test
    fun traceComplexityAndFeaturesRoundTrip() {
        // The arguments object sets only runLineLimit; its other fields take the
        // LineTraceArguments defaults.
        val trace = roundTrip(LineTraceResult::class.java, """{"arguments":{"runLineLimit":100},"steps":[
            {"source":"Main.java","line":1,"threadIndex":0},{"source":"Main.java","line":2,"threadIndex":0}],
            "linesRun":2}""")
        assertEquals(listOf(1, 2), trace.steps.map { it.line })
        assertEquals(100L, trace.arguments.runLineLimit)

        // One range string is reused in all three structures below.
        val range = """{"source":"Main.java","start":{"line":1,"column":0},"end":{"line":5,"column":1}}"""
        val complexity = roundTrip(MethodComplexity::class.java, """{"name":"main","range":$range,"complexity":3,
            "classes":{"Inner":{"name":"Inner","range":$range}}}""")
        assertEquals(3, complexity.complexity)
        assertEquals(setOf("Inner"), complexity.classes.keys)
        // The methods key is absent from the input, yet it reads back as an empty map, so it has a
        // default.
        assertEquals(emptySet<String>(), complexity.methods.keys)

        val features = roundTrip(FlatUnitFeatures::class.java, """{"name":"Main","path":"Main.java","range":$range,
            "features":{"featureMap":{"FOR_LOOPS":2},"featureList":[{"feature":"FOR_LOOPS",
            "location":{"line":2,"column":4}}],"importList":["java.util.List"]}}""")
        // The featureMap key "FOR_LOOPS" is read as the FeatureName enum constant.
        assertEquals(2, features.features.featureMap[FeatureName.FOR_LOOPS])
        assertEquals(Location(2, 4), features.features.featureList.single().location)
        assertEquals(setOf("java.util.List"), features.features.importList)
    }

    @Test
    fun missingRequiredKeyIsRejected() {
        assertThrows(JsonDataException::class.java) {
            // The interval key is missing, so the generated adapter throws JsonDataException.
            moshi.adapter(CompiledSourceResult::class.java).fromJson(
                """{"messages":[],"compiled":"2026-01-02T03:04:05Z","compilerName":"javac","cached":true}""")
        }
    }

    @Test
    fun locationsPrintAndConvert() {
        // asSourceLocation adds a file name to a bare line and column, and the result prints as
        // "name (line:column)".
        assertEquals("Main.java (3:7)", Location(3, 7).asSourceLocation("Main.java").toString())
        assertEquals("(3:7)", SourceLocation("", 3, 7).toString())
    }
}
