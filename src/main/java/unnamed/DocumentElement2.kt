/*
 * Gson target whose RESULT_TABLE key decodes into one nullable ResultTable object.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DocumentElement2(
    @SerializedName("RESULT_TABLE")
    val resultTable: ResultTable?,

)
