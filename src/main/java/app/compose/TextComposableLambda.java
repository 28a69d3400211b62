/*
 * Draws one text-based composable chosen by branch, with the text captured at construction and the
 * composer and change bits supplied to invoke. Every case first decides whether to skip. Cases 0
 * to 3, 7 and the default call skipToGroupEnd when the low two bits of p1 equal 2 and the composer
 * reports it is skipping. Cases 4 to 6 instead ask shouldExecute, with bit 0 as force and "low two
 * bits other than 2" as changed. Otherwise each case emits its own label, title, card text or Text
 * call, and all return Unit.
 */
package app.compose;

import app.ui.compose2.CvcComposablesKt;
import app.ui4.TextKt;
import app.util.ActionEvent;

import cards.CardText;
import core.Unit;
import labels.LabelTexts;
import layout.LayoutModifiers;
import layout.SemanticsConfigLambda;
import modifier.Modifier;
import modifier.ModifierCompanion;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import semantics.ClickableModifier;
import widgets.SectionTitle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambdas that show a text; branch selects the composable.
public final class TextComposableLambda implements Function2 {

    /**
     * Values 0 to 7 pick a case; any other value uses the default LabelText case.
     */
    public final int branch;
    /**
     * Only case 3 guards against null, substituting an empty string; the other cases pass it as
     * stored.
     */
    public final String text;

    public TextComposableLambda(String text, int branch) {
        this.branch = branch;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (branch) {
        case 0: {
            Composer composer = (Composer) p0;
            ComposerImpl impl;
            // Because of && short-circuiting, impl is assigned only when the bits equal 2, so the
            // else branch uses composer uncast. For example, p1 = 2 skips while the composer is
            // skipping, and p1 = 3 always draws.
            if ((((Number) p1).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                impl.skipToGroupEnd();
            } else {
                ActionEvent.content(this.text, composer, 0);
            }
            return Unit.INSTANCE;
        }

        case 1: {
            Composer composer2 = (Composer) p0;
            ComposerImpl impl;
            if ((((Number) p1).intValue() & 3) == 2 && (impl = (ComposerImpl) composer2).getSkipping()) {
                impl.skipToGroupEnd();
            } else {
                // The label gets a start padding of 4, with 0 for the other three sides.
                float start = 4;
                Modifier modifier = LayoutModifiers.padding(ModifierCompanion.INSTANCE, start, 0.0f, 0.0f, 0.0f, 14);
                LabelTexts.label(this.text, modifier, false, composer2, 432, 0);
            }
            return Unit.INSTANCE;
        }

        case 2: {
            Composer composer3 = (Composer) p0;
            ComposerImpl impl;
            if ((((Number) p1).intValue() & 3) == 2 && (impl = (ComposerImpl) composer3).getSkipping()) {
                impl.skipToGroupEnd();
            } else {
                SectionTitle.sectionTitle(this.text, null, false, composer3, 0, 6);
            }
            return Unit.INSTANCE;
        }

        case 3: {
            Composer composer4 = (Composer) p0;
            ComposerImpl impl;
            if ((((Number) p1).intValue() & 3) == 2 && (impl = (ComposerImpl) composer4).getSkipping()) {
                impl.skipToGroupEnd();
            } else {
                String text = this.text;
                String str = text == null ? "" : text;
                CardText.cardText(androidx.compose.foundation.layout.b_2.c(ModifierCompanion.INSTANCE, 1.0f), str,
                        composer4, 48);
            }
            return Unit.INSTANCE;
        }

        case 4: {
            Composer composer5 = (Composer) p0;
            int intValue = ((Number) p1).intValue();
            boolean changed = (intValue & 3) != 2;
            int force = intValue & 1;
            ComposerImpl impl = (ComposerImpl) composer5;
            // With p1 = 2, force is 0 and changed is false; with p1 = 3, force is 1 and changed is
            // true. shouldExecute decides from these two values whether to draw.
            if (impl.shouldExecute(force, changed)) {
                Object remembered = impl.rememberedValue();
                // The semantics lambda is created only the first time, while the slot still holds
                // ComposerEmpty.VALUE. Later recompositions reuse the stored instance, so the
                // modifier gets the same properties object each time.
                if (remembered == ComposerEmpty.VALUE) {
                    remembered = new SemanticsConfigLambda(3);
                    impl.updateRememberedValue(remembered);
                }
                Function1 properties = (Function1) remembered;
                Modifier modifier = ClickableModifier.withSemantics(ModifierCompanion.INSTANCE, properties);
                TextKt.Text(this.text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                        0, 0, 262140);
            } else {
                impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        case 5: {
            Composer composer6 = (Composer) p0;
            int intValue = ((Number) p1).intValue();
            boolean changed = (intValue & 3) != 2;
            int force = intValue & 1;
            ComposerImpl impl = (ComposerImpl) composer6;
            // Cases 5 and 6 make the same plain Text call with no modifier.
            if (impl.shouldExecute(force, changed)) {
                TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0,
                        0, 262142);
            } else {
                impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        case 6: {
            Composer composer7 = (Composer) p0;
            int intValue = ((Number) p1).intValue();
            boolean changed = (intValue & 3) != 2;
            int force = intValue & 1;
            ComposerImpl impl = (ComposerImpl) composer7;
            if (impl.shouldExecute(force, changed)) {
                TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0,
                        0, 262142);
            } else {
                impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        case 7: {
            Composer composer8 = (Composer) p0;
            ComposerImpl impl;
            if ((((Number) p1).intValue() & 3) == 2 && (impl = (ComposerImpl) composer8).getSkipping()) {
                impl.skipToGroupEnd();
            } else {
                LabelTexts.label(this.text, null, false, composer8, 0, 6);
            }
            return Unit.INSTANCE;
        }

        default: {
            Composer composer9 = (Composer) p0;
            ComposerImpl impl;
            if ((((Number) p1).intValue() & 3) == 2 && (impl = (ComposerImpl) composer9).getSkipping()) {
                impl.skipToGroupEnd();
            } else {
                CvcComposablesKt.LabelText(null, this.text, 0, composer9, 2);
            }
            return Unit.INSTANCE;
        }
        }
    }
}
