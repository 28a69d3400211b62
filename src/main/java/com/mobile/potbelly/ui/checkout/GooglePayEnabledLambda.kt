/*
 * Google Pay is enabled only when a billing scheme exists and Google Pay reports itself ready.
 */
package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme

private class GooglePayEnabledLambda : suspend (BillingScheme?, Boolean) -> Boolean {
    override suspend fun invoke(scheme: BillingScheme?, googlePayReady: Boolean): Boolean =
        scheme != null && googlePayReady
}
