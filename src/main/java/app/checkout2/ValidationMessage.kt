/*
 * Holds one validation message as a key and value with an optional category.
 */
package app.checkout2

data class ValidationMessage(
    val key: String,
    val value: String,
    val category: String?
)
