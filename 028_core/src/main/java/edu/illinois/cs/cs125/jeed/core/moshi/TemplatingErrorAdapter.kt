/*
 * Links TemplatingError to its flat TemplatingErrorJson form. Reading rebuilds the error from
 * name, line, column and message, and writing flattens the error's location source, line and
 * column into those fields.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import edu.illinois.cs.cs125.jeed.core.TemplatingError

class TemplatingErrorAdapter {
  @FromJson
  fun templatingErrorFromJson(templatingErrorJson: TemplatingErrorJson) =
          TemplatingError(templatingErrorJson.name, templatingErrorJson.line, templatingErrorJson.column,
              templatingErrorJson.message)

  @ToJson
  fun templatingErrorToJson(templatingError: TemplatingError) =
          TemplatingErrorJson(templatingError.location.source, templatingError.location.line, templatingError.location.column,
              templatingError.message)
}
