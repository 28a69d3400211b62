/*
 * Shared Producer that builds a new Color2 around Color2.defaultValue on each invoke call.
 */
package app.ui2;

import functions.Producer;
import graphics.Color2;

public final class DefaultContentFactory implements Producer {

    public static final DefaultContentFactory INSTANCE = new DefaultContentFactory();

    @Override
    public final Object invoke() {
        long j = Color2.defaultValue;
        return new Color2(j);
    }
}
