/*
 * Gson model whose only field maps the JSON key "result" to a ResultContribution.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContributionResponse(
    @SerializedName("result")
    val result: ResultContribution
)
