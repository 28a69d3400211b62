/*
 * Orders billing accounts by isDefault only: false sorts before true, so the default account comes
 * last in an ascending sort.
 */
package com.mobile.potbelly.ui.checkout

import app.billing.BillingAccount

private class CardAccountComparator : Comparator<BillingAccount> {
    override fun compare(o1: BillingAccount, o2: BillingAccount): Int {
        return compareValues(o1.isDefault, o2.isDefault)
    }
}
