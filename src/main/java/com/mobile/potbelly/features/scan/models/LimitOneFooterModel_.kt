/*
 * A fixed row showing the perks terms text from a string resource; it holds no data, so its
 * attribute list is empty.
 */
package com.mobile.potbelly.features.scan.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The terms line under the perks.
 */
class LimitOneFooterModel_ : RowModel<LimitOneFooterModel_>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.perks_terms_of_use
    override fun attributes(): List<Any?> = listOf()
}
