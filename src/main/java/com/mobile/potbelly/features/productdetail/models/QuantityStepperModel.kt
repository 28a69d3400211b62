package com.mobile.potbelly.features.productdetail.models

import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R
import com.mobile.potbelly.common.ui.NumberStepCounter

/** The quantity to add, from 1 up to the product's maximum (0 or less: no maximum). */
class QuantityStepperModel : EpoxyModel<NumberStepCounter>() {
    private var stepListener: NumberStepCounter.StepCounterListener? = null
    private var quantity = 1
    private var maximumQuantity = 0

    fun stepListener(stepListener: NumberStepCounter.StepCounterListener) = apply { onMutation(); this.stepListener = stepListener }
    fun quantity(quantity: Int) = apply { onMutation(); this.quantity = quantity }
    fun maximumQuantity(maximumQuantity: Int) = apply { onMutation(); this.maximumQuantity = maximumQuantity }

    // The maximum under the name the bundle screen uses.
    fun maxCount(maxCount: Int) = maximumQuantity(maxCount)

    override fun getDefaultLayout(): Int = R.layout.item_legacy_quantity_stepper

    override fun bind(view: NumberStepCounter) {
        // The listener is attached after the count, so showing the count reports no change.
        view.listener = null
        view.stepMin = 1
        view.stepMax = maximumQuantity.takeIf { it > 0 }
        view.stepCount = quantity
        view.listener = stepListener
    }

    override fun unbind(view: NumberStepCounter) {
        view.listener = null
    }

    override fun equals(other: Any?): Boolean =
        other is QuantityStepperModel && super.equals(other) &&
            quantity == other.quantity && maximumQuantity == other.maximumQuantity

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + quantity) + maximumQuantity
}
