/*
 * Builds a color animation by pairing the packed color with a converter between color and vector,
 * then handing both to the shared value animator. The converter is cached in the composer's next
 * slot. It is rebuilt only when the value's color space changes or the slot is still empty, so
 * calls must reach the same slot in the same order on each composition.
 */
package animation2;

import app.callbacks.ActionDispatcher;
import app.dispatch.AnimSpec;
import app.dispatch.BidirectionalConverter;
import runtime.ObservableState;

public abstract class ColorAnimations {
    static {
        app.dispatch.AnimationSpecFactory.springWithDefaults(0.0f, 0.0f, null, 7);
    }

    // Animates a color value; the converter is remembered per color space.
    public static ObservableState animateColor(long currentValue, AnimSpec animationSpec,
                                               runtime.ComposerHandle composer, int changed, int fixEnabled) {
        // Bit value 4 of fixEnabled picks the label: fixEnabled 5 gives ColorAnimation, and 3
        // gives BackgroundAnimation.
        String label = (fixEnabled & 4) != 0 ? "ColorAnimation" : "BackgroundAnimation";
        colorspace.ColorSpaceInfo colorSpace = graphics.Color2.colorSpaceOf(currentValue);
        runtime.ComposerInternals composerImpl = (runtime.ComposerInternals) composer;
        boolean spaceChanged = composerImpl.hasChanged(colorSpace);
        Object cached = composerImpl.nextSlot();
        if (spaceChanged || cached == runtime.ComposerEmpty.EMPTY) {
            colorspace.ColorSpaceInfo converterSpace = graphics.Color2.colorSpaceOf(currentValue);
            ColorToVectorFunction lookup = ColorToVectorFunction.INSTANCE;
            ActionDispatcher lambda = new ActionDispatcher(converterSpace, 18);
            BidirectionalConverter holder = new BidirectionalConverter(lookup, lambda);
            composerImpl.storeSlot(holder);
            cached = holder;
        }

        BidirectionalConverter converter = (BidirectionalConverter) cached;
        graphics.Color2 color = new graphics.Color2(currentValue);
        // Moves bits 4-6 of changed to bits 7-9 and bits 7-9 to bits 13-15, dropping all others;
        // changed 0x90 gives 0x80 | 0x2000 = 0x2080.
        int flags = changed << 3 & 0x380 | changed << 6 & 0xe000;
        return app.dispatch.ValueAnimations.animateValue(color, converter, animationSpec, null, label, null,
                composerImpl, flags, 8);
    }
}
