/*
 * Gives implementers ResourceHolder.INSTANCE as resources, a constant that is implicitly public,
 * static and final.
 */
package app.compose;

public interface Defaults {
    ResourceHolder resources = ResourceHolder.INSTANCE;
}
