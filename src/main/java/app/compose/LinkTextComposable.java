/*
 * Composable lambda that shows a title and a label in one of two ways, chosen by switchId. Branch
 * 0 draws a labeled row, and any other value draws the title as text carrying a semantics block
 * built from both strings. Both branches skip the group when the changed bits and the composer say
 * nothing needs redrawing.
 */
package app.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui4.TextKt;

public final class LinkTextComposable implements Function2 {
    public final int switchId;
    public final String title;
    public final String label;

    public LinkTextComposable(String str, String str2, int i) {
        this.switchId = i;
        this.title = str;
        this.label = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchId) {
            case 0:
                runtime.Composer composer = (runtime.Composer) obj;
                runtime.ComposerImpl skippingComposer;
                // Skips only when the low two changed bits equal 2 and the composer is skipping;
                // otherwise the row is drawn with only the title and label set.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (runtime.ComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    util.RowItems.LabeledRow(this.title, this.label, null, null, null, false, false, null, null, null, null, null, composer, 0,
                            4092);
                }
                return base.Unit.INSTANCE;
            default:
                runtime.Composer composer2 = (runtime.Composer) obj;
                int changedValue = ((Number) obj2).intValue();
                // For example, changed 2 gives shouldRun false and forced 0, so a skipping
                // composer jumps to the group end.
                boolean shouldRun = (changedValue & 3) != 2;
                int forced = changedValue & 1;
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer2;
                if (composerImpl.shouldExecute(forced, shouldRun)) {
                    String str = this.title;
                    boolean titleChanged = composerImpl.changed(str);
                    String labelText = this.label;
                    // The non-short-circuit | makes the composer check the label even when the
                    // title has already changed.
                    boolean anyChanged = titleChanged | composerImpl.changed(labelText);
                    Object semanticsBlock = composerImpl.rememberedValue();
                    // The semantics block is rebuilt when either string changed, or on first
                    // composition when the slot is still EMPTY; otherwise the stored block is
                    // reused.
                    if (anyChanged || semanticsBlock == runtime.ComposerEmpty.EMPTY) {
                        semanticsBlock = new com.braze.ui.b_2(this.title, labelText, 13);
                        composerImpl.updateRememberedValue(semanticsBlock);
                    }
                    Function1 function = (Function1) semanticsBlock;
                    TextKt.Text(str, semantics.SemanticsModifier.semantics(ui.ModifierCompanion.INSTANCE, false, function), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262140);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return base.Unit.INSTANCE;
        }
    }
}
