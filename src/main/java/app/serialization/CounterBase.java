/*
 * Abstract holder of an item and a count; the static increment helper reads the count and writes
 * it back plus one through the abstract accessors.
 */
package app.serialization;

public abstract class CounterBase {
    public abstract Object getItem();

    public abstract void setCount(int count);

    public abstract int getCount();

    public static void increment(CounterBase counterBase) {
        counterBase.setCount(counterBase.getCount() + 1);
    }
}
