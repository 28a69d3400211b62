package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreenState
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel

/**
 * Represents the state of the "Perks product selector" screen in the application.
 *
 * @param buildYourBagScreenState Represents the current state of the building your bag screen.
 * @param rewardLabel The label associated with the reward.
 * @param expirationDate The expiration date of the reward.
 * @param rewardImageUrl The image URL of the reward.
 * @param products The list of products associated with the reward.
 * @param selectedProductIndex The index of the currently selected product.
 * @param loadingIndicator Indicates whether there is an ongoing loading process.
 * @param baseImageUrl The base URL for constructing image URLs.
 * @param onSelectedProductIndex Callback function for handling product selection.
 * @param onClickClose Callback function for handling the close button click event.
 * @param onClickAddToBasket Callback function for handling the event of adding an item to the basket.
 * @param onDismissRequest Callback function for handling dismissal requests.
 * @param alreadyAddedItemInCart Indicates whether the item has already been added to the cart.
 * @param errorState Indicates whether an error occurred.
 */
@Stable
data class PerksProductSelectorState(
    val buildYourBagScreenState: BuildingYourBagScreenState,
    val rewardLabel: State<String?>,
    val expirationDate: State<String?>,
    val rewardImageUrl: State<String?>,
    val products: State<List<MenuProductUIModel>?>?,
    val selectedProductIndex: State<Int?>,
    val loadingIndicator: State<Boolean?>,
    val baseImageUrl: State<String?> ,
    val onSelectedProductIndex: (index: Int?) -> Unit,
    val onClickClose: () -> Unit,
    val onClickAddToBasket: (MenuProductUIModel) -> Unit,
    val onDismissRequest: () -> Unit,
    val alreadyAddedItemInCart: State<Boolean?>,
    val errorState: State<Boolean?>
)
