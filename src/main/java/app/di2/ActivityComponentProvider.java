/*
 * Supplies objects on demand for RootComponent: kind 0 yields a new BindingHolder and every other
 * kind a new SubcomponentBuilder, each built on the component's self reference with kind 1.
 */
package app.di2;

import cv.ProviderRef;

public final class ActivityComponentProvider implements ProviderRef {

    public final RootComponent component;

    public final int kind;

    public ActivityComponentProvider(RootComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new BindingHolder(this.component.self, 1);
            default:
                return new SubcomponentBuilder(this.component.self, 1);
        }
    }
}
