/*
 * Two coin reward sections of two items each, plus two standalone items, for previews. Each item
 * gets its own mutableStateOf(false) for isSelected, a Compose snapshot state, so toggling one
 * item recomposes only what reads that item. These are top-level vals, so the state objects last
 * for the whole process, and a selection made once stays for every later reader.
 */
package com.mobile.potbelly.compose.utils.preview.perks

import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsListUIModel

/**
 * Section titles are fixed text and are not computed from price. For example, "400 - 700"
 * holds items at 400 and 500. Redemption is allowed only in the first section.
 */
private val CoinRewardsListPreviewData = listOf(
    CoinRewardsListUIModel(
        groupName = "200 - 300",
        rewardItems = listOf(
            CoinRewardsItemUIModel(
                code = "CR1",
                label = "Pickle",
                imageUrl = null,
                price = 200,
                expirationDays = 30,
                allowRedemption = true,
                isSelected = mutableStateOf(false),
                homeImageUrl = null
            ),
            CoinRewardsItemUIModel(
                code = "CR2",
                label = "Yummy Cookie",
                imageUrl = null,
                price = 300,
                allowRedemption = true,
                isSelected = mutableStateOf(false),
                homeImageUrl = null
            )
        )
    ),
    CoinRewardsListUIModel(
        groupName = "400 - 700",
        rewardItems = listOf(
            CoinRewardsItemUIModel(
                code = "CR3",
                label = "Chips",
                imageUrl = null,
                price = 400,
                allowRedemption = false,
                isSelected = mutableStateOf(false),
                homeImageUrl = null
            ),
            CoinRewardsItemUIModel(
                code = "CR4",
                label = "Fountain Drink",
                imageUrl = null,
                price = 500,
                allowRedemption = false,
                homeImageUrl = null,
                isSelected = mutableStateOf(false)
            )
        )
    )
)

/**
 * This is a separate object from the list's CR1 entry, with its own selection state, so selecting one
 * does not change the other.
 */
private val CoinRewardsItemPreviewData1 = CoinRewardsItemUIModel(
    code = "CR1",
    label = "Pickle",
    imageUrl = null,
    price = 200,
    allowRedemption = true,
    homeImageUrl = null,
    isSelected = mutableStateOf(false)
)

/**
 * Like item 1, it omits expirationDays, so the constructor default applies. Of the items here,
 * only the list's CR1 entry sets it, to 30.
 */
private val CoinRewardsItemPreviewData2 = CoinRewardsItemUIModel(
    code = "CR2",
    label = "Yummy Cookie",
    imageUrl = null,
    price = 300,
    allowRedemption = true,
    homeImageUrl = null,
    isSelected = mutableStateOf(false)
)

/**
 * Getters hand out the same objects, so a selection made by one caller is seen by the next.
 */
fun getCoinRewardsItemPreviewData1() = CoinRewardsItemPreviewData1
fun getCoinRewardsItemPreviewData2() = CoinRewardsItemPreviewData2
fun getCoinRewardsListPreviewData() = CoinRewardsListPreviewData
