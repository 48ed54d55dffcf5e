/*
 * Gson wrapper decoding the top-level result key into a ResultInstitutions object.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InstitutionsResponse(
    @SerializedName("result")
    val result: ResultInstitutions
)
