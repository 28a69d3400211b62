/*
 * Supplies ready-made checkout previews: each property holds a composable lambda that builds one
 * CheckoutState by position and renders it with CheckoutScreen. Every entry reuses the same
 * paymentDeclinedPreview and handoffPreviewState values, fills each state slot with a fresh
 * mutableStateOf, and passes an empty lambda for every callback slot, so taps in a preview trigger
 * no handler logic. Entries differ only in a few arguments: the third value (an empty string or
 * null), the eighth to tenth amounts, the TipType, the two Payment slots (the twenty-first and
 * twenty-fourth arguments), the twenty-second amount and the twenty-third flag. In every entry the
 * ninth amount equals the sum of the sixth, seventh and eighth, so a new entry that keeps that
 * pattern should update all four together.
 */
package com.mobile.potbelly.compose.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

// Preview content for CheckoutScreen in its different payment and tip states.
internal object `ComposableSingletons$CheckoutScreenKt` {

    /**
     * Base variant: TipType.NONE with amounts 10.0, 2.0 and 0.0 followed by 12.0; the third
     * argument is an empty string rather than null. The first Payment slot holds
     * Payment.GiftCard("1234", 10.0, true) with 2.0 beside it, and the second Payment slot holds
     * Payment.GooglePay. CheckoutState takes thirty-two positional arguments, so inserting or
     * reordering a parameter shifts every later value in all of these entries at once.
     */
    internal val `lambda$-279061865`: @Composable () -> Unit = {
        CheckoutScreen(
            CheckoutState(
                paymentDeclinedPreview,
                mutableStateOf(false),
                mutableStateOf(""),
                handoffPreviewState,
                mutableStateOf(true),
                mutableStateOf(10.0),
                mutableStateOf(2.0),
                mutableStateOf(0.0),
                mutableStateOf(12.0),
                mutableStateOf(0.0),
                mutableStateOf(0.0),
                mutableStateOf(TipType.NONE),
                {},
                mutableStateOf(0.0),
                {},
                {},
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(Payment.GiftCard("1234", 10.0, true)),
                mutableStateOf(2.0),
                mutableStateOf(true),
                mutableStateOf(Payment.GooglePay),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }

    /**
     * Passes exactly the same arguments as the preceding entry, including the empty-string third
     * value, the gift card with 2.0, and Payment.GooglePay in the second Payment slot.
     */
    internal val `lambda$948534305`: @Composable () -> Unit = {
        CheckoutScreen(
            CheckoutState(
                paymentDeclinedPreview,
                mutableStateOf(false),
                mutableStateOf(""),
                handoffPreviewState,
                mutableStateOf(true),
                mutableStateOf(10.0),
                mutableStateOf(2.0),
                mutableStateOf(0.0),
                mutableStateOf(12.0),
                mutableStateOf(0.0),
                mutableStateOf(0.0),
                mutableStateOf(TipType.NONE),
                {},
                mutableStateOf(0.0),
                {},
                {},
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(Payment.GiftCard("1234", 10.0, true)),
                mutableStateOf(2.0),
                mutableStateOf(true),
                mutableStateOf(Payment.GooglePay),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }

    /**
     * Both Payment slots are null, and the third argument is null too, which shows that these
     * three CheckoutState parameters accept null. The amount after the first Payment slot drops to
     * 0.0 and the flag after it is false. Tip and amounts match the base variant: 10.0 + 2.0 + 0.0
     * gives 12.0.
     */
    internal val `lambda$-1775882552`: @Composable () -> Unit = {
        CheckoutScreen(
            CheckoutState(
                paymentDeclinedPreview,
                mutableStateOf(false),
                mutableStateOf(null),
                handoffPreviewState,
                mutableStateOf(true),
                mutableStateOf(10.0),
                mutableStateOf(2.0),
                mutableStateOf(0.0),
                mutableStateOf(12.0),
                mutableStateOf(0.0),
                mutableStateOf(0.0),
                mutableStateOf(TipType.NONE),
                {},
                mutableStateOf(0.0),
                {},
                {},
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(null),
                mutableStateOf(0.0),
                mutableStateOf(false),
                mutableStateOf(null),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }

    /**
     * Switches to TipType.OTHER and raises the eighth amount to 1.0, so the ninth becomes 10.0 +
     * 2.0 + 1.0 = 13.0. The tenth amount is 2.0 here and 0.0 in the next three entries.
     * Payment.GooglePay sits in the first Payment slot with 0.0 beside it, and the second Payment
     * slot is null.
     */
    internal val `lambda$1317860365`: @Composable () -> Unit = {
        CheckoutScreen(
            CheckoutState(
                paymentDeclinedPreview,
                mutableStateOf(false),
                mutableStateOf(null),
                handoffPreviewState,
                mutableStateOf(true),
                mutableStateOf(10.0),
                mutableStateOf(2.0),
                mutableStateOf(1.0),
                mutableStateOf(13.0),
                mutableStateOf(2.0),
                mutableStateOf(0.0),
                mutableStateOf(TipType.OTHER),
                {},
                mutableStateOf(0.0),
                {},
                {},
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(Payment.GooglePay),
                mutableStateOf(0.0),
                mutableStateOf(true),
                mutableStateOf(null),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }

    /**
     * Same tip and amounts as the previous entry, except that the tenth amount is 0.0.
     * Payment.CreditDebitCard("1234", 11, 99) fills the first Payment slot with 0.0 beside it, so
     * the card variant can be compared with the GooglePay one above.
     */
    internal val `lambda$1869756741`: @Composable () -> Unit = {
        CheckoutScreen(
            CheckoutState(
                paymentDeclinedPreview,
                mutableStateOf(false),
                mutableStateOf(null),
                handoffPreviewState,
                mutableStateOf(true),
                mutableStateOf(10.0),
                mutableStateOf(2.0),
                mutableStateOf(1.0),
                mutableStateOf(13.0),
                mutableStateOf(0.0),
                mutableStateOf(0.0),
                mutableStateOf(TipType.OTHER),
                {},
                mutableStateOf(0.0),
                {},
                {},
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(Payment.CreditDebitCard("1234", 11, 99)),
                mutableStateOf(0.0),
                mutableStateOf(true),
                mutableStateOf(null),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }

    /**
     * Keeps the TipType.OTHER amounts (10.0, 2.0, 1.0, 13.0) and puts Payment.GiftCard("1234",
     * 25.0, false) in the first Payment slot. The amount beside it is 1.0, compared with 2.0 for
     * the GiftCard built with 10.0 and true in the next entry. The second Payment slot stays null.
     */
    internal val `lambda$-2041079858`: @Composable () -> Unit = {
        CheckoutScreen(
            CheckoutState(
                paymentDeclinedPreview,
                mutableStateOf(false),
                mutableStateOf(null),
                handoffPreviewState,
                mutableStateOf(true),
                mutableStateOf(10.0),
                mutableStateOf(2.0),
                mutableStateOf(1.0),
                mutableStateOf(13.0),
                mutableStateOf(0.0),
                mutableStateOf(0.0),
                mutableStateOf(TipType.OTHER),
                {},
                mutableStateOf(0.0),
                {},
                {},
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(Payment.GiftCard("1234", 25.0, false)),
                mutableStateOf(1.0),
                mutableStateOf(true),
                mutableStateOf(null),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }

    /**
     * Same TipType.OTHER amounts as the two entries above, now with Payment.GiftCard("1234", 10.0,
     * true) and 2.0 in the first Payment slot, matching the gift card used in the TipType.NONE
     * entries. The second Payment slot is null, which sets it apart from the base variant beyond
     * the tip difference.
     */
    internal val `lambda$1224978053`: @Composable () -> Unit = {
        CheckoutScreen(
            CheckoutState(
                paymentDeclinedPreview,
                mutableStateOf(false),
                mutableStateOf(null),
                handoffPreviewState,
                mutableStateOf(true),
                mutableStateOf(10.0),
                mutableStateOf(2.0),
                mutableStateOf(1.0),
                mutableStateOf(13.0),
                mutableStateOf(0.0),
                mutableStateOf(0.0),
                mutableStateOf(TipType.OTHER),
                {},
                mutableStateOf(0.0),
                {},
                {},
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(Payment.GiftCard("1234", 10.0, true)),
                mutableStateOf(2.0),
                mutableStateOf(true),
                mutableStateOf(null),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }

    /**
     * Back to TipType.NONE with 10.0 + 2.0 + 0.0 = 12.0, but the tenth amount is 4.0, the largest
     * value that slot takes in any entry. The gift card with 2.0 fills the first Payment slot, and
     * Payment.CreditDebitCard("1234", 11, 99) fills the second, so this entry pairs a gift card
     * with a card.
     */
    internal val `lambda$-1231820553`: @Composable () -> Unit = {
        CheckoutScreen(
            CheckoutState(
                paymentDeclinedPreview,
                mutableStateOf(false),
                mutableStateOf(null),
                handoffPreviewState,
                mutableStateOf(true),
                mutableStateOf(10.0),
                mutableStateOf(2.0),
                mutableStateOf(0.0),
                mutableStateOf(12.0),
                mutableStateOf(4.0),
                mutableStateOf(0.0),
                mutableStateOf(TipType.NONE),
                {},
                mutableStateOf(0.0),
                {},
                {},
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(Payment.GiftCard("1234", 10.0, true)),
                mutableStateOf(2.0),
                mutableStateOf(true),
                mutableStateOf(Payment.CreditDebitCard("1234", 11, 99)),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }

    /**
     * Like the base variant, with the gift card and Payment.GooglePay in the two Payment slots,
     * but the third argument is null instead of an empty string and the flag after the first
     * Payment amount is false. This gives the only pairing of a non-null second Payment slot with
     * that flag turned off.
     */
    internal val `lambda$-1195103177`: @Composable () -> Unit = {
        CheckoutScreen(
            CheckoutState(
                paymentDeclinedPreview,
                mutableStateOf(false),
                mutableStateOf(null),
                handoffPreviewState,
                mutableStateOf(true),
                mutableStateOf(10.0),
                mutableStateOf(2.0),
                mutableStateOf(0.0),
                mutableStateOf(12.0),
                mutableStateOf(0.0),
                mutableStateOf(0.0),
                mutableStateOf(TipType.NONE),
                {},
                mutableStateOf(0.0),
                {},
                {},
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(Payment.GiftCard("1234", 10.0, true)),
                mutableStateOf(2.0),
                mutableStateOf(false),
                mutableStateOf(Payment.GooglePay),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        )
    }
}
