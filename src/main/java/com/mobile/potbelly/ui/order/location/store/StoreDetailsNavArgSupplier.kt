/*
 * Exposes a navigation back-stack entry's SavedStateHandle as a function value, supplying
 * arguments to screens.
 */
package com.mobile.potbelly.ui.order.location.store

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

val StoreDetailsNavArgSupplier = fun(navBackStackEntry: NavBackStackEntry): SavedStateHandle {
    return navBackStackEntry.savedStateHandle
}
