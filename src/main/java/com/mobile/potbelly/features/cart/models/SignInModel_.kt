package com.mobile.potbelly.features.cart.models

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/** Offers a guest to sign in, to earn and use perks with the bag. */
class SignInModel_ : RowModel<SignInModel_>() {
    private var onClick: View.OnClickListener? = null

    fun onClick(onClick: View.OnClickListener) = set { this.onClick = onClick }

    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.sign_in
    override fun click(): View.OnClickListener? = onClick
    override fun attributes(): List<Any?> = listOf()
}
