/*
 * Holds one reorder card's readable values and its two click callbacks. The MutableState fields,
 * isFavorite and expandViewAll, can be written by any code sharing the instance.
 */
package com.mobile.potbelly.compose.menu.reorder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

data class ReorderItemState(
    val title: State<String>,
    val imageUrl: State<String>,
    val isFavorite: MutableState<Boolean>,
    val productInfo: State<String>,
    val viewAllVisibility: State<Boolean>,
    val expandViewAll: MutableState<Boolean>,
    val onClickFavorite: () -> Unit,
    val onClickAddToBag: () -> Unit
)
