/*
 * Captures the arguments of ComposeHelpers.renderImageCarouselItem and calls it again with the
 * same values when invoked with a composer. Each call passes updateChangedFlags of the fixed mask
 * 4097, not any value from the caller, and returns UnitValue.INSTANCE.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

import owners.ContentOwner;

import callbacks.Callback0;

import modifier.Modifier2;

import app.ui.helpers.ComposeHelpers;

import runtime.ComposerUtils;
import runtime.UiComposer;

import core.UnitValue;

public final class PanelRenderLambda implements Function2 {
    public final int count;
    public final boolean enabled;
    public final float weight;
    public final String title;
    public final ContentOwner style;
    public final String subtitle;
    public final boolean visible;
    public final boolean selected;
    public final String label;
    public final Modifier2 modifier;
    public final Callback0 colors;

    /**
     * f is stored as weight, str as title, owner as style, str2 as subtitle, str3 as label and
     * callback as colors, and invoke passes them back in that same order.
     */
    public PanelRenderLambda(float f, int count, String str, ContentOwner owner, String str2, boolean enabled, boolean visible, boolean selected, String str3, Modifier2 modifier, Callback0 callback, int changed) {
        this.weight = f;
        this.count = count;
        this.title = str;
        this.style = owner;
        this.subtitle = str2;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.label = str3;
        this.modifier = modifier;
        this.colors = callback;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask is 4097 on every call, so the result of updateChangedFlags does not vary with
        // caller input.
        int changedFlags = ComposerUtils.updateChangedFlags(4097);
        ComposeHelpers.renderImageCarouselItem(
          (float) this.weight,
          (int) this.count,
          (String) this.title,
          (ContentOwner) this.style,
          (String) this.subtitle,
          (boolean) this.enabled,
          (boolean) this.visible,
          (boolean) this.selected,
          (String) this.label,
          (Modifier2) this.modifier,
          (Callback0) this.colors,
          (UiComposer) composer,
          (int) changedFlags
        );
        return UnitValue.INSTANCE;
    }
}
