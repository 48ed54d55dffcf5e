/*
 * Gson model that pairs a Schema with a Diffgram3 under the keys "schema" and "diffgram".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DataTable3(
    @SerializedName("schema")
    val schema: Schema,
    @SerializedName("diffgram")
    val diffgram: Diffgram3
)
