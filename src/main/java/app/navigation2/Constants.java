/*
 * Exposes one shared composable lambda wrapper, built once around a singleton lambda.
 */
package app.navigation2;

public abstract class Constants {

    public static final a2.i_2 content = new a2.i_2(ComposableSingletonLambda.INSTANCE, false, -1779530385);
}
