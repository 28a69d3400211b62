/*
 * Holds a provider assigned after construction and resolves it to a Task; every kind branch does
 * the same cast, so resolve throws NullPointerException if called before provider is set.
 */
package app.di2;

import app.task.Task;

import cv.ProviderRef;

public final class ProviderHolder {
    public ProviderRef provider;
    public final int kind;

    public ProviderHolder(int i) {
        this.kind = i;
    }

    public final Task resolve() {
        switch (this.kind) {
            case 0:
                return (Task) this.provider.get();
            case 1:
                return (Task) this.provider.get();
            case 2:
                return (Task) this.provider.get();
            default:
                return (Task) this.provider.get();
        }
    }
}
