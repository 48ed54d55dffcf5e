/*
 * Gson model whose element key holds a JSON array, read as a list of Element.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Sequence  (
    @SerializedName("element")
    val element: List<Element>
)
