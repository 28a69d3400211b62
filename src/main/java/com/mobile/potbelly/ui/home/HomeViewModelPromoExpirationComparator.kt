/*
 * Orders dashboard config items by expiration date, earliest first.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import kotlin.comparisons.compareValues

/**
 * Comparator for promo expiration dates.
 */
class HomeViewModelPromoExpirationComparator  : Comparator<DashboardConfigItemUIModel> {
   /**
    * compareValues puts a null date, where allowed, before any non-null date.
    */
   override fun compare(o1: DashboardConfigItemUIModel, o2: DashboardConfigItemUIModel): Int =  compareValues(
        o1.expirationDate,
        o2.expirationDate
    )
}
