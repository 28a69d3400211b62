package app.startup;

import android.content.Context;

import java.util.List;

import org.koin.core.error.DefinitionOverrideException;
import org.koin.core.error.InstanceCreationException;
import org.koin.core.error.KoinApplicationAlreadyStartedException;

/**
 * A component created at startup, after the components listed by {@link #dependencies()}.
 */
public interface Initializer {
    /**
     * The returned value is cached per class by AppInitializer, so create runs at most once per
     * class.
     */
    Object create(Context context) throws DefinitionOverrideException, InstanceCreationException,
            KoinApplicationAlreadyStartedException;

    /**
     * Must not return null, because the caller checks isEmpty.
     */
    List dependencies();
}
