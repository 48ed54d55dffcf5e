/*
 * Gson target covering the table keys a response may carry; every field is nullable, so keys
 * missing from a reply decode as null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * resultTable and result_table are distinct keys, so they fill different fields.
 */
data class DocumentElement(
    @SerializedName("resultTable")
    val resultTable: ResultTable?,
    @SerializedName("RESULT_CERTIFICATE")
    val certificateResult: List<CertificateResult>?,
    @SerializedName("RESULT_TABLE")
    val resultTableList: List<ResultTableList>?,
    @SerializedName("RESULTS_TABLE")
    val resultSTableList: List<ResultTableList>?,
    @SerializedName("RESULT_MODIFICATION_TYPES")
    val resultModificationTypes: List<ResultTableList>?,
    @SerializedName("result_table")
    val menuList: List<MenuList>?,
    @SerializedName("InOutDatatable")
    val inOutDatatable: InOutDatatable?
)
