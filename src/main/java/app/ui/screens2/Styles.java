/*
 * Builds a2.i_2 objects at class load, each wrapping one shared composable lambda with the flag
 * false and a distinct integer key. lambda1 and lambda4 wrap ComposableSingletonLambda instances,
 * and lambda2 and lambda3 wrap ComposableLambda kinds 0 and 1.
 */
package app.ui.screens2;

public abstract class Styles {

    public static final a2.i_2 lambda1;
    public static final a2.i_2 lambda2;
    public static final a2.i_2 lambda3;
    public static final a2.i_2 lambda4;

    static {
        lambda1 = new a2.i_2(ComposableSingletonLambda.LAMBDA_1, (boolean)false, (int)(-2126683352));
        lambda2 = new a2.i_2(ComposableLambda.LAMBDA_2, (boolean)false, (int)(662623310));
        lambda3 = new a2.i_2(ComposableLambda.LAMBDA_3, (boolean)false, (int)(792710640));
        lambda4 = new a2.i_2(ComposableSingletonLambda.LAMBDA_4, (boolean)false, (int)(-1743939445));
        new a2.i_2(ComposableLambda.LAMBDA_5, (boolean)false, (int)(-1411110753));
        new a2.i_2(ComposableLambda.LAMBDA_6, (boolean)false, (int)(110635542));
    }
}
