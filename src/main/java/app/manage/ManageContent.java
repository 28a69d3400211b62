/*
 * Compose content lambda with two modes, chosen by kind. A non-zero kind wraps the screen in
 * AppTheme.Content and nests a new kind-0 instance as its content. Kind 0 takes an error state
 * from the activity, derives a sheet visibility from it, remembers a dismiss callback, and shows a
 * ModalBottomSheet whose body is built from the activity and that error state. Both modes skip
 * their work when the composer reports skipping.
 */
package app.manage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import bottomsheet.SheetVisibilityState;
import callbacks.Callback;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import di.ManageLambda;
import app.ui.helpers.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.model.core.ComposableLambdaFactory;
import app.compose.StateObserverLambda;
import sheet.SheetStates;
import app.ui.compose.AppTheme;
import app.compose2.ComposeUiHelper;

public final class ManageContent implements Function2 {

    /**
     * Selects the branch in invoke: 0 draws the bottom sheet, and any other value draws the themed
     * wrapper around a kind-0 instance.
     */
    public final int kind;

    public ManageContent(ManageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final ManageActivity activity;

    @Override
    public final Object invoke(Object composer, Object composerFlags) {
        switch (this.kind) {
            case 0:
                // When the low two bits of the flags equal 2 and the composer is skipping, the
                // whole group is skipped rather than recomposed.
                if ((((Number)composerFlags).intValue() & 3) == 2 && ((ComposerImpl)(Composer)composer).getSkipping()) {
                    ((ComposerImpl)(Composer)composer).skipToGroupEnd();
                } else {
                    State errorState = ComposeHelpers.rememberFieldError(this.activity.k().c, (Composer)composer, 0);
                    ComposerImpl impl = (ComposerImpl)(Composer)composer;
                    impl.Z(938745555);
                    int changed = 0 | (impl.g(errorState) ? 1 : 0);
                    Object rememberedValue = impl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new StateObserverLambda is built only when changed is non-zero or no value
                    // has been remembered yet. Otherwise the stored lambda is reused across
                    // recompositions.
                    if (changed != 0 || rememberedValue == empty) {
                        rememberedValue = new StateObserverLambda(errorState, 13);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    Function1 closeFn = (Function1)rememberedValue;
                    impl.q(false);
                    SheetVisibilityState visible = SheetStates.observeState(closeFn, impl, 1);
                    impl.Z(938751504);
                    boolean activityChanged = impl.i(this.activity);
                    Object rememberedCallback = impl.rememberedValue();
                    // Same remember pattern for the dismiss callback: a new Coroutines object is
                    // stored only when activityChanged is true or the slot is still empty.
                    if ((activityChanged ? 1 : 0) != 0 || rememberedCallback == empty) {
                        rememberedCallback = new Coroutines(this.activity, 4);
                        impl.updateRememberedValue(rememberedCallback);
                    }
                    Callback dismissCallback = (Callback)rememberedCallback;
                    impl.q(false);
                    ComposeUiHelper.ModalBottomSheet(visible, null, 0.0f, dismissCallback, ComposableLambdaFactory.create((int)1832322730, new ManageLambda(1, this.activity, errorState), impl), impl, 24584, 6);
                }
                return Unit.INSTANCE;

            default:
        }
        if ((((Number)composerFlags).intValue() & 3) == 2 && ((ComposerImpl)(Composer)composer).getSkipping()) {
            ((ComposerImpl)(Composer)composer).skipToGroupEnd();
        } else {
            // The nested kind-0 ManageContent becomes the theme's content, so the sheet from the
            // first branch renders inside AppTheme.
            AppTheme.Content(null, null, null, null, null, null, null, ComposableLambdaFactory.create((int)-1304251054, new ManageContent(this.activity, 0), (Composer)composer), (Composer)composer, 12582912, 127);
        }
        return Unit.INSTANCE;
    }
}
