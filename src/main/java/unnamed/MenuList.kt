/*
 * Gson model for one menu screen entry, with a code and English and Arabic names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Each field is typed Any?, so Gson accepts any JSON value type here, and a missing key stays
 * null.
 */
data class MenuList  (
    @SerializedName("screenCode")
    val screenCode: Any?,
    @SerializedName("screenEnglishName")
    val screenEnglishName: Any?,
    @SerializedName("screenArabicName")
    val screenArabicName: Any?
)
