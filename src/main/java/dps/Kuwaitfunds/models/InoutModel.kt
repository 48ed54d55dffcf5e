/*
 * Gson maps one dated row of up to three in/out pairs onto this class.
 */
package dps.Kuwaitfunds.models

import com.google.gson.annotations.SerializedName

/**
 * Each field is Any?, so Gson chooses the runtime type from the JSON value.
 */
data class InoutModel (
    @SerializedName("date")
    var date:Any?,

    @SerializedName("in1")
    var in1:Any?,

    @SerializedName("out1")
    var out1:Any?,

    @SerializedName("in2")
    var in2:Any?,

    @SerializedName("out2")
    var out2:Any?,

    @SerializedName("in3")
    var in3:Any?,

    @SerializedName("out3")
    var out3:Any?


)
