/*
 * Checks that JSON for question coordinates, classifications, test and test-testing results,
 * submissions and stumper solutions reads into the expected values through Moshi. Most cases go
 * through read, which also checks that serializing is stable across a round trip. submissionJson
 * instead reads directly, because one of its inputs has to fail. The published question JSON is
 * shared by both QuestionCoordinates cases, which differ only in their metadata and
 * testingSettings.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.questioner.lib.server.Submission
import edu.illinois.cs.cs125.jeed.core.moshi.InstantAdapter
import edu.illinois.cs.cs125.questioner.lib.stumpers.Solution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant

class JsonJobsTest {
    /**
     * InstantAdapter lets Moshi handle the Instant fields of Solution, which the JSON gives as
     * strings such as "2024-01-02T03:04:05Z".
     */
    private val moshi = Moshi.Builder().add(InstantAdapter()).build()

    /** Reads [json], checks that writing it back and reading that again gives the same JSON, returns the value. */
    private fun <T> read(klass: Class<T>, json: String): T {
        val adapter = moshi.adapter(klass)
        // The !! fails the test if the JSON is the literal null.
        val value = adapter.fromJson(json)!!
        val written = adapter.toJson(value)
        // This compares the second and third serializations, not the input text, so key order and
        // whitespace in the literals don't matter. Fields filled from defaults on the first read,
        // such as Solution's random randomValue, still match, because both serializations carry
        // the value from that first read.
        assertEquals(written, adapter.toJson(adapter.fromJson(written)))
        return value
    }

    /**
     * The raw string spans several lines; the whitespace between JSON tokens is ignored when it is
     * read.
     */
    private val published = """{"contentHash":"c0ffee","path":"add-one","author":"a@example.edu","version":"2024.1.0",
        "name":"Add One","type":"METHOD","citation":null,"packageName":"com.examples","klass":"Question",
        "languages":["java","kotlin"],"descriptions":{"java":"Add one.","kotlin":"Add one."},"starters":null,
        "templateImports":[],"questionerVersion":"1.0","authorName":"A"}"""

    @Test
    fun questionJson() {
        val unvalidated = read(QuestionCoordinates::class.java, """{"published":$published,"metadata":{"focused":true}}""")
        // As the expected value shows, the path joins the author, path, version and contentHash
        // with slashes.
        assertEquals("a@example.edu/add-one/2024.1.0/c0ffee", unvalidated.path)
        // Without testingSettings the coordinates do not count as validated; the second case adds
        // them, and validated becomes true.
        assertFalse(unvalidated.validated)

        val settings = """{"seed":7,"outputLimit":100,"perTestOutputLimit":10,"javaWhitelist":null,
            "kotlinWhitelist":null,"shrink":true,"executionCountLimit":{"java":1000}}"""
        val validated = read(
            QuestionCoordinates::class.java,
            """{"published":$published,"metadata":{},"testingSettings":$settings}""",
        )
        assertTrue(validated.validated)
        assertEquals(1000L, validated.testingSettings!!.executionCountLimit.java)

        // This JSON comes from a default Features instead of being written out, so the test keeps
        // up with whatever fields Features has.
        val features = moshi.adapter(Features::class.java).toJson(Features())
        val classification = read(
            Question.Classification::class.java,
            """{"featuresByLanguage":{"java":$features},"lineCounts":{"java":{"source":3,"comment":1,"blank":0}},
            "complexity":{"java":2},"recursiveMethodsByLanguage":{"java":[{"className":"Question",
            "methodName":"addOne","descriptor":"(I)I"}]}}""",
        )
        assertEquals(3, classification.lineCounts[Language.java]!!.source)
        // single() also fails unless exactly one recursive method is listed for Java.
        assertEquals("addOne", classification.recursiveMethodsByLanguage!![Language.java]!!.single().methodName)
    }

    @Test
    fun resultsJson() {
        val results = read(
            TestResults::class.java,
            """{"language":"java","completedSteps":["complexity","partial"],"complete":{
            "complexity":{"solution":2,"submission":3,"limit":4},"partial":{"passedSteps":{"compiled":true,
            "design":true},"passedTestCount":{"passed":5,"total":10,"completed":true}}},"failedSteps":["testing"],
            "failed":{"testing":"5 tests failed"},"completed":true}""",
        )
        assertEquals(3, results.complete.complexity!!.submission)
        assertTrue(results.complete.partial!!.passedSteps.design)
        assertEquals("5 tests failed", results.failed.testing)
        assertTrue(results.completed)

        val testResults = read(
            TestTestResults::class.java,
            """{"language":"kotlin","completedSteps":["testTesting"],"complete":{"testTesting":{
            "selectionStrategy":"HARDEST","correct":3,"incorrect":4,"identifiedSolution":true,"total":4,
            "duration":12,"output":[],"correctMap":{"0":true,"1":false}}},"failedSteps":["checkstyle"],
            "failed":{"checkstyle":"2 errors"}}""",
        )
        // JSON object keys are strings, so "0" and "1" must be read back as the Int keys 0 and 1.
        assertEquals(mapOf(0 to true, 1 to false), testResults.complete.testTesting!!.correctMap)
        assertEquals("2 errors", testResults.failed.checkstyle)
    }

    @Test
    fun submissionJson() {
        val adapter = moshi.adapter(Submission::class.java)
        val submission = adapter.fromJson(
            """{"type":"SOLVE","contentHash":"c0ffee","language":"kotlin","contents":"fun addOne(x: Int) = x + 1"}""",
        )!!
        assertEquals(Submission.SubmissionType.SOLVE, submission.type)
        try {
            // contents has no default, so leaving it out makes Moshi throw a JsonDataException
            // that names it, while the omitted originalID and testTestingSettings fall back to
            // null.
            adapter.fromJson("""{"type":"SOLVE","contentHash":"c0ffee","language":"kotlin"}""")
            // AssertionError is not a JsonDataException, so the catch below lets it through and
            // the test fails.
            throw AssertionError("missing contents accepted")
        } catch (e: JsonDataException) {
            assertTrue(e.message!!.contains("contents"))
        }
    }

    @Test
    fun stumperJson() {
        val solution = read(
            Solution::class.java,
            """{"submitted":"2024-01-02T03:04:05Z","contents":"int addOne(int x) { return x + 1; }",
            "hashes":{"original":"aa","cleaned":"bb"},"hasBadWords":false,"originalID":"s1",
            "coordinates":{"language":"java","path":"add-one","author":"a@example.edu"},"valid":true,
            "validation":{"validated":"2024-01-03T00:00:00Z","questionVersion":"2024.1.0","questionHash":"c0ffee",
            "questionerVersion":"1.0"}}""",
        )
        assertEquals(Instant.parse("2024-01-02T03:04:05Z"), solution.submitted)
        assertEquals("bb", solution.hashes.cleaned)
        assertEquals("c0ffee", solution.validation!!.questionHash)
    }
}
