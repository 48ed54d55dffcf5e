/*
 * Gson model that wraps a single Choice under the JSON key "choice".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ComplexType(
    @SerializedName("choice")
    val choice: Choice
)
