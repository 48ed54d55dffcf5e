/*
 * Gson model for a loans reply: a status code, a message, and LoanModel entries from data_summary.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import dps.Kuwaitfunds.models.LoanModel

/**
 * Gson fills fields reflectively, so a missing key can leave null in these non-null properties.
 */
data class ResultLoans (


    @SerializedName("status")
    val status: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data_summary")
    val loans: List<LoanModel>

)
