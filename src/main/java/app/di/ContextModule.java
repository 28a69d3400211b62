/*
 * Holds the one MultiTypeHolder given at construction in a final field.
 */
package app.di;

import app.db.MultiTypeHolder;

public final class ContextModule {
    public final MultiTypeHolder dependency;

    public ContextModule(MultiTypeHolder context) {
        this.dependency = context;
    }
}
