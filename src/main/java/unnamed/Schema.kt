/*
 * Gson model that pairs a string id with a single Element read from the key element.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Schema (
    @SerializedName("id")
    val id: String,
    @SerializedName("element")
    val element: Element
)
