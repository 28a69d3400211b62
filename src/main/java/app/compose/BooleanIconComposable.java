/*
 * Composable lambda that draws one themed icon button whose image and label both switch on the
 * captured flag.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

public final class BooleanIconComposable implements Function2 {
    public final boolean $small;

    public BooleanIconComposable(boolean z) {
        this.$small = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        base.Unit unit = base.Unit.INSTANCE;
        runtime.Composer composer = (runtime.Composer) obj;
        // Renders unless the low two bits of the changed argument equal 2 and the composer reports
        // it is skipping, in which case the group is skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !((runtime.ComposerImpl) composer).isSkipping()) {
            // True picks the first icon and string resource of each pair, and false picks the
            // second.
            boolean enabled = this.$small;
            app.ui2.IconButtonScreen.show(graphics.IconResources.load(enabled ? 2131231350 : 2131231321, composer, 0), text.StringResources.get(composer, enabled ? 2132018612 : 2132018431), null, app.ui.compose.AppTheme.current(composer).iconColor, composer, 0, 4);
        } else {
            ((runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return unit;
    }
}
