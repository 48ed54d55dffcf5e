/*
 * Gson model that reads only the DataTable key, and reads it as a DataTable2 type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserModel2 (

    @SerializedName("DataTable")
    val dataTable: DataTable2


)
