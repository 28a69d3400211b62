/*
 * Holds the edit flags and the edit-icon callback; toString prints them under the label Maybe.
 */
package app.compose

data class EditableState(
    val isEditing: Boolean,
    val canEdit: Boolean,
    val onEditIconPressed: () -> Unit
) {
    override fun toString(): String {
        return "Maybe(isEditing=$isEditing, canEdit=$canEdit, onEditIconPressed=$onEditIconPressed)"
    }
}
