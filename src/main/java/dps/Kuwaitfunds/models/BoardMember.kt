package dps.Kuwaitfunds.models

/**
 * A board member (name, role) or a director (name, role, image URL). The property names give Java
 * the getters getTB_NAME, getTB_ROLE and getTB_IMAGE.
 */
data class BoardMember(
    val tB_NAME: String,
    val tB_ROLE: String,
    val tB_IMAGE: String? = null
)
