/*
 * Abstract controller that exposes event and result flows, a readiness check, and Compose
 * rendering.
 */
package app.manage;

import androidx.compose.runtime.ComposerImpl;

import flows.CoroutineFlow;

public abstract class ManageController {
    public abstract CoroutineFlow eventFlow();

    public abstract boolean isReady();

    public abstract void render(ComposerImpl composer);

    public abstract CoroutineFlow resultFlow();
}
