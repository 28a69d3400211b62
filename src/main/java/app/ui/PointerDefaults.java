/*
 * Attaches a pointer handler to a modifier chain. When the handler is null, the given modifier is
 * returned untouched. Otherwise a SourceType built from the target and the handler is chained
 * after the modifier.
 */
package app.ui;

import defaults.DefaultProvider;
import interaction.PointerTarget;
import modifiers.Modifier2;
import pointers.PointerFunction;
import runtime.CompositionLocal;
import utils.IntUtils;

public abstract class PointerDefaults {

    public static final CompositionLocal defaultModifier = new CompositionLocal(new DefaultProvider(22));

    public static final Modifier2 applyPointerModifier(Modifier2 modifier, PointerTarget target, PointerHandler handler) {
        if (handler == null) {
            return modifier;
        }

        if (handler instanceof PointerHandler) {
            return modifier.then(new SourceType(target, (PointerHandler) handler));
        }

        return IntUtils.composed(modifier, new PointerFunction(2, handler, target));
    }
}
