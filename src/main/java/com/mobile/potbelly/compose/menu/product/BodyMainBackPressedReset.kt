/*
 * Works like BodyMainBackPressed but flags the back press as a close click. In review-edit mode it
 * sends a page position built from isNewBeginningPosition instead of the current one.
 */
package com.mobile.potbelly.compose.menu.product

private class BodyMainBackPressedReset(
    private val options: List<ProductOptionGroupUIModel>,
    private val isReviewEdit: Boolean,
    private val isNewBeginningPosition: Int,
    private val currentPageConfig: ComboPagePositionData,
    private val state: ProductCustomizationState,
) : Function0<Unit> {
    override fun invoke() {
        // The replacement position turns a negative isNewBeginningPosition into 0 and marks the
        // page as not a modifier. For example, -1 gives page 0, while 3 stays page 3.
        val positionToUse = if (isReviewEdit) {
            ComboPagePositionData(
                currentPage = if (isNewBeginningPosition < 0) 0 else isNewBeginningPosition,
                isModifier = false,
            )
        } else {
            // Outside review-edit, currentPageConfig is passed through unchanged, including its
            // modifier flag.
            currentPageConfig
        }
        // Marks this back press as a close click, as the app bar close button does.
        onBackPressed(
            options = options,
            currentPageConfig = positionToUse,
            onClosePressed = state.onClosePressed,
            updateComboPage = state.updateComboPageNavbar,
            isReviewEdit = isReviewEdit,
            isNewBeginningPosition = isNewBeginningPosition,
            isCloseClicked = true,
        )
    }
}
