/*
 * Binds one bag product to a row built from the item_legacy_cart_product layout: name, choices,
 * formatted cost, an optional image and a quantity stepper. Each setter calls onMutation before
 * storing its value, so Epoxy can check that the model is not changed after it was handed over,
 * and each returns the model for chaining. bind reads the stored values into the views and wires
 * the callbacks, and unbind detaches the stepper listener and the row's click. Equality covers
 * only the product, allowCatering, maxQuantity and imageUrl, so two models that differ just in
 * their callbacks compare equal.
 */
package com.mobile.potbelly.features.cart.models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import com.mobile.potbelly.R
import com.mobile.potbelly.common.extensions.setTextOrHide
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.ui.NumberStepCounter
import com.mobile.potbelly.data.network.model.basket.BasketProduct
import com.mobile.potbelly.util.CurrencyFormatter

/**
 * A product in the bag: image, name, its choices and cost, a quantity stepper up to maxQuantity
 * and a remove button; tapping the product opens it for editing.
 */
class ProductModel_ : EpoxyModel<View>() {
    private var product: BasketProduct? = null
    private var allowCatering = false
    private var maxQuantity = 0
    private var imageUrl: String? = null
    private var onProductClick: View.OnClickListener? = null
    private var onRemoveClick: View.OnClickListener? = null
    private var onQuantityChange: ((Int) -> Unit)? = null

    fun product(product: BasketProduct) = apply { onMutation(); this.product = product }
    fun allowCatering(allowCatering: Boolean) = apply { onMutation(); this.allowCatering = allowCatering }
    fun maxQuantity(maxQuantity: Int) = apply { onMutation(); this.maxQuantity = maxQuantity }
    fun imageUrl(imageUrl: String?) = apply { onMutation(); this.imageUrl = imageUrl }
    fun onProductClick(onProductClick: View.OnClickListener) = apply { onMutation(); this.onProductClick = onProductClick }
    fun onRemoveClick(onRemoveClick: View.OnClickListener) = apply { onMutation(); this.onRemoveClick = onRemoveClick }
    fun onQuantityChange(onQuantityChange: (Int) -> Unit) = apply { onMutation(); this.onQuantityChange = onQuantityChange }

    override fun id(id: CharSequence?): ProductModel_ = apply { super.id(id) }

    override fun getDefaultLayout(): Int = R.layout.item_legacy_cart_product

    override fun bind(view: View) {
        // With no product set, bind leaves the view as it is.
        val product = product ?: return
        (view.findViewById<View>(R.id.cartProductName) as TextView).text = product.name
        (view.findViewById<View>(R.id.cartProductChoices) as TextView).setTextOrHide(product.choicesSummary)
        (view.findViewById<View>(R.id.cartProductCost) as TextView).text =
            CurrencyFormatter().format(product.totalCost, false)
        val image = view.findViewById<View>(R.id.cartProductImage) as ImageView
        // The image view is hidden when there is no URL, and Glide loads only when there is one.
        image.setVisible(imageUrl != null)
        imageUrl?.let { Glide.with(image).load(it).into(image) }
        // The count is shown before the listener is attached, so showing it reports no change.
        (view.findViewById<View>(R.id.cartProductQuantity) as NumberStepCounter).apply {
            // Clearing the listener first keeps a recycled view from reporting the new limits and
            // count to the listener of the row it showed before.
            listener = null
            stepMin = 1
            // A maxQuantity of 0 or less is passed as null, e.g. 0 → null and 5 → 5.
            stepMax = maxQuantity.takeIf { it > 0 }
            stepCount = product.quantity
            listener = object : NumberStepCounter.StepCounterListener {
                override fun onCountChanged(count: Int) {
                    // Only a count that differs from the bound product's quantity is reported:
                    // with quantity 2, stepping to 3 calls onQuantityChange(3), and stepping back
                    // to 2 reports nothing.
                    if (count != product.quantity) onQuantityChange?.invoke(count)
                }

                override fun onLimitReached() {}
            }
        }
        // The `!!` throws if the layout has no remove button; a null onRemoveClick clears the
        // button's listener.
        view.findViewById<View>(R.id.cartProductRemove)!!.setOnClickListener(onRemoveClick)
        view.setOnClickListener(onProductClick)
    }

    /**
     * A view that Epoxy reuses for another row stops calling this model's stepper and row
     * callbacks.
     */
    override fun unbind(view: View) {
        (view.findViewById<View>(R.id.cartProductQuantity) as NumberStepCounter).listener = null
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is ProductModel_ && super.equals(other) && product == other.product &&
            allowCatering == other.allowCatering && maxQuantity == other.maxQuantity && imageUrl == other.imageUrl

    /**
     * Null fields hash as 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * super.hashCode() + product.hashCode()) + allowCatering.hashCode()) + maxQuantity) +
            imageUrl.hashCode()
}
