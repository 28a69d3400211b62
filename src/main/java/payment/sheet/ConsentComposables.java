/*
 * Holds shared a2.i_2 wrappers built once at class load, each pairing a content function with
 * false and a fixed integer; previewContentLambda wraps ConsentLambda.FIRST and is what
 * ConsentLambda.SECOND draws inside its surface.
 */
package payment.sheet;

public abstract class ConsentComposables {
    public static final a2.i_2 smallLambda = new a2.i_2(
            ContentLambda.FIRST,
            false,
            -690017062
    );
    public static final a2.i_2 loadingLambda = new a2.i_2(
            ContentLambda.SECOND,
            false,
            1556541497
    );
    public static final a2.i_2 previewContentLambda = new a2.i_2(
            ConsentLambda.FIRST,
            false,
            1814127193
    );

    static {
        new a2.i_2(
                ConsentLambda.SECOND,
                false,
                1594811933
        );
    }
}
