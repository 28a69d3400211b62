/*
 * Set of qualified names for the two kotlin.internal annotations NoInfer and Exact, built once
 * when the class loads.
 */
package app.reflect.types;

import collections.CollectionBuilders;

import java.util.Set;

import names.QualifiedName;

public abstract class AnnotationNames {
    public static final Set INTERNAL_ANNOTATIONS = CollectionBuilders.toSet(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});
}
