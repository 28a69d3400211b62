package json.pool;

public final class ZeroPool extends RewardSelectionSupplier {
    /**
     * Single shared instance. The class declares no state of its own.
     */
    public static final ZeroPool instance = new ZeroPool();
}
