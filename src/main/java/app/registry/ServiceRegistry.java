/*
 * Interface whose DEFAULT constant is the shared ServiceLocator.instance.
 */
package app.registry;

public interface ServiceRegistry {
    public static final ServiceLocator DEFAULT = ServiceLocator.instance;
}
