/*
 * Gson model for the JSON keys minOccurs, maxOccurs and element. maxOccurs is kept as a String.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Choice(
    @SerializedName("minOccurs")
    val minOccurs: Int,
    @SerializedName("maxOccurs")
    val maxOccurs: String,
    @SerializedName("element")
    val element: Element
)
