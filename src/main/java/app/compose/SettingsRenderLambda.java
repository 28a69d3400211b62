/*
 * Captures the arguments of PaymentOptionRow.renderRow and calls it again with them when invoked
 * with a composer, returning UnitValue.INSTANCE. The mask passed is always updateChangedFlags(1),
 * whatever the caller's changedArg.
 */
package app.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.paymentsheet.coroutines.NamedNode;

import callbacks.Callback0;

import modifier.Modifier2;

import runtime.ComposerUtils;
import runtime.UiComposer;

import core.UnitValue;

public final class SettingsRenderLambda implements Function2 {
    public final boolean enabled;
    public final NamedNode model;
    public final float width;
    public final boolean showPrice;
    public final boolean loading;
    public final Callback0 colors;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Modifier2 modifier;

    /**
     * node is stored as model, f as width and callback as colors, while showPrice, enabled,
     * loading, onClick, onLongClick and modifier keep their names.
     */
    public SettingsRenderLambda(NamedNode node, float f, boolean showPrice, boolean enabled, boolean loading, Callback0 callback, Function1 onClick, Function1 onLongClick, Modifier2 modifier, int changed) {
        this.model = node;
        this.width = f;
        this.showPrice = showPrice;
        this.enabled = enabled;
        this.loading = loading;
        this.colors = callback;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant 1 sets only bit 0, so every invocation passes updateChangedFlags of the
        // same value.
        int changedFlags = ComposerUtils.updateChangedFlags(1);
        PaymentOptionRow.renderRow(
          (NamedNode) this.model,
          (float) this.width,
          (boolean) this.showPrice,
          (boolean) this.enabled,
          (boolean) this.loading,
          (Callback0) this.colors,
          (Function1) this.onClick,
          (Function1) this.onLongClick,
          (Modifier2) this.modifier,
          (UiComposer) composer,
          (int) changedFlags
        );
        return UnitValue.INSTANCE;
    }
}
