/*
 * Turns back-press handling into a no-argument callback: each call passes the captured options,
 * page position, review-edit flag and beginning position to onBackPressed, reading the close and
 * navbar-update callbacks from the state when invoked.
 */
package com.mobile.potbelly.compose.menu.product

private class BodyMainBackPressed(
    private val options: List<ProductOptionGroupUIModel>,
    private val currentPageConfig: ComboPagePositionData,
    private val state: ProductCustomizationState,
    private val isReviewEdit: Boolean,
    private val isNewBeginningPosition: Int,
) : Function0<Unit> {
    override fun invoke() {
        onBackPressed(
            options = options,
            currentPageConfig = currentPageConfig,
            onClosePressed = state.onClosePressed,
            updateComboPageNavbar = state.updateComboPageNavbar,
            isReviewEdit = isReviewEdit,
            isNewBeginningPosition = isNewBeginningPosition,
        )
    }
}
