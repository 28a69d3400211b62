/*
 * Builds the cart screen's Epoxy list from the current basket snapshot, the sign-in flag and any
 * error messages. buildModels adds rows in a fixed order: the header, then the errors, then a
 * perks, points or sign-in row, then either the product rows with add-more and totals, or the
 * empty-basket row. Every tap on a row is forwarded to CartListener; the controller itself never
 * changes the basket. cartHeader and emptyBasketItem must be assigned before any build that reads
 * them.
 */
package com.mobile.potbelly.features.cart

import android.content.Context
import com.mobile.potbelly.common.BasketState
import com.mobile.potbelly.features.cart.models.AddMoreModel_
import com.mobile.potbelly.features.cart.models.CartHeaderModel
import com.mobile.potbelly.features.cart.models.EmptyBasketModel
import com.mobile.potbelly.features.cart.models.ErrorMessageModel_
import com.mobile.potbelly.features.cart.models.PerksModel_
import com.mobile.potbelly.features.cart.models.PointsThresholdModel_
import com.mobile.potbelly.features.cart.models.ProductHeaderModel_
import com.mobile.potbelly.features.cart.models.ProductModel_
import com.mobile.potbelly.features.cart.models.SignInModel_
import com.mobile.potbelly.features.cart.models.TotalsModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.basket.BasketProduct
import com.mobile.potbelly.data.network.model.menu.MenuContentResponse
import com.mobile.potbelly.data.network.model.rewards.MembershipReward

class CartController(
    private val context: Context,
    private val pointsEarningStatement: String,
    private val pointThreshold: Int,
    private val perksReward: String,
    internal val cartListener: CartListener
) : AsyncEpoxyController(true) {

    /**
     * Assigning a basket always requests a rebuild, even when the same value is assigned again.
     */
    var inProgressBasket: BasketState? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * A sign-in change rebuilds only once a basket exists (see optionalRebuild), so the cart is
     * not drawn before basket data arrives.
     */
    var signedIn: Boolean = false
        set(value) {
            field = value
            optionalRebuild()
        }
    /**
     * No setter hook here, so new errors appear only on the next rebuild triggered by
     * inProgressBasket or signedIn.
     */
    var errorMessages: List<String>? = null

    /**
     * Added on every build, so a build before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartHeader: CartHeaderModel
    lateinit var emptyBasketItem: EmptyBasketModel

    interface CartListener {

        fun removeProduct(basketProduct: BasketProduct)
        fun addMoreItems()

        fun updateQuantity(
                basketProduct: BasketProduct,
                quantity: Int
        )

        fun checkout()
        fun productSelected(
                basketProduct: BasketProduct,
                menu: MenuContentResponse?
        )

        fun rewardSelected(reward: MembershipReward)
        fun viewPerks()
        fun signIn()
    }

    override fun buildModels() {
        cartHeader.addTo(this)

        errorMessages?.let {

            // Ids come from the index ("error0", "error1"), so repeated identical messages still
            // get unique ids.
            it.forEachIndexed { i, errorMessage ->
                ErrorMessageModel_()
                        .id("error$i")
                        .message(errorMessage)
                        .addTo(this)
            }
        }

        if (signedIn) {
            // Catering baskets get neither perks nor a points row. A null basket passes this check
            // and falls through to the threshold row.
            if (inProgressBasket?.basket?.hasCateringMenu != true) {

                val membershipRewards = inProgressBasket?.membership?.rewards

                // activeRewardState is true when at least one reward in the list is active.
                if (!membershipRewards.isNullOrEmpty()) {
                    PerksModel_()
                            .id("perks")
                            .onRewardSelected { cartListener.rewardSelected(it) }
                            .activeRewardState(membershipRewards.any { it.isActive })
                            .rewards(membershipRewards)
                            .addTo(this)
                } else {
                    // Example: threshold 100 with balance 40 gives 60 points needed; a missing
                    // balance counts as 0, giving 100.
                    PointsThresholdModel_()
                            .id("threshold")
                            .perksText(perksReward)
                            .pointsNeeded(pointThreshold -
                                    (inProgressBasket?.membership?.membershipBalance?.balance ?: 0))
                            .addTo(this)
                }
            }
        } else {
            SignInModel_()
                    .id("signin")
                    .onClick { cartListener.signIn() }
                    .addTo(this)
        }

        // Only a basket with at least one product reaches this branch; a null basket or a zero
        // count shows the empty row.
        inProgressBasket?.basket?.takeIf { it.productCount > 0 }?.let { basket ->
            ProductHeaderModel_()
                    .id("product_header")
                    .title(context.getString(R.string.cart_your_order))
                    .isHeader(true)
                    .addTo(this)

            basket.products?.forEach { basketProduct ->

                val maxProductQuantity =
                        inProgressBasket?.menu?.findProductById(basketProduct.productId)?.maximumQuantity ?: 20

                ProductModel_()
                        .id("product${basketProduct.id}")
                        .product(basketProduct)
                        .allowCatering(inProgressBasket?.basket?.hasCateringMenu == true)
                        .maxQuantity(maxProductQuantity)
                        .imageUrl(inProgressBasket!!.let { basketState ->
                            var imageUrl: String? = null

                            // The labeled run lets the first matching product, in category order,
                            // end the search. The URL is imagePath joined to mobileAppImageUrl,
                            // e.g. "img/" + "a.png" gives "img/a.png".
                            run stopAtImage@{
                                basketState.menu?.menu?.categories?.forEach { menuCategory ->
                                    menuCategory
                                            .products
                                            ?.firstOrNull { menuProduct -> menuProduct.id == basketProduct.productId }
                                            ?.also { menuProduct ->
                                                imageUrl = menuProduct.mobileAppImageUrl?.let { menuImageUrl ->
                                                    basketState.menu.menu?.imagePath + menuImageUrl
                                                }
                                                // Exits on the first match even if that product has
                                                // no image, so the URL stays null and later
                                                // categories are not searched.
                                                return@stopAtImage
                                            }
                                }
                            }
                            return@let imageUrl
                        })
                        .onProductClick { cartListener.productSelected(basketProduct, inProgressBasket?.menu) }
                        .onRemoveClick { cartListener.removeProduct(basketProduct) }
                        .onQuantityChange { cartListener.updateQuantity(basketProduct, it) }
                        .addTo(this)
            }

            // Add-more and totals appear only beneath a non-empty product list.
            AddMoreModel_()
                    .id("add_more")
                    .onClick { cartListener.addMoreItems() }
                    .addTo(this)

            TotalsModel_()
                    .id("totals")
                    .basket(basket)
                    .pointsEarningStatement(pointsEarningStatement)
                    .onCheckout { cartListener.checkout() }
                    .onViewPerks { cartListener.viewPerks() }
                    .addTo(this)
        } ?: run {
                    // The same emptyBasketItem instance is reused on each build, with its click
                    // wired to addMoreItems.
                    emptyBasketItem
                        .onClick{ cartListener.addMoreItems() }
                        .addTo(this)
        }
    }

    /**
     * Guards the signedIn setter so it rebuilds only when basket data is present.
     */
    private fun optionalRebuild() {
        if (inProgressBasket != null) requestModelBuild()
    }

}
