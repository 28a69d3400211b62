package com.mobile.potbelly.features.productdetail.models

import android.view.View
import android.widget.CheckBox
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

/**
 * One option of a multiple-choice group as a tick box (options sharing a name show as one); a tap
 * goes to the listener, which decides whether the tick changes.
 */
class ModifierOptionModel_ : EpoxyModel<View>() {

    private var options: List<ProductOption> = emptyList()
    private var checkListener: ModifierOptionCallbacks.Listener? = null

    fun options(options: List<ProductOption>) = apply { onMutation(); this.options = options }

    fun checkListener(checkListener: ModifierOptionCallbacks.Listener) = apply { onMutation(); this.checkListener = checkListener }

    override fun id(id: Long): ModifierOptionModel_ = apply { super.id(id) }

    override fun getDefaultLayout(): Int = R.layout.item_legacy_check

    override fun bind(view: View) {
        val checkBox = view.findViewById<View>(R.id.optionCheck) as CheckBox
        val option = options.firstOrNull()
        checkBox.text = option?.displayName
        checkBox.isChecked = options.any { it.selected }
        checkBox.setOnClickListener {
            // The tick follows the listener's decision, not the tap.
            checkBox.isChecked = options.any { it.selected }
            option?.let { checkListener?.onOptionChecked(checkBox, it) }
        }
    }

    override fun unbind(view: View) {
        view.findViewById<View>(R.id.optionCheck)?.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is ModifierOptionModel_ && super.equals(other) && options == other.options

    override fun hashCode(): Int = 31 * super.hashCode() + options.hashCode()
}
