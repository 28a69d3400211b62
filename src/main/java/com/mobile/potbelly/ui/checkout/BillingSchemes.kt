package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import app.checkout2.BillingSchemeType

/** The basket's Google Pay scheme: the external scheme named "Google Pay", the first that matches. */
fun List<BillingScheme>.findGoogleData(): BillingScheme? =
    find { scheme -> scheme.name == "Google Pay" && scheme.type == BillingSchemeType.EXTERNAL }

fun List<BillingScheme>.findGiftCard(): BillingScheme? =
    find { scheme -> scheme.type == BillingSchemeType.GIFT_CARD }

fun List<BillingScheme>.findCreditCard(): BillingScheme? =
    find { scheme -> scheme.type == BillingSchemeType.CREDIT_CARD }
