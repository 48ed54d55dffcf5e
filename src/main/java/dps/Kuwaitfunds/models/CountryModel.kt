/*
 * Holds one division's grant count and KD grant amount, parsed by Gson, as strings.
 */
package dps.Kuwaitfunds.models

import com.google.gson.annotations.SerializedName

/**
 * These are non-null in Kotlin, but Gson can still leave them null when a key is missing.
 */
data class CountryModel (

       @SerializedName("SERIAL")
    val SERIAL:String,

       @SerializedName("ARB_DIVISION_NAME")
       val  ARB_DIVISION_NAME:String,

       @SerializedName("DIVISION_NAME")
       val  DIVISION_NAME:String,

       @SerializedName("NO_OF_GRANTS")
       val  NO_OF_GRANTS:String,

       @SerializedName("GRANTS_AMT_KD")
       val  GRANTS_AMT_KD:String

)
