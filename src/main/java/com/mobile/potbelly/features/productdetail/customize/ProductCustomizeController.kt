/*
 * Builds a product's customisation Epoxy list from its modifiers: a comes-with block, primary
 * modifier rows, and secondary modifiers each followed by their checkable options, then a footer.
 * Selection state lives on the ProductOption objects themselves. The check handlers toggle it
 * within the modifier's selection limit, request a rebuild and tell CustomizeListener that
 * selections changed. productFooter must be assigned before the first build, because buildModels
 * adds it unconditionally.
 */
package com.mobile.potbelly.features.productdetail.customize

import android.view.View
import android.widget.CheckBox
import com.mobile.potbelly.common.models.ProductFooterModel
import com.mobile.potbelly.features.productdetail.models.ComesWithModel_
import com.mobile.potbelly.features.productdetail.models.ModifierOptionCallbacks
import com.mobile.potbelly.features.productdetail.models.ModifierOptionModel_
import com.mobile.potbelly.features.productdetail.models.PrimaryModifierModel_
import com.mobile.potbelly.features.productdetail.models.SecondaryModifierModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

class ProductCustomizeController(
        val productModifiers: List<ProductModifier>?
) : AsyncEpoxyController(true) {

    lateinit var productFooter: ProductFooterModel
    var listener: CustomizeListener? = null

    /**
     * Passed to the comes-with block so its changes reach whatever listener is set at click time.
     */
    var selectionsChangedViewListener: View.OnClickListener = View.OnClickListener {
        listener?.onSelectionsChanged()
    }

    override fun buildModels() {
        // Branches are tested in order, so a comes-with modifier never takes the primary branch. A
        // primary modifier never reaches the secondary branch, even if its type is secondary.
        // Modifiers matching no branch add nothing.
        productModifiers?.forEach { modifier ->
            when {
                modifier.type == "comes-with" -> {
                    ComesWithModel_()
                            .id("comes-with")
                            .selectionsChangedListener(selectionsChangedViewListener)
                            .options(modifier.options)
                            .addTo(this)
                }
                modifier.isPrimary -> {
                    // Primary modifiers without options add no row at all.
                    if (modifier.hasOptions)
                        PrimaryModifierModel_()
                                .id(modifier.description)
                                .modifier(modifier)
                                .clickListener { listener?.onModifierSelected(modifier) }
                                .addTo(this)
                }
                modifier.type == "secondary" -> {
                    // A limit of zero or less is handled in the check handler as no limit.
                    val limit: Int = modifier.maxSelectsInt
                    // Clicking the secondary modifier row only requests a rebuild.
                    SecondaryModifierModel_()
                            .id(modifier.description)
                            .modifier(modifier)
                            .selectionLimit(limit)
                            .clickListener { requestModelBuild() }
                            .addTo(this)

                    if (modifier.hasOptions) {
                        // Options sharing a display name are grouped into one row. For options A,
                        // B and A2, where A and A2 share a name, two rows are built: one holding A
                        // and A2, with A's id, and one holding B.
                        modifier.options?.distinctBy { it.displayName }
                                ?.forEach { option ->
                                    val options = modifier.options!!.filter { it.displayName == option.displayName }
                                    ModifierOptionModel_()
                                            .id(option.id)
                                            .options(options)
                                            .checkListener(object : ModifierOptionCallbacks.Listener {
                                                override fun onOptionChecked(checkBox: CheckBox, option: ProductOption) {
                                                    // Counted before toggling, so the limit checks below
                                                    // compare against the selection as it stands.
                                                    val totalSelectedForModifier = modifier.options!!.count { it.selected }
                                                    when {
                                                        limit <= 0 -> {
                                                            // No selection limit: toggle regardless of how many are selected.
                                                            option.selected = !option.selected
                                                            checkBox.isChecked = option.selected
                                                            requestModelBuild()
                                                        }
                                                        // With limit 2 and two options selected, unchecking
                                                        // one passes because 2 <= 2. Checking a third fails
                                                        // because 2 < 2 is false, so the handler returns
                                                        // early and reports no change.
                                                        option.selected && totalSelectedForModifier <= limit -> {
                                                            option.selected = !option.selected
                                                            checkBox.isChecked = option.selected
                                                            requestModelBuild()
                                                        }
                                                        !option.selected && totalSelectedForModifier < limit -> {
                                                            option.selected = !option.selected
                                                            checkBox.isChecked = option.selected
                                                            requestModelBuild()
                                                        }
                                                        else -> return
                                                    }

                                                    // Reached only after an option was toggled and a
                                                    // rebuild requested.
                                                    listener?.onSelectionsChanged()
                                                }
                                            })
                                            .addTo(this)
                                }
                    }
                }
            }
        }
        // The footer always goes last. If productFooter was never assigned, reading it here
        // throws.
        productFooter.addTo(this)
    }

    interface CustomizeListener {
        fun onSelectionsChanged()

        fun onModifierSelected(modifier: ProductModifier)
    }
}
