/*
 * Fills the item_legacy_cart_totals layout from a bag: subtotal, sales tax and total, each
 * formatted through CurrencyFormatter, plus an optional points statement and the checkout and
 * perks buttons. The setters call onMutation before storing and return the model for chaining.
 * Equality and the hash cover only the bag and the points statement, so a change of click
 * listeners alone does not make the model differ.
 */
package com.mobile.potbelly.features.cart.models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R
import com.mobile.potbelly.common.extensions.setTextOrHide
import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.util.CurrencyFormatter

/**
 * The bag's subtotal, tax and total, the points the order earns, and the buttons to check out and
 * to see the perks.
 */
class TotalsModel_ : EpoxyModel<View>() {
    private var basket: Basket? = null
    private var pointsEarningStatement: String? = null
    private var onCheckout: View.OnClickListener? = null
    private var onViewPerks: View.OnClickListener? = null

    fun basket(basket: Basket) = apply { onMutation(); this.basket = basket }
    fun pointsEarningStatement(statement: String) = apply { onMutation(); pointsEarningStatement = statement }
    fun onCheckout(onCheckout: View.OnClickListener) = apply { onMutation(); this.onCheckout = onCheckout }
    fun onViewPerks(onViewPerks: View.OnClickListener) = apply { onMutation(); this.onViewPerks = onViewPerks }

    override fun id(id: CharSequence?): TotalsModel_ = apply { super.id(id) }

    override fun getDefaultLayout(): Int = R.layout.item_legacy_cart_totals

    override fun bind(view: View) {
        // Without a bag nothing is bound, not even the buttons.
        val basket = basket ?: return
        // One formatter serves all three amounts.
        val formatter = CurrencyFormatter()
        (view.findViewById<View>(R.id.cartSubtotal) as TextView).text = formatter.format(basket.subtotal, false)
        (view.findViewById<View>(R.id.cartTax) as TextView).text = formatter.format(basket.salesTax, false)
        (view.findViewById<View>(R.id.cartTotal) as TextView).text = formatter.format(basket.total, false)
        (view.findViewById<View>(R.id.cartPointsStatement) as TextView).setTextOrHide(pointsEarningStatement)
        // The `!!` calls throw if the layout lacks either button.
        view.findViewById<View>(R.id.cartCheckoutBtn)!!.setOnClickListener(onCheckout)
        view.findViewById<View>(R.id.cartViewPerksBtn)!!.setOnClickListener(onViewPerks)
    }

    override fun equals(other: Any?): Boolean =
        other is TotalsModel_ && super.equals(other) && basket == other.basket &&
            pointsEarningStatement == other.pointsEarningStatement

    /**
     * A null bag or statement hashes as 0.
     */
    override fun hashCode(): Int = 31 * (31 * super.hashCode() + basket.hashCode()) + pointsEarningStatement.hashCode()
}
