/*
 * A fixed row: title() is null and titleRes() supplies R.string.perks_coins_title, so there is no
 * per-row data and attributes() is empty.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * A reminder that the order earns points.
 */
class OrderPointsModel_ : RowModel<OrderPointsModel_>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.perks_coins_title
    override fun attributes(): List<Any?> = listOf()
}
