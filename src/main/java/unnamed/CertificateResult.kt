package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One row of RESULT_CERTIFICATE. id may be a [rowId, realId] list, so it is Any?.
 */
data class CertificateResult(

    @SerializedName("name")
    val name: String?,

    @SerializedName("id")
    val id: Any?
)
