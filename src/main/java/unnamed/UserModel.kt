/*
 * Gson model where the DataTable and DataSet keys both deserialize into the same DataTable type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserModel (

    @SerializedName("DataTable")
    val dataTable: DataTable,
    @SerializedName("DataSet")
    val dataSet: DataTable
)
