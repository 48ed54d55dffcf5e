/*
 * Gson model that pairs a Schema with a Diffgram2 under the keys "schema" and "diffgram".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DataTable2(
    @SerializedName("schema")
    val schema: Schema,
    @SerializedName("diffgram")
    val diffgram: Diffgram2
)
