/*
 * Three bottom sheet kinds as plain constants carrying no data.
 */
package com.mobile.potbelly.compose.ui

enum class BottomSheetType {
    CART_PERK, OFFER_APPLIED, OFFER
}
