package app.catalog

/**
 * Start, end and weekday are plain strings and are not validated here.
 */
data class TimeRange(
    val start: String,
    val end: String,
    val weekday: String,
    // Never set; always null.
    val type: String? = null,
)
