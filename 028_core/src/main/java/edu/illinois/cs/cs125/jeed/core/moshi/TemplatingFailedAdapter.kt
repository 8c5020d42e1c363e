/*
 * Lets Moshi convert TemplatingFailed through TemplatingFailedJson, which carries only the error
 * list. Reading wraps that list in a new TemplatingFailed, and writing passes the failure's errors
 * out.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import edu.illinois.cs.cs125.jeed.core.TemplatingError
import edu.illinois.cs.cs125.jeed.core.TemplatingFailed

class TemplatingFailedAdapter {
  @FromJson
  fun templatingFailedFromJson(templatingFailedJson: TemplatingFailedJson) =
          TemplatingFailed(templatingFailedJson.errors)

  @ToJson
  fun templatingFailedToJson(templatingFailed: TemplatingFailed) = TemplatingFailedJson(templatingFailed.errors as List<TemplatingError>)
}
