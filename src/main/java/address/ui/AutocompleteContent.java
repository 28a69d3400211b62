/*
 * Supplies the autocomplete screen's composable content through one Function2 class whose mode
 * picks a layer. Any mode other than 0 draws a surface with a fill modifier. That surface's
 * content is a remembered instance of this class in mode 0, sharing the same activity and state.
 * Mode 0 reads the activity's view model and the current theme, then hands both, with state, to
 * AuthRenderer.
 */
package address.ui;

import androidx.compose.foundation.layout.FillElement;

import app.ui.ThemeState;

import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity;

import common.Unit;

import app.model.core.ComposableLambdaFactory;

import composition.Composer;
import composition.ComposerImpl;

import kotlin.jvm.functions.Function2;

import material.SurfaceLayout;

import theming.ThemeColors;

public final class AutocompleteContent implements Function2 {
    public final int mode;
    public final AutocompleteActivity activity;
    public final ComposeScreenHost state;

    public AutocompleteContent(AutocompleteActivity activity, ComposeScreenHost state, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping. For example, flags 6 (6 & 3 = 2) may skip, while
                // flags 1 (1 & 3 = 1) always renders.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The view model is read again from the activity each time this branch runs,
                    // not cached in the lambda.
                    AutocompleteViewModel viewModel = (AutocompleteViewModel) activity.c.getValue();
                    Integer key = ThemeColors.resolve(ThemeState.readTheme(composer));
                    AuthRenderer.render(viewModel, this.state, key, composer, 3072);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    FillElement fill = androidx.compose.foundation.layout.b_2.c;
                    // The surface content is remembered under a fixed key and wraps a new mode 0
                    // instance, so the inner renderer gets the same activity and state as this
                    // outer layer.
                    SurfaceLayout.surface(fill, null, 0L, 0L, null, 0.0F,
                            ComposableLambdaFactory.remember(1374566682, new AutocompleteContent(activity, this.state, 0), composer2),
                            composer2, 1572870, 62);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
