/*
 * Gson wrapper decoding the DocumentElement key into DocumentElement2, a single-table variant.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Diffgram2(
    @SerializedName("DocumentElement")
    val documentElement: DocumentElement2,
)
