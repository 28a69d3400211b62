/*
 * Renders a text field as a composable function of a composer and a change mask, holding every
 * setting in final fields set once by the constructor. On each call, invoke first checks whether
 * it may skip. Otherwise it builds a header lambda from the title, an optional hint lambda and an
 * optional trailing-action lambda. It hands these, with the stored value, callbacks and styling,
 * to ComposeHelpers.renderVisualTextField. The change and action callbacks pass through untouched,
 * so edits and actions reach the caller only through them.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.b_2;
import app.compose.DialogContentLambda;
import app.compose.TextComposableLambda;
import app.model.core.ComposableLambdaFactory;
import composable.ComposableLambdaRef;
import core.VoidResult;
import fields.FieldColors;
import fields.FieldShape;
import graphics.Elevation;
import app.ui.helpers.ComposeHelpers;
import interaction.PressState;
import layout.RowScopeContent;
import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import text.FieldStyle;
import text.FieldValue;
import ui.Modifier2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    public final FieldValue value;
    /**
     * Given unchanged to renderVisualTextField; this class never calls it itself.
     */
    public final Function1 onValueChange;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final String hint;
    /**
     * When null, no trailing-action lambda is built and the field receives null in that slot.
     */
    public final TrailingAction trailingAction;
    public final boolean isError;
    public final String errorText;
    public final FieldStyle style;
    public final FieldColors colors;
    public final FieldShape shape;
    public final Elevation elevation;
    public final PressState pressState;
    public final boolean emphasized;
    public final String title;
    public final boolean expanded;
    public final boolean hasAction;
    /**
     * Used only when trailingAction is non-null, bundled with hasAction into the
     * DialogContentLambda for that slot.
     */
    public final Function1 onAction;

    public PanelContent(FieldValue value, Function1 onValueChange, Modifier2 modifier, boolean enabled, String hint, TrailingAction trailingAction, boolean isError, String errorText,
                 FieldStyle style, FieldColors colors, FieldShape shape, Elevation elevation, PressState pressState,
                 boolean emphasized, String title, boolean expanded, boolean hasAction, Function1 onAction) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.hint = hint;
        this.trailingAction = trailingAction;
        this.isError = isError;
        this.errorText = errorText;
        this.style = style;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.pressState = pressState;
        this.emphasized = emphasized;
        this.title = title;
        this.expanded = expanded;
        this.hasAction = hasAction;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Only when the low two bits of the mask equal 2 may the body be skipped, and then only if
        // the composer also reports skipping. For example, a mask of 6 gives 6 & 3 = 2 and may
        // skip, while 7 gives 3 and always renders.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd();
                return VoidResult.INSTANCE;
            }
        }
        Modifier2 filledModifier = b_2.c(this.modifier, 1.0f);
        // Rebuilt on every non-skipped call, so changes to title, emphasized or expanded show up
        // on the next composition.
        HeaderContent headerContent = new HeaderContent(this.title, this.emphasized, this.expanded);
        ComposableLambdaRef headerLambda = ComposableLambdaFactory.composableLambda(966902356, headerContent, composer);
        ComposeContextImpl composerImpl2 = (ComposeContextImpl) composer;
        // Each startGroup here is paired with endGroup(false) around one optional lambda. Removing
        // either half would leave the group calls unbalanced whether or not the lambda is created.
        composerImpl2.startGroup(387720147);
        ComposableLambdaRef hintLambda;
        // A null hint yields a null hint lambda, so the field gets no hint content rather than an
        // empty one.
        if (this.hint == null) {
            hintLambda = null;
        } else {
            hintLambda = ComposableLambdaFactory.composableLambda(-382025762, new TextComposableLambda(this.hint, 2), composerImpl2);
        }
        composerImpl2.endGroup(false);
        composerImpl2.startGroup(387724692);
        ComposableLambdaRef actionLambda = null;
        if (this.trailingAction != null) {
            actionLambda = ComposableLambdaFactory.composableLambda(224578945, new DialogContentLambda(this.trailingAction, this.hasAction, this.onAction, 1), composerImpl2);
        }
        composerImpl2.endGroup(false);
        // Read fresh from pressState on each composition and passed as the last content argument
        // of the field.
        RowScopeContent rowScopeContent = this.pressState.getContent();
        ComposeHelpers.renderVisualTextField(this.value, this.onValueChange, filledModifier, this.enabled, null, headerLambda, hintLambda, actionLambda, this.isError, this.errorText, this.style, this.colors, this.shape, true, 0, 0, null, null, this.elevation, rowScopeContent, composerImpl2, 1572864, 196608, 983344);
        return VoidResult.INSTANCE;
    }
}
