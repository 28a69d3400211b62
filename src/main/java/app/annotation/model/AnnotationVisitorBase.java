/*
 * Empty abstract base that lets subclasses implement the annotation visitor interface.
 */
package app.annotation.model;

import annotations.AnnotationVisitor;

public abstract class AnnotationVisitorBase implements AnnotationVisitor {
}
