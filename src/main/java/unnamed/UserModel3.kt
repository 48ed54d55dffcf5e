/*
 * Gson model that reads only the DataTable key, and reads it as a DataTable3 type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserModel3 (

    @SerializedName("DataTable")
    val dataTable: DataTable3


)
