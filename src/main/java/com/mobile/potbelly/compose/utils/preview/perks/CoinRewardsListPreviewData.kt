package com.mobile.potbelly.compose.utils.preview.perks

import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsListUIModel

/**
 * Section titles are fixed text and are not computed from requiredCoins. For example, "400 - 700"
 * holds items at 400 and 500. Toggles are enabled only in the first section.
 */
private val CoinRewardsListPreviewData = listOf(
    CoinRewardsListUIModel(
        sectionTitle = "200 - 300",
        rewards = listOf(
            CoinRewardsItemUIModel(
                id = "CR1",
                productName = "Pickle",
                itemImage = null,
                requiredCoins = 200,
                itemQuantity = 30,
                isToggleEnabled = true,
                toogleValue = mutableStateOf(false),
                description = ""
            ),
            CoinRewardsItemUIModel(
                id = "CR2",
                productName = "Yummy Cookie",
                itemImage = null,
                requiredCoins = 300,
                isToggleEnabled = true,
                toogleValue = mutableStateOf(false),
                description = ""
            )
        )
    ),
    CoinRewardsListUIModel(
        sectionTitle = "400 - 700",
        rewards = listOf(
            CoinRewardsItemUIModel(
                id = "CR3",
                productName = "Chips",
                itemImage = null,
                requiredCoins = 400,
                isToggleEnabled = false,
                toogleValue =  mutableStateOf(false),
                description = ""
            ),
            CoinRewardsItemUIModel(
                id = "CR4",
                productName = "Fountain Drink",
                itemImage = null,
                requiredCoins = 500,
                isToggleEnabled = false,
                description = "",
                toogleValue = mutableStateOf(false)
            )
        )
    )
)

/**
 * This is a separate object from the list's CR1 entry, with its own toggle state, so toggling one
 * does not change the other.
 */
private val CoinRewardsItemPreviewData1 = CoinRewardsItemUIModel(
    id = "CR1",
    productName = "Pickle",
    itemImage = null,
    requiredCoins = 200,
    isToggleEnabled = true,
    description = "",
    toogleValue = mutableStateOf(false)
)

private val CoinRewardsItemPreviewData2 = CoinRewardsItemUIModel(
    id = "CR2",
    productName = "Yummy Cookie",
    itemImage = null,
    requiredCoins = 300,
    isToggleEnabled = true,
    description = "",
    toogleValue = mutableStateOf(false)
)

fun getCoinRewardsItemPreviewData1() = CoinRewardsItemPreviewData1
fun getCoinRewardsItemPreviewData2() = CoinRewardsItemPreviewData2
fun getCoinRewardsListPreviewData() = CoinRewardsListPreviewData
