/*
 * Finds initializer classes named in a metadata Bundle, creates each through its no-argument
 * constructor after its dependencies, and caches each result by class so create runs once per
 * registry. A shared in-progress set turns a dependency cycle into an error. Creation runs under
 * the same lock that guards singleton construction.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import json.JsonParser;

public final class AppInitializer {

    /**
     * Volatile, so the unsynchronized first check in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer instance;

    public static final Object lock = new Object();

    /**
     * Holds the application context taken from the context passed in, so the singleton does not
     * keep a shorter-lived one.
     */
    public final Context appContext;

    public final HashSet discoveredClasses;

    /**
     * Maps each initializer class to the value its create returned.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet<>();
        this.initializedComponents = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String startupValue = this.appContext.getString(2132017219);
        // A null bundle skips discovery entirely, leaving nothing initialized.
        if (bundle != null) {
            try {
                // One in-progress set is shared by all top-level components in this call, so a
                // cycle that crosses them is still caught.
                HashSet initializing = new HashSet<>();
                Iterator<String> keys = bundle.keySet().iterator();
                // Every metadata entry whose value is the startup marker names an initializer class.
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class<?> component = Class.forName(key);
                        // Classes that do not implement Initializer are skipped without error,
                        // while a missing class aborts with StartupException.
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.discoveredClasses.add(component);
                        }
                    }
                }
                for (Class component : (HashSet<Class>) this.discoveredClasses) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class component, HashSet initializing) {
        HashMap initialized = this.initializedComponents;
        boolean tracing = JsonParser.isTracingEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(JsonParser.toSectionName(component.getSimpleName()));
            }
            // Example: A depends on B, and B depends on A. A and B enter the set, then the nested
            // call for A finds A already there and throws. Each enclosing frame wraps that error
            // in a StartupException.
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            synchronized (lock) {
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Requires a no-argument constructor; reflection failures, like any failure
                    // from dependencies or create, become StartupException.
                    Initializer initializer = (Initializer) component.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    // Dependencies are created before the component that needs them.
                    if (!dependencies.isEmpty()) {
                        // Each recursive call re-enters the lock held here, which Java monitors
                        // allow.
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(this.appContext);
                    // Removal happens only after success, so a component that fails stays in the
                    // in-progress set.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                result = initialized.get(component);
            }
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
