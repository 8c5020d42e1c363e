/*
 * Declares two optional top-level settings, port and sentinelDelay, with defaults.
 */
package edu.illinois.cs.cs125.jeed.server

import com.uchuhimo.konf.ConfigSpec

object TopLevel : ConfigSpec("") {
    val port by optional(8888)
    val sentinelDelay by optional(5L)
}
