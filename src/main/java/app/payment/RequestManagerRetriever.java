/*
 * Hands out Glide RequestManagers for a Context. On the main thread, a FragmentActivity gets a
 * manager cached per Lifecycle. That manager is created on the first request together with a
 * LifecycleListenerRegistry and a LifecycleMapRemover, which evicts the cache entry when the
 * lifecycle is destroyed. Other contexts are unwrapped through their ContextWrapper base contexts.
 * Calls off the main thread, Application contexts and contexts left unmatched all share one lazily
 * built application-wide manager.
 */
package app.payment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

import app.common.CountingFactory;
import app.config.FeatureFlags;
import app.theme.ColorScheme;
import app.util.ThreadUtils;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final io.sentry.hints.i_2 NOOP_FACTORY = new io.sentry.hints.i_2(12);
    public volatile com.bumptech.glide.RequestManager applicationManager;
    public final FragmentRegistrar fragmentRegistrar;
    /**
     * Its b field is the HashMap from Lifecycle to RequestManager that retrieveForFragment reads
     * and fills.
     */
    public final io.sentry.internal.debugmeta.c_2 lifecycleManagers = new io.sentry.internal.debugmeta.c_2(NOOP_FACTORY);

    public RequestManagerRetriever() {
        // FragmentDrawRegistry is used only when both the fragmentSupport and the lifecycleSupport
        // flags are on.
        this.fragmentRegistrar = (FeatureFlags.fragmentSupport && FeatureFlags.lifecycleSupport) ? new FragmentDrawRegistry() : new io.sentry.hints.i_2(11);
    }

    /**
     * Walks ContextWrapper base contexts until it reaches an Activity, and returns null if the
     * chain ends at a context that is not a wrapper.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Returns false for every message, so Handler still runs its own handleMessage.
        return false;
    }

    public final com.bumptech.glide.RequestManager retrieve(Context context) {
        if (context != null) {
            // The per-activity path is tried only on the main thread and for contexts that are not
            // an Application; everything else falls through to the application-wide manager.
            if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
                if (context instanceof FragmentActivity) {
                    return retrieveForFragment((FragmentActivity) context);
                } else if ((context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                    return retrieve(((ContextWrapper) context).getBaseContext());
                }
            }
            // Double-checked creation: the volatile field is tested, then tested again under the
            // lock, so concurrent first callers build only one manager.
            if (this.applicationManager == null) {
                synchronized (this) {
                    if (this.applicationManager == null) {
                        this.applicationManager = new com.bumptech.glide.RequestManager(com.bumptech.glide.Glide.a(context.getApplicationContext()), new CountingFactory(10), new CountingFactory(11), context.getApplicationContext());
                    }
                }
            }
            return this.applicationManager;
        }
        // Only a null context reaches this throw.
        throw new IllegalArgumentException("You cannot start a load on a null Context");
    }

    public final com.bumptech.glide.RequestManager retrieveForFragment(FragmentActivity activity) {
        // Off the main thread, an activity is served the application-wide manager instead of one
        // bound to its lifecycle.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return retrieve(activity.getApplicationContext());
        }
        if (!activity.isDestroyed()) {
            this.fragmentRegistrar.registerFragment(activity);
            Activity hostActivity = findActivity(activity);
            // A new manager starts at once unless the host activity is finishing; when no Activity
            // is found in the chain, it starts as well.
            boolean startNow = hostActivity == null || !hostActivity.isFinishing();
            com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.a(activity.getApplicationContext());
            Lifecycle lifecycle = activity.getLifecycle();
            activity.getSupportFragmentManager();
            io.sentry.internal.debugmeta.c_2 managers = this.lifecycleManagers;
            HashMap hashMap = (HashMap) managers.b;
            ThreadUtils.assertMainThread();
            ThreadUtils.assertMainThread();
            com.bumptech.glide.RequestManager requestManager = (com.bumptech.glide.RequestManager) hashMap.get(lifecycle);
            // A Lifecycle seen before gets its cached manager back without a new start; a new one
            // gets a fresh registry and manager.
            if (requestManager == null) {
                LifecycleListenerRegistry lifecycleListenerRegistry = new LifecycleListenerRegistry(lifecycle);
                requestManager = new com.bumptech.glide.RequestManager(glide, lifecycleListenerRegistry, new ColorScheme(0), activity);
                hashMap.put(lifecycle, requestManager);
                // The remover is added after the map entry exists, and addListener replays the
                // state at once, so a lifecycle already DESTROYED has its entry removed before
                // this method returns.
                lifecycleListenerRegistry.addListener(new LifecycleMapRemover(managers, lifecycle));
                if (startNow) {
                    requestManager.onStart();
                }
            }
            return requestManager;
        }
        // Only a destroyed activity on the main thread reaches this throw.
        throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
    }
}
