/*
 * Draws an icon whose painter and label each switch between two resources based on a boolean, and
 * forwards a stored long unchanged; it is wrapped as a Function2 that takes a Composer and change
 * flags.
 */
package app.compose;

import app.graphics.IconResources;
import app.lang.Unit;
import app.ui2.IconButtonScreen;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.text.StringResources;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class IconLabelLambda implements Function2 {
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ long f$1;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // As a worked case, flags of 6 give 6 & 3 = 2, so drawing is skipped while the composer is
        // skipping; flags of 3 or 0 always draw.
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            boolean z = this.f$0;
            // A true f$0 selects the first painter and string ids, a false one the second pair;
            // f$1 goes in as the fourth argument.
            IconButtonScreen.icon(IconResources.painter(z ? 2131231321 : 2131231350, composer, 0), StringResources.string(composer, z ? 2132018431 : 2132018612), null, this.f$1, composer, 0, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public /* synthetic */ IconLabelLambda(long j, boolean z) {
        this.f$0 = z;
        this.f$1 = j;
    }
}
