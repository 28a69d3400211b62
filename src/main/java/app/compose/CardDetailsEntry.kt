/*
 * Holds a chosen card brand together with an expiry date state.
 */
package app.compose

data class CardDetailsEntry(
    val cardBrandChoice: CardBrandChoice,
    val expiryDateState: ExpiryDateState,
) {
}
