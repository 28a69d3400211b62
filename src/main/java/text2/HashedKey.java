/*
 * Key object carrying items, a symbol, a weight, a name and a group. Its hash combines only the
 * symbol, the group and the name.
 */
package text2;

import app.dispatch.t0_2;

import java.util.ArrayList;

public final class HashedKey {
    public final ArrayList items;
    public final char symbol;
    public final double weight;
    public final String name;
    public final String group;

    public HashedKey(ArrayList items, char symbol, double weight, String name, String group) {
        this.items = items;
        this.symbol = symbol;
        this.weight = weight;
        this.name = name;
        this.group = group;
    }

    public static int hashOf(char symbol, String first, String second) {
        // Adds second's hash to t0_2.c called with symbol * 31, 31 and first. Example: symbol 'A'
        // (65) passes 2015 as the first argument.
        return second.hashCode() + t0_2.c(symbol * 31, 31, first);
    }

    @Override
    public final int hashCode() {
        return hashOf(this.symbol, this.group, this.name);
    }
}
