/*
 * Annotation argument whose value is a class, pairing the argument name, held in the base, with
 * that class.
 */
package app.annotation.model;

import annotations.AnnotationArgument;

import names.SimpleName;

public final class ClassValue extends AnnotationValueBase implements AnnotationArgument {
    public final Class classValue;

    public ClassValue(SimpleName name, Class cls) {
        super(name);
        this.classValue = cls;
    }
}
