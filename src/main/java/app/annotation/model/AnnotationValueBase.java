/*
 * Common base for named annotation arguments, where each subclass passes its argument name in and
 * it is stored once as descriptor.
 */
package app.annotation.model;

import annotations.AnnotationArgument;

import names.SimpleName;

public abstract class AnnotationValueBase implements AnnotationArgument {
    public final SimpleName descriptor;

    public AnnotationValueBase(SimpleName name) {
        this.descriptor = name;
    }
}
