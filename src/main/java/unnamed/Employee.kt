/*
 * Both fields are typed Any, so Gson yields maps, lists, Doubles or strings as the JSON holds.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Employee(
    @SerializedName("employee")
    val employee: Any,
    @SerializedName("count")
    val count: Any
)
