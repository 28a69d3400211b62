/*
 * Draws the decorated text field for one frame of its label animation. The six arguments are the
 * label progress, two colors, the placeholder alpha, the composer and the changed flags. It first
 * works out which animated values changed, then either skips or builds the optional label,
 * placeholder, leading-icon and trailing-icon lambdas. Each of these is null when its input is
 * null. They go, with the captured content, colors and shape, to TextFieldContainer.layout on a
 * background of the container color.
 */
package app.ui3;

import app.ui.ThemeState;

import callbacks.SixArgFunction;

import common.Unit;

import app.model.core.ComposableLambdaFactory;
import app.model.core.ComposableLambdaImpl;

import composition.Composer;
import composition.ComposerImpl;
import composition.ComposerUtils;
import composition.StateValue;

import graphics.Color2;
import graphics.Shape;

import interaction.InteractionSource;

import kotlin.jvm.functions.Function2;

import layoutparts.RowScopeContent;

import material.TextFieldColors;

import modifiers.Modifier;

public final class ExpandableFieldLambda implements SixArgFunction {
    public final Function2 label;
    public final Function2 placeholder;
    public final String text;
    public final TextFieldColors colors;
    public final boolean enabled;
    public final boolean isError;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ComposableLambdaImpl innerContent;
    public final boolean singleLine;
    public final RowScopeContent contentPadding;
    public final boolean useLabelColor;

    public ExpandableFieldLambda(Function2 label, Function2 placeholder, String text, TextFieldColors colors,
            boolean enabled, boolean isError, InteractionSource interactionSource, Function2 leadingIcon,
            Function2 trailingIcon, Shape shape, ComposableLambdaImpl innerContent, boolean singleLine,
            RowScopeContent contentPadding, boolean useLabelColor) {
        this.label = label;
        this.placeholder = placeholder;
        this.text = text;
        this.colors = colors;
        this.enabled = enabled;
        this.isError = isError;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.innerContent = innerContent;
        this.singleLine = singleLine;
        this.contentPadding = contentPadding;
        this.useLabelColor = useLabelColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        float labelProgress = ((Number) obj).floatValue();
        long labelTextColor = ((Color2) obj2).value;
        long labelContentColor = ((Color2) obj3).value;
        float placeholderAlpha = ((Number) obj4).floatValue();
        Composer composer = (Composer) obj5;
        int changedFlags = ((Number) obj6).intValue();
        // Record which of the four animated values changed since the last composition
        int dirty;
        // Each value owns a two-bit slot in the flags (masks 6, 0x30, 0x180 and 0xc00). The
        // composer is asked only when the caller left that slot at 0. It then writes 4, 32, 256 or
        // 2048 for a changed value, and 2, 16, 128 or 1024 for an unchanged one.
        if ((changedFlags & 6) == 0) {
            dirty = (((ComposerImpl) composer).changedFloat(labelProgress) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changedLong(labelTextColor) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= ((ComposerImpl) composer).changedLong(labelContentColor) ? 256 : 128;
        }
        int flags = (changedFlags & 0xc00) == 0
                ? dirty | (((ComposerImpl) composer).changedFloat(placeholderAlpha) ? 2048 : 1024) : dirty;
        ComposerImpl skippingComposer;
        // Skipping needs bit 0 clear and bits 1, 4, 7, 10 and 13 all set. For example, caller
        // flags 0x2000 with all four values unchanged give 0x2492 = 9362. Any value reported as
        // changed clears its bit and forces a redraw.
        if ((flags & 0x2493) == 9362 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each optional lambda is built inside its own group, so whether the remember call
            // runs does not shift the positions of the calls after it.
            composerImpl.startGroup(-914106855);
            ComposableLambdaImpl noContent = null;
            Function2 label = this.label;
            ComposableLambdaImpl labelContent;
            if (label == null) {
                labelContent = null;
            } else {
                // The label lambda receives the progress and both colors, so its text style and
                // color follow the animation on every frame.
                labelContent = ComposableLambdaFactory.remember(-424665208,
                        new ProgressIndicatorLambda(labelProgress, labelContentColor, label, useLabelColor, labelTextColor),
                        composerImpl);
            }
            composerImpl.endGroup(false);
            composerImpl.startGroup(-914084376);
            // enabled and colors are captured into the placeholder lambda together with the
            // current placeholderAlpha.
            boolean enabled = this.enabled;
            TextFieldColors colors = this.colors;
            Function2 placeholder = this.placeholder;
            // The placeholder is only shown while the field is empty and still visible
            ComposableLambdaImpl placeholderContent = placeholder != null && text.length() == 0 && placeholderAlpha > 0.0F
                    ? ComposableLambdaFactory.remember(154418702,
                            new ModifierLayoutLambda(placeholderAlpha, colors, enabled, placeholder), composerImpl)
                    : null;
            composerImpl.endGroup(false);
            boolean isError = this.isError;
            // The icon color is resolved from colors for the current enabled and error state
            // before the lambda is built, so a change in either state yields a new color on
            // recomposition.
            long leadingIconColor = ((Color2) colors.leadingIconColor(enabled, isError, composerImpl).getValue()).value;
            composerImpl.startGroup(-914061229);
            Function2 leadingIcon = this.leadingIcon;
            ComposableLambdaImpl leadingContent = leadingIcon == null ? null
                    : ComposableLambdaFactory.remember(704901338,
                            new ButtonContentLambda(leadingIconColor, leadingIcon, 0), composerImpl);
            composerImpl.endGroup(false);
            long trailingIconColor = ((Color2) colors.trailingIconColor(enabled, isError, composerImpl).getValue()).value;
            composerImpl.startGroup(-914051500);
            Function2 trailingIcon = this.trailingIcon;
            // Trailing icons use mode 1 and leading icons mode 0 of ButtonContentLambda; both
            // modes make the same provideContentStyle call.
            ComposableLambdaImpl trailingContent = trailingIcon != null
                    ? ComposableLambdaFactory.remember(-1742107582,
                            new ButtonContentLambda(trailingIconColor, trailingIcon, 1), composerImpl)
                    : noContent;
            composerImpl.endGroup(false);
            composerImpl.startGroup(-1423938813);
            long containerColor = colors.containerColor;
            // The container color is wrapped in updated state and read straight back, so the
            // background takes the latest color on each composition.
            StateValue containerState = ComposerUtils.rememberUpdatedState(new Color2(containerColor), composerImpl);
            composerImpl.endGroup(false);
            long backgroundColor = ((Color2) containerState.getValue()).value;
            Shape shape = this.shape;
            // Only the label progress change bits are forwarded. flags << 21 & 0x1c00000 moves
            // bits 1 to 3 into bits 22 to 24, so a changed progress (4) arrives as 0x800000.
            TextFieldContainer.layout(ThemeState.background(Modifier.Companion, backgroundColor, shape), innerContent,
                    labelContent, placeholderContent, leadingContent, trailingContent, singleLine, labelProgress,
                    contentPadding, composerImpl, flags << 21 & 0x1c00000);
        }
        return Unit.INSTANCE;
    }
}
