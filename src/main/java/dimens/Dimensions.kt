package dimens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * One set of the theme's spacings and border widths (DimensionsDefaults holds a small and a large
 * set). spaceN is N steps of the set's base step; space0dot5 is half a step.
 */
@Immutable
data class Dimensions(
    val space0dot5: Dp,
    val space1: Dp,
    val space1dot5: Dp,
    val space2: Dp,
    val space2dot5: Dp,
    val space3: Dp,
    val space3dot5: Dp,
    val space4: Dp,
    val space5: Dp,
    val space6: Dp,
    val space7: Dp,
    val space8: Dp,
    val space9: Dp,
    val space10: Dp,
    val space11: Dp,
    val space12: Dp,
    val space14: Dp,
    val space25: Dp,
    val borderWidth0: Dp,
    val borderWidth1: Dp,
    val borderWidth2: Dp,
    val borderWidthMedium: Dp,
    val borderWidthLarge: Dp
) {
    // The named steps the screens read, on the same scale.
    val extraSmall: Dp get() = space1
    val small: Dp get() = space2
    val medium: Dp get() = space4
    val large: Dp get() = space6
    val extraLarge: Dp get() = space8
    val extraExtraLarge: Dp get() = space10

    val spacing: Dp get() = space2
    val spacingExtraSmall: Dp get() = space1
    val spacingSmall: Dp get() = space2
    val spacingMedium: Dp get() = space4
    val spacingLarge: Dp get() = space6
    val spacingExtraLarge: Dp get() = space8

    val paddingExtraSmall: Dp get() = space1
    val paddingSmall: Dp get() = space2
    val paddingMedium: Dp get() = space4
    val paddingLarge: Dp get() = space6
    val paddingExtraLarge: Dp get() = space8

    val cornerRadius: Dp get() = space2
    val iconSize: Dp get() = space6
    val borderWidth: Dp get() = borderWidth1

    /** Space under the app shell's floating button. */
    val fabBottomPadding: Dp get() = space4

    /** Space around and between the home screen's sections. */
    val sectionSpacing: Dp get() = space4

    /** The screens' size scale, from a quarter step up to twelve steps. */
    val xxxSmall: Dp get() = space0dot5 / 2
    val xxSmall: Dp get() = space0dot5
    val xSmall: Dp get() = space1
    val xLarge: Dp get() = space8
    val xxLarge: Dp get() = space10
    val xxxLarge: Dp get() = space12

    /** Icon sizes on the order confirmation and survey screens. */
    val iconSizeSmall: Dp get() = space4
    val iconSizeMedium: Dp get() = space6
    val iconSizeLarge: Dp get() = space10
    val smallMedium: Dp get() = space3

    /** The perks product selection sheet: its top gap, its items' padding and its button bar's shadow. */
    val sheetTopPadding: Dp get() = space8
    val itemPadding: Dp get() = space2
    val buttonContainerElevation: Dp get() = space1

    /** The perks status screen's spacings, on the spacing scale above. */
    val spacingXxSmall: Dp get() = space0dot5
    val spacingXSmall: Dp get() = space1
    val spacingXLarge: Dp get() = space8
    val spacingXxLarge: Dp get() = space10
    val spacingXxxLarge: Dp get() = space12
    val spacingHuge: Dp get() = space14

    /** The gap in a perks walkthrough step. */
    val spaceSmall: Dp get() = space2

    /** The order details screen's paddings, spacings and elevation. */
    val screenPadding: Dp get() = space4
    val itemSpacing: Dp get() = space2
    val contentPadding: Dp get() = space4
    val sectionPadding: Dp get() = space4
    val elevation: Dp get() = space1
    val cardContentPadding: Dp get() = space2
    val cardIconSpacing: Dp get() = space1
    val bottomSectionTopPadding: Dp get() = space2

    /** The perks screen's spacings (guest content, rewards grid, offers list and its loyalty cards, their sheets). */
    val padding: Dp get() = space2
    val spaceXSmall: Dp get() = space1
    val spaceMedium: Dp get() = space4
    val spaceMediumLarge: Dp get() = space5
    val spaceLarge: Dp get() = space6
    val spaceXLarge: Dp get() = space8
    val spaceXXLarge: Dp get() = space10
    val spacingMediumLarge: Dp get() = space5
    val cardSpacing: Dp get() = space4
    val dividerThickness: Dp get() = borderWidth1
    val bottomSheetTopPadding: Dp get() = space8
    val sheetContentTopPadding: Dp get() = space4
    val emptyStateTopPadding: Dp get() = space12
    val emptyStateBottomPadding: Dp get() = space6
    val smallSpace: Dp get() = space2
    val mediumSpace: Dp get() = space4
    val largeSpace: Dp get() = space6
    val xLargeSpace: Dp get() = space8
    val x2LargeSpace: Dp get() = space10
    val x3LargeSpace: Dp get() = space12
}
