/*
 * Gson model whose only field maps the JSON key "result" to a ResultCountry.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("result")
    val result: ResultCountry
)
