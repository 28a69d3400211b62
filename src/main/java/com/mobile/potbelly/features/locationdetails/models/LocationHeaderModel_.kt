package com.mobile.potbelly.features.locationdetails.models

import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The restaurant's address at the top of its details.
 */
class LocationHeaderModel_ : RowModel<LocationHeaderModel_>() {
    private var _address: String? = null

    fun address(address: String) = set { _address = address }

    override fun title(): CharSequence? = _address
    override fun attributes(): List<Any?> = listOf(_address)
}
