/*
 * Captures the arguments of one image call and replays them through d_2.e with the composer each
 * time it is invoked, returning Unit.
 */
package app.compose;

import core.Unit;
import kotlin.jvm.functions.Function0;
import images.ImageSource;
import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

public final class ImageLoadLambda implements Function2 {

    public final ImageSource source;
    public final long cacheKey;
    public final boolean showBorder;
    public final boolean enabled;
    public final Function0 modifier;

    public ImageLoadLambda(ImageSource source, long cacheKey, boolean showBorder, boolean enabled, Function0 modifier,
            int changedFlags) {
        this.source = source;
        this.cacheKey = cacheKey;
        this.showBorder = showBorder;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The flags come from a fixed constant rather than from p1, so every invocation passes the
        // same value whatever int it receives.
        int flags = ComposerUtils.updateChangedFlags(196609);
        com.bumptech.glide.d_2.e(this.source, this.cacheKey, this.showBorder, this.enabled, this.modifier, composer,
                flags);
        return Unit.INSTANCE;
    }
}
