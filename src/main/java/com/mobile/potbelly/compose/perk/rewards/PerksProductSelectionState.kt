package com.mobile.potbelly.compose.perk.rewards

import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreenState
import kotlinx.collections.immutable.ImmutableList
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import androidx.compose.runtime.State

/**
 * Screen state for picking a reward's product. Products may be null; other value fields sit in
 * State wrappers, and each callback reports a user action.
 */
data class PerksProductSelectionState(
    val buildYourBagScreenState: BuildingYourBagScreenState,
    val rewardLabel: State<String>,
    val expirationDate: State<String>,
    val rewardImageUrl: State<String>,
    val products: State<ImmutableList<MenuProductUIModel>>?,
    val selectedProductIndex: State<Int>,
    val loadingIndicator: State<Boolean>,
    val baseImageUrl: State<String>,
    val onSelectedProductIndex: (Int) -> Unit,
    val onClickClose: () -> Unit,
    val onClickAddToBasket: (product: MenuProductUIModel) -> Unit,
    val onDismissRequest: () -> Unit,
    val alreadyAddedItemInCart: State<Boolean?>,
    val errorState: State<Boolean>,
)
