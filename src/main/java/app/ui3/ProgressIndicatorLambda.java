/*
 * Composable content for a field label. It picks a text style between the theme's largeText and
 * smallText according to fraction, optionally recolors it, and provides that style and
 * contentColor around the wrapped content.
 */
package app.ui3;

import common.Unit;

import composition.Composer;
import composition.ComposerImpl;
import composition.CompositionKey;

import app.ui.helpers.ComposeHelpers;

import kotlin.jvm.functions.Function2;

import material.Typography;
import material.TypographyLocals;

import textstyles.TextStyle;
import textstyles.TextStyleLerp;

public final class ProgressIndicatorLambda implements Function2 {
    public final float fraction;
    public final long contentColor;
    public final Function2 content;
    public final boolean useTextColor;
    public final long textColor;

    public ProgressIndicatorLambda(float fraction, long contentColor, Function2 content, boolean useTextColor,
            long textColor) {
        this.fraction = fraction;
        this.contentColor = contentColor;
        this.content = content;
        this.useTextColor = useTextColor;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the flags are 2 and the composer is skipping;
        // otherwise the style is recomputed from the current fraction.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The typography local is read twice, once for each end of the blend.
            CompositionKey typographyKey = TypographyLocals.LocalTypography;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Blends the two typography styles by the current animation fraction
            TextStyle style = TextStyleLerp.lerp(((Typography) composerImpl.consume(typographyKey)).largeText,
                    ((Typography) composerImpl.consume(typographyKey)).smallText, fraction);
            // When useTextColor is true, the blended style is copied with textColor; otherwise it
            // keeps its own color. contentColor is provided in both cases.
            TextStyle textStyle = useTextColor
                    ? TextStyle.copy(style, textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    : style;
            ComposeHelpers.provideContentStyle(contentColor, textStyle, content, composer, 384, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
