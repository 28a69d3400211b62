/*
 * Holds a single a_2 handler that callers set directly through the public field.
 */
package app.di3;

import dw.a_2;

public final class ModelHolder {
   public a_2 handler;
}
