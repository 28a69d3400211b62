/*
 * Renders a sheet navigation button using a modifier that carries a fixed tag string and an
 * IconLabelLambda as its content. On each pass that is not skipped, invoke reuses a remembered
 * click action and rebuilds it only when sheetState or onDismiss changed. It then hands the
 * action, the modifier, sheetOpen and the content to ModalBottomSheetScreen.sheetButton.
 */
package app.compose;

import app.functions.Function0;
import app.lang.Unit;
import app.ui2.ModalBottomSheetScreen;
import app.model.core.ComposableLambdaFactory;
import app.model.core.ComposableLambdaImpl;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.sheet.NullableCallback;
import app.ui.Modifier2;
import app.ui.ModifierCompanion;

import kotlin.jvm.functions.Function2;

public final class SheetNavigationLambda implements Function2 {
    public final NullableCallback sheetState;
    public final Function0 onDismiss;
    public final boolean sheetOpen;
    public final boolean dimmed;
    /**
     * Passed together with dimmed into IconLabelLambda, where the boolean picks the icon and label
     * and this long is forwarded unchanged.
     */
    public final long containerColor;

    public SheetNavigationLambda(NullableCallback nullableCallback, Function0 function0, boolean z, boolean z2, long j) {
        this.sheetState = nullableCallback;
        this.onDismiss = function0;
        this.sheetOpen = z;
        this.dimmed = z2;
        this.containerColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Modifier2 modifier = androidx.compose.ui.platform.a_2.a(ModifierCompanion.INSTANCE, "SHEET_NAVIGATION_BUTTON_TAG");
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // startReplaceGroup must stay paired with the endGroup below around the remember step.
            composerImpl.startReplaceGroup(-1693973474);
            NullableCallback nullableCallback = this.sheetState;
            // Uses | rather than || so that both changed checks run on every pass, not only up to
            // the first one that is true.
            boolean changed = composerImpl.changed(nullableCallback) | composerImpl.changed(this.onDismiss);
            Object remembered = composerImpl.rememberedValue();
            // Rebuild the click action only when its inputs changed or nothing is remembered yet.
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new SequentialAction(nullableCallback, this.onDismiss);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composerImpl.endGroup(false);
            // The content lambda is rebuilt on each pass from the current containerColor and
            // dimmed values.
            ComposableLambdaImpl content = ComposableLambdaFactory.create(951598290, new IconLabelLambda(this.containerColor, this.dimmed), composerImpl);
            ModalBottomSheetScreen.sheetButton(function0, modifier, this.sheetOpen, content, composerImpl, 24624, 8);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
