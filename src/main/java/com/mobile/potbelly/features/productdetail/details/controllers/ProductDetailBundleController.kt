/*
 * Builds the Epoxy model list for a product detail screen: a header, then, once option groups are
 * set, each numbered step with its expanded content, any read-only modifiers, special instructions
 * and a quantity stepper, and finally a footer. Setting productOptionGroups or checkForErrors
 * triggers a rebuild, and so do step clicks, so what appears follows the state held on the
 * modifiers at build time. User edits flow back in two ways: by writing into the shared
 * ProductOptionGroups (name, instructions, quantity) and by calling the listener, which lets the
 * host react to selections and customize requests.
 */
package com.mobile.potbelly.features.productdetail.details.controllers

import android.view.View
import com.mobile.potbelly.common.epoxy.DividerModel
import com.mobile.potbelly.common.models.ProductFooterModel
import com.mobile.potbelly.features.productdetail.models.CustomizeModel
import com.mobile.potbelly.features.productdetail.models.ModifierOptionModel
import com.mobile.potbelly.features.productdetail.models.ProductHeaderModel
import com.mobile.potbelly.features.productdetail.models.QuantityStepperModel
import com.mobile.potbelly.features.productdetail.models.ReadOnlyModifierModel
import com.mobile.potbelly.features.productdetail.models.ReadOnlyTitleModel
import com.mobile.potbelly.features.productdetail.models.RecommendedItemsModel
import com.mobile.potbelly.features.productdetail.models.SpecialInstructionsModel
import com.mobile.potbelly.features.productdetail.models.StepExplanationModel
import com.mobile.potbelly.features.productdetail.models.StepModel
import com.airbnb.epoxy.AutoModel
import com.mobile.potbelly.common.ui.NumberStepCounter
import com.mobile.potbelly.data.network.model.menu.MenuProduct
import com.mobile.potbelly.data.network.model.productdetail.ProductOption
import com.mobile.potbelly.data.network.model.productdetail.ProductOptionGroups

class ProductDetailBundleController(
    val imagePath : String,
    val product : MenuProduct,
    val listener : ProductDetailController.ProductDetailListener)
    : ProductDetailController() {

    /**
     * Replacing the groups rebuilds the models; while this is null, only the header and footer are
     * built.
     */
    override var productOptionGroups : ProductOptionGroups? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * When true, the option models are told to show their validation errors.
     */
    override var checkForErrors : Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Epoxy's generated helper assigns these fields before each buildModels call, giving each one
     * a stable id across builds.
     */
    @AutoModel
    lateinit var productHeader : ProductHeaderModel

    @AutoModel
    lateinit var productFooter : ProductFooterModel

    @AutoModel
    lateinit var dottedDivider2 : DividerModel

    @AutoModel
    lateinit var specialInstructions : SpecialInstructionsModel

    @AutoModel
    lateinit var quantityStepper : QuantityStepperModel

    /**
     * A count change is written straight into the current groups, and is dropped if there are
     * none, before the listener is told, so the host reads the already updated quantity.
     */
    private val numberStepListener = object : NumberStepCounter.StepCounterListener {
        override fun onCountChanged (count : Int) {
            productOptionGroups?.quantity = count
            listener.onModifierChanged()
        }

        override fun onLimitReached() {
            listener.onQuantityTapped()
        }
    }

    /**
     * This is a var, so a replacement takes effect at the next build, when it is handed to
     * RecommendedItemsModel.
     */
    var optionClicked : () -> Unit = {
        listener.onModifierChanged()
    }

    override fun buildModels() {
        productHeader.apply {
            imageUrl(imagePath)
            menuProduct(product)
        }.addTo(this)

        // Everything between the header and the footer depends on the groups being present.
        productOptionGroups?.let { groups ->
            if(groups.hasModifiers) {
                // Steps that have a step number, shown in step order
                groups.baseModifiers.filter { it.requiredStep != null && !it.readOnly }.sortedBy { it.requiredStep }.forEach { modifier ->
                    add(StepModel().apply {
                        // The id joins the step number and the modifier id, for example
                        // "step2:abc", so two steps with the same number still get distinct ids.
                        id("step${modifier.requiredStep}:${modifier.id}")
                        stepModifier(modifier)
                        title(modifier.name)
                        stepNumber(modifier.requiredStep)
                        // The handler only requests a rebuild, so the content below follows
                        // modifier.expanded as it stands at that next build.
                        onStepClicked(View.OnClickListener {
                            requestModelBuild()
                        })
                    })
                    if (modifier.expanded) {
                        if (!modifier.explanation.isNullOrBlank()) {
                            add(StepExplanationModel().apply {
                                id("explanation:${modifier.requiredStep}:${modifier.id}")
                                explanation(modifier.explanation)
                            })
                        }
                        // When no option is selected, useCase is null and the primary, secondary
                        // and recommended lists below all come out empty.
                        val useCase = modifier.selectedOption()
                        // The step itself is offered as a group only when it has more than one option
                        val primaryGroups = if (modifier.options?.size ?: 0 > 1) modifier else null
                        val primaryModifiers = useCase?.primaryModifiers ?: emptyList()
                        primaryGroups?.let { item ->
                            add(ModifierOptionModel().apply {
                                id("primaryGroup:${modifier.id}")
                                modifierGroup(item)
                                onGroupClicked(View.OnClickListener {
                                    // A group click is reported with isGroup true and
                                    // primaryModifier false; a modifier click below reports the
                                    // reverse.
                                    listener.onModifierClicked(item, true, false)
                                })
                                showErrors(checkForErrors)
                            })
                        }
                        primaryModifiers.forEach { primaryModifier ->
                            add(ModifierOptionModel().apply {
                                id("primaryGroup:${primaryModifier.id}")
                                optionModifier(primaryModifier)
                                onModifierClicked(View.OnClickListener {
                                    listener.onModifierClicked(primaryModifier, false, true)
                                })
                                showErrors(checkForErrors)
                            })
                        }
                        val secondaryModifiers = useCase?.secondaryModifiers ?: emptyList()
                        if (secondaryModifiers.isNotEmpty()) {
                            // These lists feed the customize summary. A deselected default goes to
                            // removedOptions, and a selected non-default goes to
                            // absentBundleOptions. A still-selected default or an unselected extra
                            // appears in neither, and removed options are skipped entirely.
                            val removedOptions = mutableListOf<String>()
                            val absentBundleOptions = mutableListOf<String>()
                            // Collect defaults that were deselected and extras that were selected
                            secondaryModifiers.forEach { modifier ->
                                modifier.options?.forEach {
                                    val option = it
                                    if (!option.removed) {
                                        val isDefault = option.isDefault
                                        if (isDefault && !option.selected) {
                                            removedOptions.add(option.name)
                                        } else if (!isDefault && option.selected) {
                                            absentBundleOptions.add(option.name)
                                        }
                                    }
                                }
                            }
                            add(CustomizeModel().apply {
                                id("customize:${modifier.id}")
                                buttonText(product.customizeButtonText)
                                addedOptionNames(absentBundleOptions)
                                removedOptionNames(removedOptions)
                                onCustomizeClicked(View.OnClickListener {
                                    // secondaryModifiers is non-empty only when useCase is
                                    // non-null, so the !! holds inside this branch.
                                    listener.onCustomizeSelected(secondaryModifiers, useCase!!.cost)
                                })
                            })
                        }
                        // Bundles show the use case's modifiers flagged as recommended; other
                        // products show its selected modifiers. hasModifiers is already true in
                        // this branch, so only the useCase check decides there.
                        val recommendedModifiers = if (product.isBundle) {
                            useCase?.modifiers?.filter { it.recommended } ?: emptyList()
                        } else if (groups.hasModifiers && useCase != null) {
                            useCase.selectedModifiers
                        } else {
                            emptyList()
                        }

                        if (recommendedModifiers.isNotEmpty()) {
                            add(DividerModel().apply {
                                id("divider1:${modifier.id}")
                            })
                            add(RecommendedItemsModel().apply {
                                id("recommendedItems:${modifier.id}")
                                onOptionClicked(optionClicked)
                                // The options of every recommended modifier are flattened into one
                                // list, in modifier order.
                                options(mutableListOf<ProductOption>().apply {
                                    recommendedModifiers.forEach {
                                        addAll(it.options ?: emptyList())
                                    }
                                })
                            })
                        }
                    }
                }
            }

            // Read-only modifiers are listed even when hasModifiers is false, and always after the
            // steps.
            val readOnlyModifiers = groups.baseModifiers.filter { it.readOnly }
            if (readOnlyModifiers.isNotEmpty()) {
                add(DividerModel().apply {
                    id("divider1:readonly")
                })
                add(ReadOnlyTitleModel().apply {
                    id("readonly:title")
                })
                readOnlyModifiers.forEach {
                    add(ReadOnlyModifierModel().apply {
                        id("readonly:${it.id}")
                        readOnlyModifier(it)
                    })
                }
            }
            dottedDivider2.addTo(this)
            // The name and instruction callbacks write directly into groups without requesting a
            // rebuild; the whole model is added only when hideSpecialInstructions is false.
            specialInstructions.apply {
                recipientName(groups.name)
                instructions(groups.specialInstructions)
                onNameChanged { value ->
                    groups.name = value
                }
                onInstructionsChanged { value ->
                    groups.specialInstructions = value
                }
            }.addIf(!product.hideSpecialInstructions, this)
            quantityStepper.apply {
                stepListener(numberStepListener)
                quantity(groups.quantity)
                // A missing maximum quantity is passed to the stepper as 0.
                maxCount(product.maximumQuantity ?: 0)
            }.addTo(this)
        }
        // The footer is added last on every build, whether or not groups are present.
        productFooter.addTo(this)
    }
}
