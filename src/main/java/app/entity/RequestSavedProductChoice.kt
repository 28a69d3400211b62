/*
 * Names a chain choice id and quantity, with an optional untyped list of custom fields.
 */
package app.entity

data class RequestSavedProductChoice(
    val chainChoiceId: String,
    val quantity: Int,
    val customFields: List<Any>?
)
