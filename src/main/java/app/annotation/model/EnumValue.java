/*
 * Annotation argument whose value is an enum constant, pairing the argument name, held in the
 * base, with it.
 */
package app.annotation.model;

import annotations.AnnotationArgument;

import names.SimpleName;

public final class EnumValue extends AnnotationValueBase implements AnnotationArgument {
    public final Enum enumValue;

    public EnumValue(SimpleName name, Enum value) {
        super(name);
        this.enumValue = value;
    }
}
