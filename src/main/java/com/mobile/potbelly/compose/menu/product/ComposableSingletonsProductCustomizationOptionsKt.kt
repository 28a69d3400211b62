package com.mobile.potbelly.compose.menu.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.gridCellWidth
import com.mobile.potbelly.compose.utils.preview.menu.menuOptionsPreviewItems
import com.mobile.potbelly.compose.utils.preview.menu.menuOptionsPreviewItems2

object `ComposableSingletons$ProductCustomizationOptionsKt` {
    /**
     * Full-width gap whose height is the medium spacing.
     */
    internal val `lambda$-1634338692`: @Composable () -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(dimens.spacingMedium))
    }

    /**
     * Renders the first preview item with no prior selections; first() throws if
     * menuOptionsPreviewItems is empty.
     */
    internal val `lambda$679491551`: @Composable () -> Unit = {
        LazyVerticalGrid(columns = GridCells.Adaptive(gridCellWidth)) {
            productCustomizationOptions(
                menuOptionsPreviewItems.first(),
                emptyList(),
                optionClickCallbacksPreview,
                false,
            )
        }
    }

    /**
     * Same layout as above, but fed from the second preview data set.
     */
    internal val `lambda$-1791334921`: @Composable () -> Unit = {
        LazyVerticalGrid(columns = GridCells.Adaptive(gridCellWidth)) {
            productCustomizationOptions(
                menuOptionsPreviewItems2.first(),
                emptyList(),
                optionClickCallbacksPreview,
                false,
            )
        }
    }

    /**
     * Indexing with [0] throws on an empty list; ?. only covers null elements or fields.
     */
    internal val `lambda$-141198122`: @Composable () -> Unit = {
        LazyVerticalGrid(columns = GridCells.Adaptive(gridCellWidth)) {
            // Modifier group nested two levels below the first preview option
            val modifiers = menuOptionsPreviewItems[0].options[0]
                ?.modifiers?.get(0)
                ?.options?.get(0)
                ?.modifiers
            // A null link leaves an empty list here, and first() on it throws
            // NoSuchElementException.
            productCustomizationOptions(
                (modifiers ?: emptyList()).first(),
                emptyList(),
                optionClickCallbacksPreview,
                false,
            )
        }
    }
}
