/*
 * Gson model with a single diffgram field, declared nullable so a missing value is allowed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DataTable(
    @SerializedName("diffgram")
    val diffgram: Diffgram?
)
