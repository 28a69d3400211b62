/*
 * Keeps one shared provider, made by e_2.C with mode i_2.PUBLICATION from a_2.b. getRegistry casts
 * it to h_2 and returns its value as a ServiceRegistry.
 */
package app.registry;

import k5.e_2;

import nv.h_2;
import nv.i_2;

import app.registry.a_2;

public final class ServiceLocator {

    public static final ServiceLocator instance = new ServiceLocator();

    public static final Object provider = e_2.C(i_2.PUBLICATION, a_2.b);

    public static ServiceRegistry getRegistry() {
        // Either cast throws ClassCastException if the provider or its value has another type.
        return (ServiceRegistry) ((h_2) provider).getValue();
    }
}
