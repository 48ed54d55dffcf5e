/*
 * Gson model for an institutions reply: a status code, a message, and a list of InstitutionsModel
 * read from data_summary.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import dps.Kuwaitfunds.models.InstitutionsModel

data class ResultInstitutions (


    @SerializedName("status")
    val status: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data_summary")
    val institutions: List<InstitutionsModel>

)
