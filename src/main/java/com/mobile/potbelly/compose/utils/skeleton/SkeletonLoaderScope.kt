/*
 * Chooses between two composable slots: the companion invoke runs the caller's block to fill the
 * content and skeleton slots, then render draws the skeleton while showSkeleton is true and the
 * main content otherwise.
 */
package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SkeletonLoaderScope(
    private val showSkeleton: Boolean,
    private val modifier: Modifier = Modifier,
) {
    private var mainContent: @Composable (() -> Unit)? = null
    private var skeletonContent: @Composable (() -> Unit)? = null

    fun content(content: @Composable () -> Unit) {
        mainContent = content
    }

    fun skeleton(content: @Composable () -> Unit) {
        skeletonContent = content
    }

    @Composable
    fun render() {
        if (showSkeleton) {
            skeletonContent?.invoke()
        } else {
            mainContent?.invoke()
        }
    }

    companion object {
        @Composable
        operator fun invoke(
            showSkeleton: Boolean,
            modifier: Modifier = Modifier,
            block: @Composable SkeletonLoaderScope.() -> Unit,
        ) {
            // The block must run before render, because render reads the slots it sets; a slot
            // never set draws nothing, and a later call replaces an earlier one.
            val scope = SkeletonLoaderScope(showSkeleton, modifier)
            with(scope) {
                block()
                render()
            }
        }
    }
}
