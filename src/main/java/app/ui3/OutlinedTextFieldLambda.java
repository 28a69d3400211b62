/*
 * Captures every argument of one ComposeHelpers.renderTextField call so that call can be made
 * again later with only a composer. invoke ignores its second argument and replays the call with
 * the stored values. The three change words go through ComposerUtils.updateChangedFlags, and the
 * defaults word is passed on unchanged.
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

import textstyles.TextStyle;

public final class OutlinedTextFieldLambda implements Function2 {
    /**
     * All fields are final and set once, so every replay renders the value, callbacks and styling
     * that existed when this object was built.
     */
    public final String value;
    public final Function1 onValueChange;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final InputTransformation transformation;
    public final InputOptions inputOptions;
    public final InputActions inputActions;
    public final boolean singleLine;
    /**
     * maxLines and minLines are handed on as stored; no range check happens here.
     */
    public final int maxLines;
    public final int minLines;
    public final InteractionTracker interactionTracker;
    public final Shape shape;
    public final TextFieldColors colors;
    public final RowScopeContent contentPadding;
    /**
     * changed, changed1 and changed2 are the call's three change-flag words, and their order must
     * match renderTextField's parameters. defaults is forwarded as is.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    public OutlinedTextFieldLambda(String value, Function1 onValueChange, Modifier2 modifier, boolean enabled,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            boolean isError, InputTransformation transformation, InputOptions inputOptions, InputActions inputActions,
            boolean singleLine, int maxLines, int minLines, InteractionTracker interactionTracker, Shape shape,
            TextFieldColors colors, RowScopeContent contentPadding, int changed, int changed1, int changed2,
            int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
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
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on in the first change word before conversion, while changed1 and
        // changed2 are converted as stored. With changed 4, for example, the helper receives
        // updateChangedFlags(5).
        ComposeHelpers.renderTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder,
                leadingIcon, trailingIcon, isError, transformation, inputOptions, inputActions, singleLine, maxLines,
                minLines, interactionTracker, shape, colors, contentPadding, composer,
                ComposerUtils.updateChangedFlags(changed | 1), ComposerUtils.updateChangedFlags(changed1),
                ComposerUtils.updateChangedFlags(changed2), defaults);
        return Unit.INSTANCE;
    }
}
