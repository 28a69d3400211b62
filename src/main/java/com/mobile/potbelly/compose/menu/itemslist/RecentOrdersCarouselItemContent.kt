/*
 * Renders the recent order at a given index as a ReorderItem card, titled with its first product's
 * name. The product list puts unavailable products before the rest. The card starts not marked as
 * a favorite. Its favorite action passes only the order id to the caller, while add-to-bag passes
 * the whole order.
 */
package com.mobile.potbelly.compose.menu.itemslist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.mobile.potbelly.compose.menu.reorder.ReorderItem
import com.mobile.potbelly.compose.menu.reorder.ReorderItemState
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import com.mobile.potbelly.compose.menu.reorder.model.getRecentOrderImageUrl

class RecentOrdersCarouselItemContent(
    private val items: List<MenuRecentOrderUIModel>,
    private val imagePath: String,
    private val onMakeFavoriteClick: (String) -> Unit,
    private val onAddRecentOrderToBag: (MenuRecentOrderUIModel) -> Unit,
) {

  @Composable
  operator fun invoke(
    itemScope: LazyItemScope,
    index: Int
  ) {
    val item = items[index]
    val id = item.id
    // An order with no products gets an empty title.
    val firstProduct = item.products.firstOrNull()?.name.orEmpty()
    // Unavailable products come first, followed by the order's products
    val allProducts = item.unavailableProducts + item.products
    // The count includes unavailable products: 3 unavailable plus 2 others give 5, which is above
    // 4 and shows view-all.
    val productCount = allProducts.size
    val imageUrl = remember(
      id,
      imagePath,
    ) {
      item.getRecentOrderImageUrl(imagePath).orEmpty()
    }
    // Names are kept without filtering, and the list is remembered per id and combined product
    // list.
    val productNames = remember(
      id,
      allProducts,
    ) {
      allProducts.map { it.name }
    }
    ReorderItem(
      state = remember(
        id,
        firstProduct,
        imageUrl,
        productCount,
        productNames,
      ) {
        // The state, with the captured item and id, is kept until one of these keys changes.
        ReorderItemState(
          title = mutableStateOf(firstProduct),
          imageUrl = mutableStateOf(imageUrl),
          isFavorite = mutableStateOf(false),
          productInfo = mutableStateOf(productNames.joinToString(", ")),
          viewAllVisibility = mutableStateOf(productCount > 4),
          expandViewAll = mutableStateOf(false),
          onClickFavorite = { onMakeFavoriteClick(id) },
          onClickAddToBag = { onAddRecentOrderToBag(item) },
        )
      },
      modifier = Modifier.testTag("recent_item_$id")
    )
  }
}
