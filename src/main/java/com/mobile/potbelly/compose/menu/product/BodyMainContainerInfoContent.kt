/*
 * Captures the product body's inputs as a content lambda that takes a nullable scope, the Composer
 * and change flags. The inputs are the product, option groups, customization state, grid state,
 * snackbar host, page position, review-edit values, app bar title, close-button flag, container
 * colour and failure-snackbar flag.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import h3.x1_2
import k4.v_2
import k4.z_2
import app.ui4.s8_2
import o0.b0_2

private class BodyMainContainerInfoContent(
    private val contentTracker: MutableState<Unit>,
    private val invalidationStrategy: v_2,
    private val compositionSource: x1_2,
    private val changed: Int,
    private val isSimpleProductOrEmpty: Boolean,
    private val options: List<ProductOptionGroupUIModel>,
    private val product: MenuProductUIModel,
    private val state: ProductCustomizationState,
    private val lazyGridState: b0_2,
    private val currentPageConfig: ComboPagePositionData,
    private val isReviewEdit: Boolean,
    private val isNewBeginningPosition: Int,
    private val snackbarHostState: s8_2,
    private val appBarTitle: String,
    private val isCloseButton: Boolean,
    private val containerColor: Long,
    private val showFailureSnackbar: State<Boolean>,
) : (z_2?, Composer, Int) -> Unit {

    override fun invoke(scope: z_2?, composer: Composer, changedFlags: Int) {
        // Each call writes Unit into contentTracker before the throw below, so the write still
        // happens even though the call ends in an exception.
        contentTracker.value = Unit
        // The scope is always null here, so the remaining content is unreachable
        throw NullPointerException()
    }
}
