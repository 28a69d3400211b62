/*
 * Annotation argument holding any other value as a plain object, alongside the argument name
 * stored in the base.
 */
package app.annotation.model;

import annotations.AnnotationArgument;

import names.SimpleName;

public final class PlainValue extends AnnotationValueBase implements AnnotationArgument {
    public final Object value;

    public PlainValue(SimpleName name, Object obj) {
        super(name);
        this.value = obj;
    }
}
