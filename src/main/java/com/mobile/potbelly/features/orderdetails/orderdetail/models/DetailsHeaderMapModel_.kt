/*
 * Holds one address string and returns it unchanged as the row's title, and attributes() lists
 * that same value.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail.models

import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The restaurant's address above the order.
 */
class DetailsHeaderMapModel_ : RowModel<DetailsHeaderMapModel_>() {
    private var _address: String? = null

    fun address(address: String) = set { _address = address }

    override fun title(): CharSequence? = _address
    override fun attributes(): List<Any?> = listOf(_address)
}
