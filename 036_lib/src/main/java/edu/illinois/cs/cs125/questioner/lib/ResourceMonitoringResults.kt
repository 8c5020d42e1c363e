package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonClass

/**
 * Resources used while testing a submission. Only the method records travel as JSON.
 */
class ResourceMonitoringResults {
    /**
     * A method, named by its class, its name and its JVM descriptor.
     */
    @JsonClass(generateAdapter = true)
    data class MethodInfo(val className: String, val methodName: String, val descriptor: String)
}

/**
 * Resource use recorded at one point of a test run. Kept with a [TestResults.TestingResult.TestResult], never in JSON.
 */
class ResourceMonitoringCheckpoint
