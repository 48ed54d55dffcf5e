/*
 * Gson fills each property from the JSON key named in its @SerializedName; every field arrives as
 * a String, counts and amounts included, so any numeric use needs parsing.
 */
package dps.Kuwaitfunds.models

import com.google.gson.annotations.SerializedName

data class InstitutionsModel (
    @SerializedName("SER_NO")
    val SER_NO: String,
    @SerializedName("INST_ARB_NAME")
    val INST_ARB_NAME: String,
    @SerializedName("INST_ENG_NAME")
    val INST_ENG_NAME: String,
    @SerializedName("NUMBER_OF_GRANTS")
    val NUMBER_OF_GRANTS: String,
    @SerializedName("AMOUNT_OF_GRANTS")
    val AMOUNT_OF_GRANTS: String,
    @SerializedName("LAST_TOTAL_NO")
    val LAST_TOTAL_NO: String,
    @SerializedName("LAST_TOTAL_AMOUNT")
    val LAST_TOTAL_AMOUNT: String
)
