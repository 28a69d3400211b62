/*
 * Two-argument callback that takes a Composer and an int and passes them, with its four stored
 * values, to one of two composable functions. Kind 0 calls
 * HorizontalDropShadowKt.invokeHorizontalDropShadow, and any other kind calls
 * HomeCardSkeletonsKt.invokeContentCardSkeleton.
 */
package app.compose.ui;

import com.mobile.potbelly.compose.utils.HorizontalDropShadowKt;
import com.mobile.potbelly.compose.utils.skeleton.HomeCardSkeletonsKt;

import composition.Composer;

import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

public final class DropShadowLambda implements Function2 {
    /**
     * Set by the constructor that was used: 0 from the float-first constructor, 1 from the
     * Modifier2-first one; invoke branches on it.
     */
    public final int kind;
    public final float elevation;
    public final Modifier2 shape;
    public final int width;
    public final int height;

    public DropShadowLambda(float f, Modifier2 modifier2, int i, int i2) {
        this.kind = 0;
        this.elevation = f;
        this.shape = modifier2;
        this.width = i;
        this.height = i2;
    }

    /**
     * Same values as the other constructor in a different parameter order, which also selects kind
     * 1.
     */
    public DropShadowLambda(Modifier2 modifier2, float f, int i, int i2) {
        this.kind = 1;
        this.shape = modifier2;
        this.elevation = f;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object invoke, Object invoke2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return HorizontalDropShadowKt.invokeHorizontalDropShadow(this.elevation, this.shape, this.width, this.height, (Composer) invoke, ((Integer) invoke2).intValue());
            default:
                return HomeCardSkeletonsKt.invokeContentCardSkeleton(this.elevation, this.shape, this.width, this.height, (Composer) invoke, ((Integer) invoke2).intValue());
        }
    }
}
