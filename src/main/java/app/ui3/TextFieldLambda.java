/*
 * One replay class serving two field renderers, selected by the constructor that built it. The
 * String constructor sets mode 0 and replays ComposeHelpers.renderDecoratedField. The CharSequence
 * constructor sets mode 1 and replays OutlinedFieldLayouts.decorate. Several fields are loosely
 * typed and hold different argument types per mode, so invoke casts them back according to mode.
 */
package app.ui3;

import callbacks.Callback3;

import common.Unit;

import app.model.core.ComposableLambdaImpl;

import composition.Composer;
import composition.ComposerUtils;

import app.ui4.AttachedAlignments;
import decoration.DecorationState;

import graphics.Shape;

import app.ui.helpers.ComposeHelpers;

import interaction.InteractionSource;

import kotlin.jvm.functions.Function2;

import layoutparts.LayoutSpec;
import layoutparts.RowScopeContent;

import material.TextFieldColors;

import outlined.OutlinedFieldLayouts;

import textinput.InputTransformation;

public final class TextFieldLambda implements Function2 {
    /**
     * content holds a RowScopeContent in mode 0 and a Callback3 in mode 1.
     */
    public final Object content;
    public final int mode;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final CharSequence text;
    public final ComposableLambdaImpl prefix;
    /**
     * options, visuals and state change meaning with mode. In mode 0 they hold an
     * InputTransformation, a Shape and a TextFieldColors; in mode 1, an AttachedAlignments, a
     * LayoutSpec and a DecorationState.
     */
    public final Object options;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final InteractionSource interactionSource;
    public final Object visuals;
    public final Object state;
    public final Function2 trailingIcon;
    public final int changed;
    public final int defaults;

    public TextFieldLambda(CharSequence text, Function2 label, AttachedAlignments alignments, Callback3 callback,
            Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, boolean readOnly,
            boolean singleLine, InteractionSource interactionSource, LayoutSpec layoutSpec,
            DecorationState decorationState, ComposableLambdaImpl prefix, int changed, int defaults) {
        // invoke casts each loose field to its mode 1 type, so these assignments fix the types
        // that branch expects.
        mode = 1;
        this.text = text;
        this.label = label;
        this.options = alignments;
        this.content = callback;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.visuals = layoutSpec;
        this.state = decorationState;
        this.prefix = prefix;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Both flag words are converted before the switch, and bit 0 is set only in changed. So
        // changed 2 becomes updateChangedFlags(3), while defaults is converted as stored.
        int changedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        int defaultFlags = ComposerUtils.updateChangedFlags(defaults);
        switch (mode) {
            case 0:
                // In mode 0 text came from a String, so the cast back to String holds. The
                // arguments follow renderDecoratedField's order, with prefix right after text.
                ComposeHelpers.renderDecoratedField((String) text, prefix, (InputTransformation) options, label,
                        placeholder, leadingIcon, trailingIcon, enabled, readOnly, singleLine, interactionSource,
                        (RowScopeContent) content, (Shape) visuals, (TextFieldColors) state, composer, changedFlags,
                        defaultFlags);
                return Unit.INSTANCE;
            default:
                // Mode 1 passes text as a CharSequence and places prefix near the end, just before
                // the composer.
                OutlinedFieldLayouts.decorate(text, label, (AttachedAlignments) options, (Callback3) content,
                        placeholder, leadingIcon, trailingIcon, enabled, readOnly, singleLine, interactionSource,
                        (LayoutSpec) visuals, (DecorationState) state, prefix, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
        }
    }

    public TextFieldLambda(String text, ComposableLambdaImpl prefix, InputTransformation options, Function2 label,
            Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, boolean readOnly,
            boolean singleLine, InteractionSource interactionSource, RowScopeContent content, Shape shape,
            TextFieldColors colors, int changed, int defaults) {
        // Mode 0 is set here, so invoke will cast the loose fields back to InputTransformation,
        // RowScopeContent, Shape and TextFieldColors.
        mode = 0;
        this.text = text;
        this.prefix = prefix;
        this.options = options;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.content = content;
        this.visuals = shape;
        this.state = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

}
