/*
 * Wraps an AddSavedProductEntity with its saved name, id and creation date text.
 */
package app.entity

data class SavedProduct(
    val name: String,
    val dateCreated: String,
    val id: String,
    val product: AddSavedProductEntity
)
