package com.mobile.potbelly.compose.perk.rewards

import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreenState
import kotlinx.collections.immutable.ImmutableList
import s1.w2_2

/**
 * Screen state for picking a reward's product. Products may be null; other value fields sit in
 * w2_2 wrappers, and each callback reports a user action.
 */
data class PerksProductSelectionState(
    val buildYourBagScreenState: BuildingYourBagScreenState,
    val rewardLabel: w2_2<String>,
    val expirationDate: w2_2<String>,
    val rewardImageUrl: w2_2<String>,
    val products: w2_2<ImmutableList<Product>>?,
    val selectedProductIndex: w2_2<Int>,
    val loadingIndicator: w2_2<Boolean>,
    val baseImageUrl: w2_2<String>,
    val onSelectedProductIndex: (Int) -> Unit,
    val onClickClose: () -> Unit,
    val onClickAddToBasket: (product: Product) -> Unit,
    val onDismissRequest: () -> Unit,
    val alreadyAddedItemInCart: w2_2<Boolean>,
    val errorState: w2_2<Boolean>,
)
