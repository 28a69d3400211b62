/*
 * Shared PreviewLambda subclass instance built with argument 0; adds no members.
 */
package json.pool;

public final class SizedBufferPool extends PreviewLambda {
    public static final SizedBufferPool instance = new SizedBufferPool(0);

    public SizedBufferPool(int i) {
        super(i);
    }
}
