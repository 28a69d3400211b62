package dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

object DimensionsDefaults {
    /**
     * Each spacing value is three quarters of the large set's, e.g. space4 is 12f against 16f.
     * borderWidth0 to borderWidth2 are equal in both sets.
     */
    val smallDimensions = JsonHeaders(
        space0dot5 = 1.5f,
        space1 = 3f,
        space1dot5 = 4.5f,
        space2 = 6f,
        space2dot5 = 7.5f,
        space3 = 9f,
        space3dot5 = 10.5f,
        space4 = 12f,
        space5 = 15f,
        space6 = 18f,
        space7 = 21f,
        space8 = 24f,
        space9 = 27f,
        space10 = 30f,
        space11 = 33f,
        space12 = 36f,
        space14 = 42f,
        space25 = 75f,
        borderWidth0 = 0f,
        borderWidth1 = 1f,
        borderWidth2 = 2f,
        borderWidthMedium = 3f,
        borderWidthLarge = 6f
    )

    val largeDimensions = JsonHeaders(
        space0dot5 = 2f,
        space1 = 4f,
        space1dot5 = 6f,
        space2 = 8f,
        space2dot5 = 10f,
        space3 = 12f,
        space3dot5 = 14f,
        space4 = 16f,
        space5 = 20f,
        space6 = 24f,
        space7 = 28f,
        space8 = 32f,
        space9 = 36f,
        space10 = 40f,
        space11 = 44f,
        space12 = 48f,
        space14 = 56f,
        space25 = 100f,
        borderWidth0 = 0f,
        borderWidth1 = 1f,
        borderWidth2 = 2f,
        borderWidthMedium = 4f,
        borderWidthLarge = 8f
    )

    /**
     * This is a static local, so a new provided value recomposes the whole subtree. Without a
     * provider, DimensionsProvider supplies largeDimensions.
     */
    val LocalDimensions = staticCompositionLocalOf(DimensionsProvider)

    @Composable
    fun ProvideDimensions(
        dimensions: JsonHeaders,
        content: @Composable () -> Unit
    ) {
        // The first dimensions passed are kept for the lifetime of this composition.
        val rememberedDimensions = remember { dimensions }
        // The provided value never changes after the first composition, so switching sets needs a
        // new composition.
        CompositionLocalProvider(LocalDimensions provides rememberedDimensions, content = content)
    }
}
