/*
 * Stateless singleton StateProvider whose colorScheme always returns null. All instances compare
 * equal, share one fixed hash and print as "Empty".
 */
package requests;

public final class EmptyState implements StateProvider {
    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final t2.a_2 colorScheme() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Any EmptyState counts as equal, so an instance other than INSTANCE still matches it.
        return this == other || (other instanceof EmptyState);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all equal instances hashing alike.
        return -1625786264;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
