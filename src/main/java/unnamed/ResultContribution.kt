/*
 * Gson model for a contribution reply: a status code, a message, and a list of ContributionModel
 * read from the key data_summary.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import dps.Kuwaitfunds.models.ContributionModel

data class ResultContribution (


    @SerializedName("status")
    val status: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data_summary")
    val contribution: List<ContributionModel>

)
