package com.mobile.potbelly.features.productdetail.models

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R

/** Who the item is for and the special instructions; each edit is reported as it is typed. */
class SpecialInstructionsModel : EpoxyModel<View>() {
    private var name: String? = null
    private var instructions: String? = null
    private var onNameChanged: ((String) -> Unit)? = null
    private var onInstructionsChanged: ((String) -> Unit)? = null

    fun name(name: String?) = apply { onMutation(); this.name = name }
    fun instructions(instructions: String?) = apply { onMutation(); this.instructions = instructions }
    fun onNameChanged(onNameChanged: (String) -> Unit) = apply { onMutation(); this.onNameChanged = onNameChanged }
    fun onInstructionsChanged(onInstructionsChanged: (String) -> Unit) =
        apply { onMutation(); this.onInstructionsChanged = onInstructionsChanged }

    // The name under the name the bundle screen uses.
    fun recipientName(name: String?) = name(name)

    override fun getDefaultLayout(): Int = R.layout.item_legacy_special_instructions

    override fun bind(view: View) {
        bindField(view.findViewById<View>(R.id.recipientNameInput) as EditText, name) { onNameChanged?.invoke(it) }
        bindField(view.findViewById<View>(R.id.instructionsInput) as EditText, instructions) { onInstructionsChanged?.invoke(it) }
    }

    // The text is shown before the watcher is added, so only the user's edits are reported.
    private fun bindField(field: EditText, value: String?, changed: (String) -> Unit) {
        (field.getTag(R.id.instructionsInput) as? android.text.TextWatcher)?.let { field.removeTextChangedListener(it) }
        if (field.text.toString() != value.orEmpty()) field.setText(value.orEmpty())
        field.setTag(R.id.instructionsInput, field.doAfterTextChanged { changed(it?.toString().orEmpty()) })
    }

    override fun equals(other: Any?): Boolean =
        other is SpecialInstructionsModel && super.equals(other) &&
            name == other.name && instructions == other.instructions

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + name.hashCode()) + instructions.hashCode()
}
