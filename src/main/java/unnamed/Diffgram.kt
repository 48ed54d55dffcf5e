/*
 * Gson-decoded wrapper whose DocumentElement and NewDataSet keys both decode into the same
 * DocumentElement shape.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Diffgram(
    @SerializedName("DocumentElement")
    val documentElement: DocumentElement,
    @SerializedName("NewDataSet")
    val newDataSet: DocumentElement,
    @SerializedName("InOutDatatable")
    val InOutDatatable: InOutDatatable,
)
