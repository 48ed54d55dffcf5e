/*
 * attendString is typed Any?, so Gson keeps whatever JSON value arrives, or null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InOutDatatable(
    @SerializedName("attendString")
    val attendString: Any?
)
