/*
 * Shows either a loading placeholder or the real content, as a plain composable or as a section of
 * a lazy list. In the lazy-list version, every placeholder key is built from the section key plus
 * a "_skeleton" suffix. The caller's content is added only once loading has finished.
 */
@file:JvmName("SkeletonLoadingContainerKt")

package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mobile.potbelly.compose.menu.product.header

@Composable
fun SkeletonLoadingContainer(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    skeleton: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    if (isLoading) {
        skeleton()
    } else {
        content()
    }
}

/**
 * Emits [skeleton] placeholders while [isLoading] is true, otherwise emits [content].
 */
fun LazyListScope.skeletonLoadingSection(
    key: String,
    isLoading: Boolean,
    fullWidth: Boolean = true,
    quantity: Int = 1,
    skeleton: @Composable () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    if (isLoading) {
        if (fullWidth) {
            // A full-width placeholder is added once through header, so quantity has no effect on
            // this path.
            header(key = "${key}_skeleton") {
                skeleton()
            }
        } else {
            if (quantity == 1) {
                item("${key}_skeleton") {
                    skeleton()
                }
            } else {
                // With key "menu" and quantity 3, the placeholder keys are menu_skeleton_0,
                // menu_skeleton_1 and menu_skeleton_2.
                items(
                    count = quantity,
                    key = { index ->
                        "${key}_skeleton_$index"
                    },
                ) {
                    skeleton()
                }
            }
        }
    } else {
        content()
    }
}
