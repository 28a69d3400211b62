package com.mobile.potbelly.compose.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import h3.x1_2

/**
 * Invokes the composable content of the cart bottom container, marking [contentTracker] so that
 * readers recompose together with the content.
 *
 * @param contentTracker A [MutableState] reassigned each time the content is composed.
 * @param compositionSource The composition source of the layout.
 * @param strings The [CartStrings] used by the bottom container.
 * @param onAddMoreClicked A callback that is invoked when the add more button is clicked.
 * @param checkoutText The text to display for the checkout button.
 * @param onCheckoutClicked A callback that is invoked when the checkout button is clicked.
 * @param isCheckoutEnabled Whether the checkout button is enabled.
 */
internal class CartBottomContainerContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: x1_2,
    private val strings: CartStrings,
    private val onAddMoreClicked: () -> Unit,
    private val checkoutText: String,
    private val onCheckoutClicked: () -> Unit,
    private val isCheckoutEnabled: Boolean,
) {
    /**
     * An extension invoke on ConstraintLayoutScope, so an instance can be called as content
     * directly inside a ConstraintLayout scope.
     */
    @Composable
    operator fun ConstraintLayoutScope.invoke() {
        // Assigned every time this lambda composes and before the content is emitted, so
        // composables that read contentTracker are tied to this composition of the bottom
        // container.
        contentTracker.value = Unit
        CartBottomContainerContent(
            strings = strings,
            onAddMoreClicked = onAddMoreClicked,
            checkoutText = checkoutText,
            onCheckoutClicked = onCheckoutClicked,
            isCheckoutEnabled = isCheckoutEnabled,
        )
    }
}
