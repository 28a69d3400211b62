/*
 * Builds a ProviderHolder for one of three parent components chosen by kind, wrapping one parent
 * provider in a TaskProvider and storing that in the holder's provider field.
 */
package app.di2;

import app.task.TaskProvider;

import cv.ProviderRef;

import cv.Providers;

public final class SubcomponentBuilder {

    public final int kind;

    public final Object source;

    public SubcomponentBuilder(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final ProviderHolder build() {
        switch (this.kind) {
            // Kind 0 expects an AppComponent source and wraps clockHolder; the holder gets kind 0.
            case 0:
                AppComponent appComponent = (AppComponent) this.source;
                ProviderHolder locationProviderHolder = new ProviderHolder(0);
                ProviderRef provider = appComponent.clockHolder;
                locationProviderHolder.provider = Providers.provide(new TaskProvider(provider, 0));
                return locationProviderHolder;
            // Kind 1 expects a RootComponent and wraps activityHolder; the holder gets kind 2.
            case 1:
                RootComponent rootComponent = (RootComponent) this.source;
                ProviderHolder activityProviderHolder = new ProviderHolder(2);
                ProviderRef provider2 = rootComponent.activityHolder;
                activityProviderHolder.provider = Providers.provide(new TaskProvider(provider2, 0));
                return activityProviderHolder;
            // Other kinds treat the source as app.di3.AppComponent and wrap adsProvider, with
            // holder kind 3; a mismatched source throws ClassCastException.
            default:
                app.di3.AppComponent appComponent2 = (app.di3.AppComponent) this.source;
                ProviderHolder appComponentProviderHolder = new ProviderHolder(3);
                ProviderRef provider3 = appComponent2.adsProvider;
                appComponentProviderHolder.provider = Providers.provide(new TaskProvider(provider3, 0));
                return appComponentProviderHolder;
        }
    }
}
