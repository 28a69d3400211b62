/*
 * Stores a modifier, two strings and two flag values, and when the composer invokes it forwards
 * them to one of four composables chosen by switchId. Cases 1 and 2 return whatever their target
 * returns, while case 0 and the default return Unit.
 */
package app.compose;

import com.mobile.potbelly.compose.cart.LoyaltyCardKt;
import com.mobile.potbelly.compose.perk.status.PerksStatusScreenKt;

import kotlin.jvm.functions.Function2;

public final class ParamComposable implements Function2 {
    public final int switchId;
    public final ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The two constructors take the same values in different argument orders and fill the same
     * fields, so either order builds an identical object.
     */
    public ParamComposable(ui.Modifier modifier, String str, String str2, int i, int i2, int i3) {
        this.switchId = i3;
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public ParamComposable(String str, String str2, ui.Modifier modifier, int i, int i2, int i3) {
        this.switchId = i3;
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchId) {
            case 0:
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the lowest bit of changedFlags before adjusting it, and passes defaultFlags
                // through untouched.
                int updatedFlags = runtime.ComposerUtils.updateChangedFlags(changedFlags | 1);
                render.ContentRenderer.render(this.modifier, this.title, this.subtitle, composer, updatedFlags, this.defaultFlags);
                return base.Unit.INSTANCE;
            case 1:
                runtime.Composer composer2 = (runtime.Composer) obj;
                int changedValue = (Integer) obj2;
                // Cases 1 and 2 hand the raw changed argument and both stored flags to the target
                // without modifying them.
                return LoyaltyCardKt.loyaltyCardTooltipComposable(this.modifier, this.title, this.subtitle, this.changedFlags, this.defaultFlags, composer2, changedValue);
            case 2:
                runtime.Composer composer22 = (runtime.Composer) obj;
                int changedValue2 = (Integer) obj2;
                return PerksStatusScreenKt.progressBarImageLambda(this.modifier, this.title, this.subtitle, this.changedFlags, this.defaultFlags, composer22, changedValue2);
            default:
                runtime.Composer composer3 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // In this branch the roles swap: defaultFlags gets its lowest bit set and is
                // adjusted, while changedFlags is passed as-is ahead of it.
                int updatedFlags2 = runtime.ComposerUtils.updateChangedFlags(defaultFlags | 1);
                io.sentry.config.a_2.c(modifier, title, subtitle, composer3, changedFlags, updatedFlags2);
                return base.Unit.INSTANCE;
        }
    }
}
