/*
 * Defines a small and a large set of spacing and border sizes and exposes them to Compose UI
 * through a composition local. ProvideDimensions installs one set for its content, and any reader
 * of LocalDimensions below it gets that set; a reader with no ProvideDimensions above it gets the
 * large set.
 */
package dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

object DimensionsDefaults {
    /**
     * Each spacing value is three quarters of the large set's, e.g. space4 is 12.dp against 16.dp.
     * borderWidth0 to borderWidth2 are equal in both sets.
     */
    val smallDimensions = Dimensions(
        space0dot5 = 1.5.dp,
        space1 = 3.dp,
        space1dot5 = 4.5.dp,
        space2 = 6.dp,
        space2dot5 = 7.5.dp,
        space3 = 9.dp,
        space3dot5 = 10.5.dp,
        space4 = 12.dp,
        space5 = 15.dp,
        space6 = 18.dp,
        space7 = 21.dp,
        space8 = 24.dp,
        space9 = 27.dp,
        space10 = 30.dp,
        space11 = 33.dp,
        space12 = 36.dp,
        space14 = 42.dp,
        space25 = 75.dp,
        borderWidth0 = 0.dp,
        borderWidth1 = 1.dp,
        borderWidth2 = 2.dp,
        borderWidthMedium = 3.dp,
        borderWidthLarge = 6.dp
    )

    /**
     * Used as the fallback because DimensionsProvider returns this set. Its spacing grows by 4.dp
     * per step, e.g. space3 is 12.dp and space25 is 100.dp.
     */
    val largeDimensions = Dimensions(
        space0dot5 = 2.dp,
        space1 = 4.dp,
        space1dot5 = 6.dp,
        space2 = 8.dp,
        space2dot5 = 10.dp,
        space3 = 12.dp,
        space3dot5 = 14.dp,
        space4 = 16.dp,
        space5 = 20.dp,
        space6 = 24.dp,
        space7 = 28.dp,
        space8 = 32.dp,
        space9 = 36.dp,
        space10 = 40.dp,
        space11 = 44.dp,
        space12 = 48.dp,
        space14 = 56.dp,
        space25 = 100.dp,
        borderWidth0 = 0.dp,
        borderWidth1 = 1.dp,
        borderWidth2 = 2.dp,
        borderWidthMedium = 4.dp,
        borderWidthLarge = 8.dp
    )

    /**
     * The factory runs only when no provider encloses the reader. Because the local is static, a
     * new provided value recomposes the whole provided subtree, not only the readers.
     */
    val LocalDimensions = staticCompositionLocalOf<Dimensions>(DimensionsProvider)

    @Composable
    fun ProvideDimensions(
        dimensions: Dimensions,
        content: @Composable () -> Unit
    ) {
        // The first dimensions passed are kept for the lifetime of this composition.
        val rememberedDimensions = remember { dimensions }
        CompositionLocalProvider(LocalDimensions provides rememberedDimensions, content = content)
    }
}
