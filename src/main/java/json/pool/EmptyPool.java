/*
 * Holds one shared instance of a RewardSelectionSupplier subclass that adds no members.
 */
package json.pool;

public final class EmptyPool extends RewardSelectionSupplier {
    public static final EmptyPool instance = new EmptyPool();
}
