/*
 * Gson target reading RESULT_TABLE and RESULTS_TABLE as single ResultTableList objects but
 * resultTable as a list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DocumentElement3(
    @SerializedName("RESULT_TABLE")
    val resultTable: ResultTableList?,
    @SerializedName("RESULTS_TABLE")
    val resultTables: ResultTableList?,
    @SerializedName("resultTable")
    val rtList: List<ResultTable>?
)
