/*
 * Split payment is allowed only for a positive total at a restaurant that supports it; a null
 * restaurant gives false.
 */
package com.mobile.potbelly.ui.checkout

import app.catalog.Restaurant

private class AllowsSplitPayLambda : suspend (Double, Restaurant?) -> Boolean {
    override suspend fun invoke(total: Double, restaurant: Restaurant?): Boolean =
        total > 0.0 && restaurant?.supportsSplitPayment == true
}
