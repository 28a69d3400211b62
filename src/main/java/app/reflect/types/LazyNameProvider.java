/*
 * Computes a rendered type-name fragment on demand. The type renderer is read from the render
 * options in the context and applied to a builtin class. The rendering is then trimmed with
 * afterLast around the last occurrence of that class's name, with the full rendering passed as the
 * fallback text. The kind given at construction picks the class on each call.
 */
package app.reflect.types;

import builtins.BuiltinNames;
import builtins.BuiltinTypes;

import functions.Invokable;

import names.QualifiedName;

import text.Strings;

public final class LazyNameProvider implements Invokable {
    public final int kind;
    public final RenderContext context;
    public final BuiltinTypes typeSystem;

    public LazyNameProvider(RenderContext context, BuiltinTypes typeSystem, int kind) {
        this.kind = kind;
        this.context = context;
        this.typeSystem = typeSystem;
    }

    // Kind 0 renders the collection type, any other kind the array type.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RenderContext context = this.context;
                RenderOptions holder = context.first;
                // The renderer comes from a delegated property on the options, keyed by the first
                // entry of PROPERTIES, and is read again on every call.
                TypeRenderer value = (TypeRenderer) holder.typeRenderer.getValue(holder, RenderOptions.PROPERTIES[0]);
                QualifiedName name = BuiltinNames.COLLECTION;
                String rendered = value.render(this.typeSystem.findClass(name), context);
                // The untrimmed rendering is passed as the third argument, so the text to fall
                // back on is always the renderer's own output.
                return Strings.afterLast(rendered, "Collection", rendered);
            }
            default: {
                RenderContext context = this.context;
                RenderOptions holder = context.first;
                TypeRenderer value = (TypeRenderer) holder.typeRenderer.getValue(holder, RenderOptions.PROPERTIES[0]);
                BuiltinTypes typeSystem = this.typeSystem;
                // Array is looked up by simple builtin name, whereas Collection is found by its
                // qualified name.
                String rendered = value.render(typeSystem.findBuiltin("Array"), context);
                return Strings.afterLast(rendered, "Array", rendered);
            }
        }
    }
}
