/*
 * Turns a MenuContentResponse into the Epoxy models for a featured menu list. It places featured
 * promos and products by listPosition across the combined item count, then appends any positioned
 * beyond that count, and ends with the calorie footer. Setting the response, or changing signedIn
 * once a response exists, requests a rebuild. Each model gets a click listener holding this
 * controller and the response, which routes taps to the FeaturedListener.
 */
package com.mobile.potbelly.features.menu.list

import android.view.View
import com.mobile.potbelly.common.models.ProductFooterModel
import com.mobile.potbelly.features.menu.models.MenuFeaturedPromoModel
import com.mobile.potbelly.features.menu.models.MenuProductModel
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.menu.MenuCategory
import com.mobile.potbelly.data.network.model.menu.MenuContentResponse
import com.mobile.potbelly.data.network.model.menu.MenuFeaturedProduct
import com.mobile.potbelly.data.network.model.menu.MenuFeaturedPromo
import com.mobile.potbelly.data.network.model.menu.MenuProduct

class MenuFeaturedCategoryListController(private val imagePath: String, private val handOffMode: String) : AsyncEpoxyController(
  true
) {
  /**
   * Every callback is skipped while this is null, so taps do nothing until a host assigns it.
   */
  var listener: MenuFeaturedCategoryListController.FeaturedListener? = null

  var menuContentResponse: MenuContentResponse? = null
    set(value) {
      field = value
      // Assigning null also rebuilds, and buildModels then adds nothing, which empties the list.
      requestModelBuild()
    }

  var signedIn: Boolean = false
    set(value) {
      field = value
      // Promo models carry the signedIn flag, so a change must rebuild them, but only once there
      // is content to show.
      if (menuContentResponse != null) requestModelBuild()
    }

  /**
   * Must be assigned before the first build with a non-null response, because buildModels always
   * calls addTo on it.
   */
  lateinit var calorieFooter: ProductFooterModel

  override fun buildModels() {
    menuContentResponse?.also {
      val featuredProducts = it.featuredProducts
      val featuredPromos = it.featuredPromos

      // Covers 1 to the combined count, e.g. 3 products and 2 promos give 1..5. With both lists
      // empty or null the range 1..0 is empty and only the trailing passes and footer run.
      val promosAndItems = 1.rangeTo(featuredProducts.orEmpty().size + featuredPromos.orEmpty().size)

      // First the promos and products whose position falls within the combined item count
      for (i in promosAndItems) {
        // There should only be one promo per position.  If there's more than one, only display the first one.
        featuredPromos?.firstOrNull { promo -> promo.listPosition == i }?.also { item ->
          add(MenuFeaturedPromoModel().apply {
            id("featuredPromo$i")
            promo(item)
            signedIn(this@MenuFeaturedCategoryListController.signedIn)
            // Type 0 runs the promo button routing and type 1 opens the legal link, while the same
            // promo model receives both listeners.
            clickListener(FeaturedPromoActionListener(0, i, item, this@MenuFeaturedCategoryListController, it))
            actionListener(FeaturedPromoActionListener(1, i, item, this@MenuFeaturedCategoryListController, it))
          })
        }

        // There should only be one featured product per position.  If there's more than one, only display the first one.
        featuredProducts?.firstOrNull { product -> product.listPosition == i }?.also { item ->
          val product = it.findProductByOptionalId(item.oloProductId) ?: return@also
          // A product unavailable for the current hand-off mode leaves its position empty rather
          // than shifting later items.
          if (product.unavailableHandOffModes.orEmpty().contains(handOffMode)) return@also

          add(MenuProductModel().apply {
            id("product${product.id}")
            product(product)
            imagePath(this@MenuFeaturedCategoryListController.imagePath)
            clickListener(FeaturedProductClickListener(1, product, item, this@MenuFeaturedCategoryListController, it))
          })
        }
      }

      // Then the rest of the promos in declared order
      featuredPromos
          ?.filter { promo -> promo.listPosition > promosAndItems.endInclusive }
          ?.distinctBy(MenuFeaturedPromo::listPosition)
          ?.forEach { item ->
            add(MenuFeaturedPromoModel().apply {
              // Only promos positioned past the range reach here, keeping the first per
              // listPosition, so these ids cannot collide with the featuredPromo1..N ids from the
              // loop.
              id("featuredPromo${item.listPosition}")
              promo(item)
              signedIn(this@MenuFeaturedCategoryListController.signedIn)
              clickListener(FeaturedPromoClickListener(0, item, this@MenuFeaturedCategoryListController, it))
              actionListener(FeaturedPromoClickListener(1, item, this@MenuFeaturedCategoryListController, it))
            })
          }

      // And the rest of the featured products in declared order
      featuredProducts
          ?.filter { product -> (product.listPosition ?: 0) > promosAndItems.endInclusive }
          ?.distinctBy(MenuFeaturedProduct::listPosition)
          ?.forEach { item ->
            val product = it.findProductByOptionalId(item.oloProductId) ?: return@forEach
            // A product with a null listPosition counts as 0 here and never equals a loop index,
            // so it is never shown.
            if (product.unavailableHandOffModes.orEmpty().contains(handOffMode)) return@forEach

            add(MenuProductModel().apply {
              id("product${product.id}")
              product(product)
              imagePath(this@MenuFeaturedCategoryListController.imagePath)
              // Type 0 here and type 1 in the loop lead to the same callback.
              clickListener(FeaturedProductClickListener(0, product, item, this@MenuFeaturedCategoryListController, it))
            })
          }
      // Added last, after every featured item, and only when a response is present.
      calorieFooter.addTo(this)
    }
  }

  /**
   * Button taps require sign-in, then prefer buttonUrl, then the product when its id is non-zero
   * and found, then the category when its id is non-zero. For example, a blank URL, product id 0
   * and category 12 call onCategoryClicked(12, matching category or null). If all are empty,
   * nothing is called.
   */
  class FeaturedPromoClickListener(
      private val type: Int,
      private val promo: MenuFeaturedPromo,
      private val controller: MenuFeaturedCategoryListController,
      private val response: MenuContentResponse
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      when (type) {
        0 -> {
          if (!controller.signedIn) {
            controller.listener?.onSignInRequired()
            return
          }

          if (!promo.buttonUrl.isNullOrBlank()) {
            controller.listener?.onLinkClicked(promo.buttonUrl)
            return
          }

          when {
            // The lookup runs again inside the call, so the product passed on comes from a second
            // search of the response.
            promo.buttonProductId != 0L && response.findProductByOptionalId(promo.buttonProductId) != null -> {
              controller.listener?.onProductClicked(
                  response.findProductByOptionalId(promo.buttonProductId),
                  promo.buttonCategoryId,
                  response.findCategoryById(promo.buttonCategoryId)?.name
              )
            }
            promo.buttonCategoryId != 0L -> controller.listener?.onCategoryClicked(promo.buttonCategoryId, response.findCategoryById(promo.buttonCategoryId))
          }
        }
        1 -> {
          // The legal link skips the sign-in check and forwards legalUrl even when it is null.
          controller.listener?.onLinkClicked(promo.legalUrl)
        }
      }
    }
  }

  /**
   * Routes taps with the same order of checks as FeaturedPromoClickListener: sign-in, then URL,
   * then product, then category.
   */
  class FeaturedPromoActionListener(
      private val type: Int,
      private val position: Int,
      private val promo: MenuFeaturedPromo,
      private val controller: MenuFeaturedCategoryListController,
      private val response: MenuContentResponse
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      when (type) {
        0 -> {
          if (!controller.signedIn) {
            controller.listener?.onSignInRequired()
            return
          }

          if (!promo.buttonUrl.isNullOrBlank()) {
            controller.listener?.onLinkClicked(promo.buttonUrl)
            return
          }

          when {
            promo.buttonProductId != 0L && response.findProductByOptionalId(promo.buttonProductId) != null -> {
              controller.listener?.onProductClicked(
                  response.findProductByOptionalId(promo.buttonProductId),
                  promo.buttonCategoryId,
                  response.findCategoryById(promo.buttonCategoryId)?.name
              )
            }
            promo.buttonCategoryId != 0L -> controller.listener?.onCategoryClicked(promo.buttonCategoryId, response.findCategoryById(promo.buttonCategoryId))
          }

        }
        1 -> {
          controller.listener?.onLinkClicked(promo.legalUrl)
        }
      }
    }
  }

  class FeaturedProductClickListener(
      private val type: Int,
      private val product: MenuProduct,
      private val featuredProduct: MenuFeaturedProduct,
      private val controller: MenuFeaturedCategoryListController,
      private val response: MenuContentResponse
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      when (type) {
        // The featured entry's oloCategoryId is widened to Long, and the name is null when the
        // response has no such category.
        0 -> controller.listener?.onProductClicked(product, featuredProduct.oloCategoryId.toLong(), response.findCategoryById(featuredProduct.oloCategoryId.toLong())?.name)
        1 -> controller.listener?.onProductClicked(product, featuredProduct.oloCategoryId.toLong(), response.findCategoryById(featuredProduct.oloCategoryId.toLong())?.name)
      }
    }
  }

  /**
   * Implemented by the host screen to act on taps, which arrive only after a model has been built
   * with this controller's listener set.
   */
  interface FeaturedListener {
    fun onProductClicked(product: MenuProduct?, categoryId: Long, categoryName: String?)

    /**
     * The category is null when the id is not found in the response, but the id is still passed.
     */
    fun onCategoryClicked(categoryId: Long, category: MenuCategory?)

    fun onLinkClicked(url: String?)

    fun onSignInRequired()
  }
}
