package dps.Kuwaitfunds.domain

/**
 * A calendar marker: a dot in color on the day of timeInMillis. data is carried along unread.
 */
data class Event(
    val color: Int,
    val timeInMillis: Long,
    val data: Any?
)
