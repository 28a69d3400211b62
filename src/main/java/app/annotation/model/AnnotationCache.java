/*
 * Holds one shared instance and a mutable static field of a Sentry debug-meta type, never assigned
 * here.
 */
package app.annotation.model;

public final class AnnotationCache {
    public static final AnnotationCache INSTANCE = new AnnotationCache();
    public static io.sentry.internal.debugmeta.c_2 debugMetaCache;
}
