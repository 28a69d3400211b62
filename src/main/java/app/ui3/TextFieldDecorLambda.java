/*
 * Holds the full argument list of one ComposeHelpers.renderVisualTextField call, whose field state
 * is a ScrollState plus a hint string, and replays it when invoked. Unlike OutlinedTextFieldLambda
 * it carries two change words, changed and changed1, plus defaults. The second invoke argument is
 * ignored.
 */
package app.ui3;

import common.Unit;

import composition.Composer;
import composition.ComposerUtils;

import graphics.Shape;

import app.ui.helpers.ComposeHelpers;

import interaction.InteractionTracker;

import keyboard.InputActions;
import keyboard.InputOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layoutparts.RowScopeContent;

import material.TextFieldColors;

import modifiers.Modifier2;

import textinput.InputTransformation;
import textinput.ScrollState;

import textstyles.TextStyle;

public final class TextFieldDecorLambda implements Function2 {
    /**
     * fieldState is passed as the first argument, ahead of onValueChange, in place of a plain text
     * value.
     */
    public final ScrollState fieldState;
    public final Function1 onValueChange;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final boolean isError;
    /**
     * hint is stored next to isError and must reach the helper in that position.
     */
    public final String hint;
    public final InputTransformation transformation;
    public final InputOptions inputOptions;
    public final InputActions inputActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final InteractionTracker interactionTracker;
    public final Shape shape;
    public final TextFieldColors colors;
    public final RowScopeContent contentPadding;
    /**
     * Only changed gets bit 0 forced on; changed1 is converted as stored, and defaults passes
     * through untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextFieldDecorLambda(ScrollState fieldState, Function1 onValueChange, Modifier2 modifier, boolean enabled,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, boolean isError,
            String hint, InputTransformation transformation, InputOptions inputOptions, InputActions inputActions,
            boolean singleLine, int maxLines, int minLines, InteractionTracker interactionTracker, Shape shape,
            TextFieldColors colors, RowScopeContent contentPadding, int changed, int changed1, int defaults) {
        this.fieldState = fieldState;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.isError = isError;
        this.hint = hint;
        this.transformation = transformation;
        this.inputOptions = inputOptions;
        this.inputActions = inputActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionTracker = interactionTracker;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Argument order must match renderVisualTextField: hint sits between isError and
        // transformation, and there is no trailing icon. With changed 8 and changed1 0, the helper
        // gets updateChangedFlags(9) and updateChangedFlags(0).
        ComposeHelpers.renderVisualTextField(fieldState, onValueChange, modifier, enabled, textStyle, label,
                placeholder, leadingIcon, isError, hint, transformation, inputOptions, inputActions, singleLine,
                maxLines, minLines, interactionTracker, shape, colors, contentPadding, composer,
                ComposerUtils.updateChangedFlags(changed | 1), ComposerUtils.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
