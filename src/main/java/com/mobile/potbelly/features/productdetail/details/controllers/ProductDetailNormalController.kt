/*
 * Builds the Epoxy rows of a product detail screen: a header, then rows that depend on the
 * product's option groups, then a footer. Assigning productOptionGroups or checkForErrors requests
 * a rebuild, so buildModels always reads the latest values. User actions go back through the
 * listener, while quantity, name and instruction edits are written straight into the shared
 * ProductOptionGroups object. Until productOptionGroups is set, only the header and footer rows
 * are built.
 */
package com.mobile.potbelly.features.productdetail.details.controllers

import com.mobile.potbelly.common.epoxy.DividerModel
import com.mobile.potbelly.common.models.ProductFooterModel
import com.mobile.potbelly.features.productdetail.models.CustomizeModel
import com.mobile.potbelly.features.productdetail.models.ProductHeaderModel
import com.mobile.potbelly.features.productdetail.models.QuantityStepperModel
import com.mobile.potbelly.features.productdetail.models.SpecialInstructionsModel
import com.mobile.potbelly.features.productdetail.models.modifier
import com.mobile.potbelly.features.productdetail.models.recommendedExtras
import com.airbnb.epoxy.AutoModel
import com.mobile.potbelly.common.ui.NumberStepCounter
import com.mobile.potbelly.data.network.model.menu.MenuProduct
import com.mobile.potbelly.data.network.model.productdetail.ProductOptionGroups

class ProductDetailNormalController(

    val imagePath: String,
    val product: MenuProduct,
    val listener: ProductDetailController.ProductDetailListener

) : ProductDetailController() {

    /**
     * Epoxy assigns each AutoModel field before buildModels runs, and each one may be added at
     * most once per build.
     */
    @AutoModel
    lateinit var customize: CustomizeModel

    @AutoModel
    lateinit var dottedDivider1: DividerModel

    @AutoModel
    lateinit var dottedDivider2: DividerModel

    @AutoModel
    lateinit var productFooter: ProductFooterModel

    @AutoModel
    lateinit var productHeader: ProductHeaderModel

    @AutoModel
    lateinit var quantityStepper: QuantityStepperModel

    @AutoModel
    lateinit var specialInstructions: SpecialInstructionsModel

    /**
     * The setter stores the value before requesting a rebuild, so the rebuild sees the new groups.
     */
    override var productOptionGroups: ProductOptionGroups? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override var checkForErrors: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Stores the new count in the groups object before notifying the listener, so the listener
     * reads the updated quantity.
     */
    private val numberStepListener = object : NumberStepCounter.StepCounterListener {
        override fun onCountChanged(count: Int) {
            productOptionGroups?.quantity = count
            listener.onModifierChanged()
        }

        override fun onLimitReached() {
            listener.onQuantityTapped()
        }
    }


    /**
     * Handed to the recommended extras row, so a tap there is reported the same way as any other
     * modifier change.
     */
    var optionClicked : () -> Unit = { listener.onModifierChanged() }

    override fun buildModels() {

        productHeader
            .imagePath(imagePath)
            .product(product)
            .addTo(this)

        // While groups is null, every row between the header and the footer is skipped.
        productOptionGroups?.let { groups ->

            if(groups.hasModifiers) {

                val primaryModifier = groups.baseModifiers.firstOrNull()
                val baseOption = primaryModifier?.option
                // Null when the first base modifier has no options list or at most one option. For
                // example, 3 options keep the modifier and 1 option gives null, so the size
                // chooser row is only meaningful when there is a real choice.
                val primaryGroup = primaryModifier?.options?.size?.run { if (this <= 1) null else primaryModifier }
                val primaryModifiers = baseOption?.primaryModifiers ?: listOf()

                // When there is exactly one primary modifier, the size chooser and its selection
                // share a single row.
                if(primaryModifiers.size == 1) { // a single primary modifier shares one row with its group
                    modifier {
                        id("primaryGroup:size")
                        modifier(primaryGroup)
                        selectedModifier(primaryModifiers[0])
                        primaryClickListener { _ -> listener.onModifierClicked(primaryGroup, true, false) }
                        secondaryClickListener { _ -> listener.onModifierClicked(primaryModifiers[0], false, true) }
                        checkForErrors(this@ProductDetailNormalController.checkForErrors)
                    }

                } else if ( primaryModifiers.size > 1) {

                    // When there are several primary modifiers, the group row is added only if
                    // there is a real choice, and each modifier then gets its own row.
                    if(primaryGroup != null) {
                        modifier {
                            id("primaryGroup:size")
                            modifier(primaryGroup)
                            primaryClickListener { _ -> listener.onModifierClicked(primaryGroup, true, false) }
                            checkForErrors(this@ProductDetailNormalController.checkForErrors)
                        }
                    }

                    primaryModifiers.forEach { primaryModifier ->
                        modifier {
                            // Each id includes the modifier name, which keeps the rows apart
                            // across rebuilds.
                            id("primaryGroup:${primaryModifier.name}")
                            selectedModifier(primaryModifier)
                            secondaryClickListener { _ -> listener.onModifierClicked(primaryModifier, false, true) }
                            checkForErrors(this@ProductDetailNormalController.checkForErrors)
                        }
                    }

                } else {
                    // When there are no primary modifiers, this row is still added, even if
                    // primaryGroup is null.
                    modifier {
                        id("primaryGroup:size")
                        modifier(primaryGroup)
                        primaryClickListener { _ -> listener.onModifierClicked(primaryGroup, true, false) }
                        checkForErrors(this@ProductDetailNormalController.checkForErrors)
                    }
                }

                val secondaryModifiers = baseOption?.secondaryModifiers ?: listOf()
                val removedOptions = arrayListOf<String>()
                val addedOptions = arrayListOf<String>()

                // A default option that is not selected counts as removed, and a selected
                // non-default option counts as added. For example, default cheese unselected plus
                // bacon selected gives removed [cheese] and added [bacon].
                secondaryModifiers.forEach {group ->
                    group.options?.forEach { option ->
                        when {
                            // removed options are left out of both lists
                            option.removed -> {  }
                            option.isDefault && !option.selected -> removedOptions.add(option.name)
                            !option.isDefault && option.selected -> addedOptions.add(option.name)

                        }
                    }
                }

                // Added only when secondaryModifiers is non-empty, which can only happen when
                // baseOption is non-null, so the !! in the click handler is reached only in that
                // case.
                customize
                    .buttonText(product.customizeButtonText)
                    .addedOptions(addedOptions)
                    .removedOptions(removedOptions)
                    .customizeClickListener { _ ->
                        listener.onCustomizeSelected(secondaryModifiers, baseOption!!.cost)
                    }
                    .addIf(secondaryModifiers.isNotEmpty(), this)

                // With elevated quantity selection, the stepper appears above the extras instead
                // of near the bottom.
                if (product.elevateQuantitySelection) {
                    quantityStepper
                        .stepListener(numberStepListener)
                        .quantity(groups.quantity)
                        .maximumQuantity(product.maximumQuantity ?: 0)
                        .addTo(this)
                }

                // If there are any recommended modifiers, display them
                val recommendedModifiers = if (groups.hasModifiers && baseOption != null) {
                    baseOption.selectedModifiers
                } else {
                    listOf()
                }

                if (recommendedModifiers.isNotEmpty()) {

                    dottedDivider1.addTo(this)

                    recommendedExtras {
                        id("recommendedExtras")
                        onClick(optionClicked)
                        // The options of every recommended modifier are combined into one flat
                        // list for a single row.
                        modifiers(recommendedModifiers.flatMap { it.options ?: listOf() })
                    }
                }
            }

            // This divider is added whether or not the product has modifiers.
            dottedDivider2.addTo(this)

            // Edits update groups directly without requesting a rebuild, so typing does not redraw
            // the list.
            specialInstructions
                .name(groups.name)
                .instructions(groups.specialInstructions)
                .onNameChanged { name -> groups.name = name }
                .onInstructionsChanged { instructions -> groups.specialInstructions = instructions }
                .addIf(!product.hideSpecialInstructions, this)

            // This condition is the exact negation of the elevated case, so the stepper model is
            // added only once per build.
            if (!product.elevateQuantitySelection || !groups.hasModifiers) {
                quantityStepper
                    .stepListener(numberStepListener)
                    .quantity(groups.quantity)
                    .maximumQuantity(product.maximumQuantity ?: 0)
                    .addTo(this)
            }
        }

        // The footer is always the last row, even when groups is null.
        productFooter.addTo(this)
    }


}
