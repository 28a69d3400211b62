/*
 * Holds one perk or offer as display-ready fields, and derives an analytics creative name from the
 * image URL's file name.
 */
package com.mobile.potbelly.compose.perk.offers

data class OfferUIModel(
    val offerId: String,
    val label: String?,
    val header: String?,
    val tooltip: String?,
    val imageUrl: String?,
    val paytronixCard: String?,
    val rewardReference: String?,
    val offerUrl: String?,
    val expirationDate: String?,
    val availableOnline: Boolean,
    val availableOffline: Boolean,
    val categoryId: String,
    val tinyName: String? = null,
) {
    /**
     * Recomputed on each read: for imageUrl "a/b/promo.png", split on "/" gives "promo.png", then
     * substringBeforeLast(".") gives "promo"; a null URL gives empty.
     */
    val analyticsCreativeName: String
        get() {
            // Last path segment of the image URL
            val creativeName = imageUrl?.split("/")?.last()
                ?.substringBeforeLast(".")
                .orEmpty()

            // An empty result falls back to "featuredPromo"; this covers a null URL or one ending
            // in "/".
            return creativeName.ifEmpty {
                "featuredPromo"
            }
        }
}
