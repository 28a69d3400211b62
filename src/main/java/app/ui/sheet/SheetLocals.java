/*
 * Resolves a BackDispatcher for composition: it uses the localBackDispatcher value when one is
 * provided, and otherwise searches up the ContextWrapper chain of the composition's Context.
 */
package app.ui.sheet;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import defaults.DefaultProvider;
import launchers.BackDispatcher;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocal;

public abstract class SheetLocals {

    public static final CompositionLocal localBackDispatcher = new CompositionLocal(new DefaultProvider(20));

    /**
     * Returns the provided local value, else the nearest wrapped context implementing {@link BackDispatcher}, else null.
     */
    public static BackDispatcher rememberBackDispatcher(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;

        BackDispatcher local = (BackDispatcher) impl.consume(localBackDispatcher);

        if (local == null) {
            // Distinct group keys keep the two branches apart in the composer, and endGroup closes
            // whichever group was opened.
            impl.startGroup(1213380307);

            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);

            while (context instanceof ContextWrapper && !(context instanceof BackDispatcher)) {
                context = ((ContextWrapper) context).getBaseContext();
            }

            // A dispatcher is returned only when it is itself a ContextWrapper; a walk that ends
            // on a plain Context yields null.
            local = context instanceof ContextWrapper ? (BackDispatcher) context : null;
        } else {
            impl.startGroup(1213379439);
        }
        impl.endGroup(false);
        return local;
    }
}
