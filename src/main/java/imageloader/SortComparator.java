package imageloader;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    // Every entry of a kind has the same fixed rank, so entries compare as equal.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Each branch passes the same Integer twice, so neither obj nor obj2 affects the result.
        switch (this.mode) {
            case 0:
                Integer priority = 2;
                return k5.e_2.p(priority, priority);
            default:
                Integer priority2 = 0;
                return k5.e_2.p(priority2, priority2);
        }
    }
}
