/*
 * Wraps a nested annotation as a named annotation argument: the name goes to the base class and
 * the annotation is kept as given.
 */
package app.annotation.model;

import annotations.AnnotationArgument;

import java.lang.annotation.Annotation;

import names.SimpleName;

public final class AnnotationValue extends AnnotationValueBase implements AnnotationArgument {
    public final Annotation annotation;

    public AnnotationValue(SimpleName name, Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }
}
