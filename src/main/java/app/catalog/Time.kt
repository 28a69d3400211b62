/*
 * Wraps a single time value kept as an unparsed string.
 */
package app.catalog

data class Time(
    val time: String,
)
