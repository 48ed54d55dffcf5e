/*
 * Gson target for a schema element, holding its flags and table name as plain values and nesting a
 * ComplexType.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Element(
    @SerializedName("name")
    val name: String,
    @SerializedName("IsDataSet")
    val isDataSet: Boolean,
    @SerializedName("MainDataTable")
    val mainDataTable: String,
    @SerializedName("UseCurrentLocale")
    val useCurrentLocale: Boolean,
    @SerializedName("complexType")
    val complexType: ComplexType
)
