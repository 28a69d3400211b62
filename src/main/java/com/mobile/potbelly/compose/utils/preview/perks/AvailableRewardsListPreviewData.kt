package com.mobile.potbelly.compose.utils.preview.perks

import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel

/**
 * Both entries are available online. availableOffline matches allowRedemption: true with true, false with
 * false.
 */
private val AvailableRewardsListPreviewData = listOf(
    AvailableRewardUIModel(
        label = "Pickle",
        description = "Some people want a pickle, but you? You deserve a pickle - a free pickle.",
        applied = false,
        expirationDate = "20250522 00:00",
        availableOnline = true,
        allowRedemption = true,
        reference = "CR1",
        perksCode = null,
        shortNameLabel = "Pickle",
        availableOffline = true,
        imageUrl = null
    ),
    AvailableRewardUIModel(
        label = "Chips",
        description = "Chips are a great side to any sandwich. But these chips are a reward.",
        applied = false,
        expirationDate = "20250522 00:00",
        availableOnline = true,
        allowRedemption = false,
        reference = "CR2",
        perksCode = null,
        shortNameLabel = "Chips",
        availableOffline = false,
        imageUrl = null
    )
)

/**
 * Reuses reference "CR1" from the list's first entry, so references here are not unique across all
 * preview values.
 */
private val AvailableRewardsItemPreviewData1 = AvailableRewardUIModel(
    label = "Cookie",
    description = "A cookie can be its own reward. But this fresh baked Maple cookie actually is a reward.",
    applied = false,
    expirationDate = "20250522 00:00",
    availableOnline = true,
    allowRedemption = true,
    reference = "CR1",
    perksCode = null,
    shortNameLabel = "Cookie",
    availableOffline = true,
    imageUrl = null
)

/**
 * Unavailable variant not available offline.
 */
private val AvailableRewardsItemPreviewData2 = AvailableRewardUIModel(
    label = "Pickle",
    description = "Some people want a pickle, but you? You deserve a pickle - a free pickle.",
    applied = false,
    expirationDate = "20250522 00:00",
    availableOnline = true,
    allowRedemption = false,
    reference = "CR2",
    perksCode = null,
    shortNameLabel = "Chips",
    availableOffline = false,
    imageUrl = null
)

/**
 * The only reward not available online. Its expirationDate uses a shorter form than the others, so it covers a
 * different date string.
 */
private val AvailableRewardsItemPreviewData3 = AvailableRewardUIModel(
    label = "Fountain Drink",
    description = "A fountain drink can be its own reward. But a refreshing drink is its own reward.",
    applied = false,
    expirationDate = "10/25",
    availableOnline = false,
    allowRedemption = true,
    reference = "CR3",
    perksCode = null,
    shortNameLabel = "Drink",
    availableOffline = true,
    imageUrl = null
)

/**
 * Accessors return the same shared instances on every call.
 */
fun getAvailableRewardsItemPreviewData1() = AvailableRewardsItemPreviewData1
fun getAvailableRewardsItemPreviewData2() = AvailableRewardsItemPreviewData2
fun getAvailableRewardsItemPreviewData3() = AvailableRewardsItemPreviewData3
fun getAvailableRewardsListPreviewData() = AvailableRewardsListPreviewData
