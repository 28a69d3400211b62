/*
 * Stores every argument of one ComposeHelpers.renderSearchField call and replays it when invoked
 * with a composer. Only the first invoke argument is read, as the composer; the second is ignored.
 */
package app.ui3;

import common.Unit;

import composition.Composer;
import composition.ComposerUtils;

import graphics.Shape;

import app.ui.helpers.ComposeHelpers;

import interaction.InteractionTracker;

import kotlin.jvm.functions.Function2;

import layoutparts.LayoutSpec;

import material.TextFieldColors;

import textinput.InputTransformation;

public final class SearchBarLambda implements Function2 {
    /**
     * text, label, placeholder, icons and colors are fixed at construction, so each replay draws
     * the same field unless a new instance is made.
     */
    public final String text;
    public final Function2 content;
    public final boolean enabled;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final InputTransformation options;
    public final boolean singleLine;
    public final InteractionTracker interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    public final LayoutSpec layoutSpec;
    /**
     * This is the call's single change word; it is not the flags passed to invoke.
     */
    public final int changed;

    public SearchBarLambda(String text, Function2 content, boolean enabled, Function2 label, Function2 placeholder,
            Function2 leadingIcon, Function2 trailingIcon, boolean isError, InputTransformation options,
            boolean singleLine, InteractionTracker interactionSource, Shape shape, TextFieldColors colors,
            LayoutSpec layoutSpec, int changed) {
        this.text = text;
        this.content = content;
        this.enabled = enabled;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.options = options;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.layoutSpec = layoutSpec;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the stored word is set before updateChangedFlags. So changed 0 is passed as
        // updateChangedFlags(1), and changed 6 as updateChangedFlags(7).
        ComposeHelpers.renderSearchField(text, content, enabled, label, placeholder, leadingIcon, trailingIcon,
                isError, options, singleLine, interactionSource, shape, colors, layoutSpec, composer,
                ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
