package dps.Kuwaitfunds.models

/**
 * One topic of aboutus.json. The property names give Java the getters getTB_DETAIL, getTB_IMG
 * and getTB_NAME.
 */
data class AboutUs(
    val tB_DETAIL: String,
    val tB_IMG: String,
    val tB_NAME: String
)
