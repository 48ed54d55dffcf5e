/*
 * Gson model for a loans reply, whose whole payload sits under the JSON key result.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoansResponse (
    @SerializedName("result")
    val result: ResultLoans
)
