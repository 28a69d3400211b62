/*
 * Renders the favorite at a given index as a ReorderItem card, built from its name, image and
 * product names. The caller supplies the list, the image path and two handlers. The card always
 * starts marked as a favorite, so its favorite action calls the remove handler with the item. Its
 * add-to-bag action passes the same item on.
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
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.getFavoriteImageUrl

class FavoritesCarouselItemContent(
  private val items: List<MenuFavoriteUIModel>,
  private val imagePath: String,
  private val onRemoveFavoriteClick: (MenuFavoriteUIModel) -> Unit,
  private val onAddFavoriteOrderToBag: (MenuFavoriteUIModel) -> Unit,
) {

    @Composable
    operator fun invoke(
      itemScope: LazyItemScope,
      index: Int
    ) {
      // items[index] throws for an index outside the list.
      val item = items[index]
      val id = item.id
      val name = item.name
      val products = item.products
      val productCount = products.size
      // Remembered per id and image path; a null URL becomes an empty string.
      val imageUrl = remember(
        id,
        imagePath,
      ) {
        item.getFavoriteImageUrl(imagePath).orEmpty()
      }
      // Unnamed products are dropped, so there can be fewer names than productCount: 5 products
      // with one unnamed give 4 names but still show view-all.
      val productNames = remember(
        id,
        products,
      ) {
        products.mapNotNull { it.name }
      }
      ReorderItem(
        state = remember(
          id,
          name,
          imageUrl,
          productCount,
          productNames,
        ) {
          // The whole state, including the click lambdas that capture item, is kept until one of
          // the keys above changes. View-all shows only above four products: 5 gives true, 4 gives
          // false.
          ReorderItemState(
            title = mutableStateOf(name),
            imageUrl = mutableStateOf(imageUrl),
            isFavorite = mutableStateOf(true),
            productInfo = mutableStateOf(productNames.joinToString(", ")),
            viewAllVisibility = mutableStateOf(productCount > 4),
            expandViewAll = mutableStateOf(false),
            onClickFavorite = { onRemoveFavoriteClick(item) },
            onClickAddToBag = { onAddFavoriteOrderToBag(item) }
          )
        },
        modifier = Modifier.testTag("favorite_item_$id")
      )
    }
}
