/*
 * Works out a value from source each time invoke runs. It reads the source's current value and
 * passes it to the function; kind 0 returns the function's result directly, and any other kind
 * reads the current value of the holder the function returns.
 */
package app.flow2;

import dw.a_2;

import jz.q1_2;

import kotlin.jvm.functions.Function1;

public final class LazyValueSupplier implements a_2 {
    // 0 maps the current value, otherwise reads the value of the mapped flow
    public final int kind;
    public final Function1 collector;

    public final q1_2 source;

    public LazyValueSupplier(Function1 function1, q1_2 source, int kind) {
        this.kind = kind;
        this.collector = function1;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object value = this.source.getValue();
                return this.collector.invoke(value);
            default:
                Object value2 = this.source.getValue();
                // The cast throws ClassCastException if the function returns anything but a q1_2.
                return ((q1_2) this.collector.invoke(value2)).getValue();
        }
    }
}
