/*
 * Pairs a custom field id with its string value.
 */
package app.entity

data class SavedProductChoiceCustomField(val fieldId: String, val value: String)
