/*
 * Gson model for a country reply: a status code, a message, and a list of CountryModel taken from
 * data_summary.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import dps.Kuwaitfunds.models.CountryModel

data class ResultCountry (


    @SerializedName("status")
    val status: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data_summary")
    val countries: List<CountryModel>

)
