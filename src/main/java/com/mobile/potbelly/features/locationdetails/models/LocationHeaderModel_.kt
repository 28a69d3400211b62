package com.mobile.potbelly.features.locationdetails.models

import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The restaurant's address at the top of its details.
 */
class LocationHeaderModel_ : RowModel<LocationHeaderModel_>() {
    private var address: String? = null

    fun address(address: String) = set { this.address = address }

    override fun title(): CharSequence? = address
    override fun attributes(): List<Any?> = listOf(address)
}
