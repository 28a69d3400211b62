/*
 * Redeem request data: method is required; reference id and perks code are optional.
 */
package com.mobile.potbelly.ui.perk

data class RedeemParameters(
    val offerReferenceId:String? = null,
    val perksCode:String? = null,
    val method:String,
)
