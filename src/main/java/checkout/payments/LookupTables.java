/*
 * Holds static integer data. The keys 14, 15, 16 and 19 are paired with arrays passed through
 * ov.n.c1 and b0_2.j0, and knownCardBins holds the set {4, 9, 14}.
 */
package checkout.payments;

import java.util.Set;

import kotlin.Pair;

import ov.b0_2;

public abstract class LookupTables {
    public static final Set knownCardBins;
    public static final Object lookupTable = b0_2.j0(new Pair[] {
        new Pair(14, ov.n.c1(new Integer[] {4, 11})),
        new Pair(15, ov.n.c1(new Integer[] {4, 11})),
        new Pair(16, ov.n.c1(new Integer[] {4, 9, 14})),
        new Pair(19, ov.n.c1(new Integer[] {4, 9, 14, 19}))
    });

    static {
        // These are the same three values that key 16 is paired with above.
        Set bins = ov.n.c1(new Integer[] {4, 9, 14});
        knownCardBins = bins;
    }
}
