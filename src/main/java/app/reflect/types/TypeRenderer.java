/*
 * Turns a type declaration into text within a given render context.
 */
package app.reflect.types;

import descriptors.TypeDeclaration;

public interface TypeRenderer {
    String render(TypeDeclaration declaration, RenderContext context);
}
