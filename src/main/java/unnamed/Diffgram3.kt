/*
 * Gson wrapper decoding the same DocumentElement key into the DocumentElement3 variant instead.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Diffgram3(
    @SerializedName("DocumentElement")
    val documentElement: DocumentElement3,
)
