/*
 * Adapts seven screen-part composables plus a fallback to the two-argument lambda shape that the
 * composer calls. The constructor fixes a modifier and a branch number, and invoke later renders
 * the chosen part with the composer it is given. Every branch returns Unit.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

public final class ActionDispatcherLambda implements Function2 {
    /**
     * Branch selector read by invoke: 0 to 6 each pick a named part, and any other value falls
     * through to the default renderer.
     */
    public final int $$changed;
    public final ui.Modifier $modifier;

    /**
     * The third argument becomes the branch selector, and the second is not kept.
     */
    public ActionDispatcherLambda(ui.Modifier modifier, int i, int i2) {
        this.$$changed = i2;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchId = this.$$changed;
        base.Unit unit = base.Unit.INSTANCE;
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Branches 1, 3 and 4 pass 7 to updateChangedFlags and the others pass 1, so the caller's
        // own flag argument is only checked for being a non-null Integer and never forwarded.
        switch (switchId) {
            case 0:
                AnimatedSections.Section(this.$modifier, composer, runtime.ComposerUtils.updateChangedFlags(1));
                break;
            case 1:
                util.PaymentUiUtils.ShowFooter(this.$modifier, composer, runtime.ComposerUtils.updateChangedFlags(7));
                break;
            case 2:
                sections.SectionRenderer.Render(this.$modifier, composer, runtime.ComposerUtils.updateChangedFlags(1));
                break;
            case 3:
                cart.CartScreen.Content(this.$modifier, composer, runtime.ComposerUtils.updateChangedFlags(7));
                break;
            case 4:
                app.ui4.PromoScreen.Content(this.$modifier, composer, runtime.ComposerUtils.updateChangedFlags(7));
                break;
            case 5:
                action.ActionScreens.Header(this.$modifier, composer, runtime.ComposerUtils.updateChangedFlags(1));
                break;
            case 6:
                action.ActionScreens.Footer(this.$modifier, composer, runtime.ComposerUtils.updateChangedFlags(1));
                break;
            default:
                app.credential.CommonUtils.renderAffirmMessage(this.$modifier, composer, runtime.ComposerUtils.updateChangedFlags(1));
                break;
        }
        return unit;
    }
}
