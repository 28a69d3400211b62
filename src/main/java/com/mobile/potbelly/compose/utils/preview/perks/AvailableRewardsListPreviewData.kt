package com.mobile.potbelly.compose.utils.preview.perks

import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel

/**
 * Both entries are coin rewards. isSubtitleVisible matches isAvailable: true with true, false with
 * false.
 */
private val AvailableRewardsListPreviewData = listOf(
    AvailableRewardUIModel(
        title = "Pickle",
        description = "Some people want a pickle, but you? You deserve a pickle - a free pickle.",
        isPerk = false,
        expiryDate = "20250522 00:00",
        isCoinReward = true,
        isAvailable = true,
        itemId = "CR1",
        subtitle = null,
        productName = "Pickle",
        isSubtitleVisible = true,
        rewardInfoURL = "https://www.maple.example/rewards"
    ),
    AvailableRewardUIModel(
        title = "Chips",
        description = "Chips are a great side to any sandwich. But these chips are a reward.",
        isPerk = false,
        expiryDate = "20250522 00:00",
        isCoinReward = true,
        isAvailable = false,
        itemId = "CR2",
        subtitle = null,
        productName = "Chips",
        isSubtitleVisible = false,
        rewardInfoURL = "https://www.maple.example/rewards"
    )
)

/**
 * Reuses itemId "CR1" from the list's first entry, so itemIds here are not unique across all
 * preview values.
 */
private val AvailableRewardsItemPreviewData1 = AvailableRewardUIModel(
    title = "Cookie",
    description = "A cookie can be its own reward. But this fresh baked Maple cookie actually is a reward.",
    isPerk = false,
    expiryDate = "20250522 00:00",
    isCoinReward = true,
    isAvailable = true,
    itemId = "CR1",
    subtitle = null,
    productName = "Cookie",
    isSubtitleVisible = true,
    rewardInfoURL = "https://www.maple.example/rewards"
)

/**
 * Unavailable variant with the subtitle hidden.
 */
private val AvailableRewardsItemPreviewData2 = AvailableRewardUIModel(
    title = "Pickle",
    description = "Some people want a pickle, but you? You deserve a pickle - a free pickle.",
    isPerk = false,
    expiryDate = "20250522 00:00",
    isCoinReward = true,
    isAvailable = false,
    itemId = "CR2",
    subtitle = null,
    productName = "Chips",
    isSubtitleVisible = false,
    rewardInfoURL = "https://www.maple.example/rewards"
)

/**
 * The only non-coin reward. Its expiryDate uses a shorter form than the others, so it covers a
 * different date string.
 */
private val AvailableRewardsItemPreviewData3 = AvailableRewardUIModel(
    title = "Fountain Drink",
    description = "A fountain drink can be its own reward. But a refreshing drink is its own reward.",
    isPerk = false,
    expiryDate = "10/25",
    isCoinReward = false,
    isAvailable = true,
    itemId = "CR3",
    subtitle = null,
    productName = "Drink",
    isSubtitleVisible = true,
    rewardInfoURL = "https://www.maple.example/rewards"
)

/**
 * Accessors return the same shared instances on every call.
 */
fun getAvailableRewardsItemPreviewData1() = AvailableRewardsItemPreviewData1
fun getAvailableRewardsItemPreviewData2() = AvailableRewardsItemPreviewData2
fun getAvailableRewardsItemPreviewData3() = AvailableRewardsItemPreviewData3
fun getAvailableRewardsListPreviewData() = AvailableRewardsListPreviewData
