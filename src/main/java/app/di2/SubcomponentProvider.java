/*
 * ProviderRef for AppComponent that returns, on each get, a new SubcomponentBuilder for kind 0 or
 * a BindingHolder for any other kind, both built on component.self with kind 0.
 */
package app.di2;

import cv.ProviderRef;

public final class SubcomponentProvider implements ProviderRef {

    public final AppComponent component;

    public final int kind;

    public SubcomponentProvider(AppComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SubcomponentBuilder(this.component.self, 0);
            default:
                return new BindingHolder(this.component.self, 0);
        }
    }
}
