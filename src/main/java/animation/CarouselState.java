/*
 * Keeps a carousel position as observable state: a page counter, a raw drag offset, a settled
 * offset that may be snapped to steps, flags, an animation spec and the last frame time. setOffset
 * writes both offsets together, and getValue exposes the settled one. The static advance reads the
 * spec and a signed rate from offsetState, then moves the offset by the elapsed frame time. It
 * rolls overflow into the page counter and stops once the page would pass maxPage. Until
 * animationSpec holds a LayerOptions, as ScrollSuspendLambda sets it, advance changes nothing.
 */
package animation;

import app.ui.ScrollMutex;

import composition.LayerOptions;
import results.CoroutineResults;
import state.ComposerUtils;
import state.MutableState;
import state.ObservableState;
import state.StateHolder;

public final class CarouselState implements ObservableState {
    public final MutableState isDragging;
    public final MutableState currentPage;
    public final MutableState targetPage;
    public final MutableState isAnimating;
    public final MutableState snapshotValue;
    public final MutableState velocity;
    public final MutableState isSnapEnabled;
    public final StateHolder offsetState;
    public final MutableState animationSpec;
    public final MutableState dragOffset;
    public final MutableState settledOffset;
    public final MutableState frameTime;
    public final StateHolder fractionState;
    public final ScrollMutex scrollMutex;

    public CarouselState() {
        Boolean bool = Boolean.FALSE;
        this.isDragging = ComposerUtils.createState(bool);
        Integer valueOf = 1;
        this.currentPage = ComposerUtils.createState(valueOf);
        this.targetPage = ComposerUtils.createState(valueOf);
        this.isAnimating = ComposerUtils.createState(bool);
        this.snapshotValue = ComposerUtils.createState(null);
        this.velocity = ComposerUtils.createState(1.0f);
        this.isSnapEnabled = ComposerUtils.createState(bool);
        this.offsetState = ComposerUtils.createDerived(new PreviewLambda(this, 1));
        this.animationSpec = ComposerUtils.createState(null);
        Float valueOf2 = 0.0f;
        this.dragOffset = ComposerUtils.createState(valueOf2);
        this.settledOffset = ComposerUtils.createState(valueOf2);
        // Long.MIN_VALUE marks that no frame has been seen yet, so the next advance measures zero
        // elapsed time.
        this.frameTime = ComposerUtils.createState(Long.MIN_VALUE);
        this.fractionState = ComposerUtils.createDerived(new PreviewLambda(this, 0));
        ComposerUtils.createDerived(new PreviewLambda(this, 2));
        this.scrollMutex = new ScrollMutex();
    }

    public final float getFraction() {
        return ((Number) this.fractionState.getValue()).floatValue();
    }

    public final int getCurrentPage() {
        return ((Number) this.currentPage.getValue()).intValue();
    }

    public final void setCurrentPage(int n) {
        this.currentPage.setValue(n);
    }

    @Override
    public final Object getValue() {
        return ((Number) this.settledOffset.getValue()).floatValue();
    }

    public final void setOffset(float f) {
        MutableState dragOffset = this.dragOffset;
        // The value is stored before snapping, so dragOffset keeps the raw value even when
        // settledOffset is trimmed.
        dragOffset.setValue(f);
        MutableState isSnapEnabled = this.isSnapEnabled;
        if (((Boolean) isSnapEnabled.getValue()).booleanValue()) {
            LayerOptions layerOptions;
            layerOptions = (LayerOptions) this.animationSpec.getValue();
            if (layerOptions != null) {
                // Drops the remainder of f modulo 1 / steps: if that divisor is 0.25, an f of 0.6
                // leaves a remainder of 0.1 and settles at 0.5.
                f -= f % (1 / layerOptions.steps);
            }
        }
        MutableState settledOffset = this.settledOffset;
        settledOffset.setValue(f);
    }

    /**
     * Moves the offset forward by the time elapsed since the previous frame.
     *
     * @return {@code false} once the page would pass {@code maxPage}, {@code true} otherwise.
     */
    public static final boolean advance(final CarouselState state, final int maxPage, final long currentFrameNanos) {
        MutableState animationSpec = state.animationSpec;
        MutableState snapshotValue = state.snapshotValue;
        MutableState dragOffset = state.dragOffset;
        StateHolder offsetState = state.offsetState;
        MutableState frameTimeNanos = state.frameTime;
        LayerOptions layerOptions = (LayerOptions) animationSpec.getValue();
        // Without a spec the call returns true at once and frameTime is not updated.
        if (layerOptions == null) {
            return true;
        }
        long elapsedNanos = ((Number) frameTimeNanos.getValue()).longValue() == Long.MIN_VALUE ? 0L : currentFrameNanos - ((Number) frameTimeNanos.getValue()).longValue();
        frameTimeNanos.setValue(currentFrameNanos);
        // A non-null snapshotValue ends the step with ClassCastException, after frameTime has
        // already been stored.
        if (snapshotValue.getValue() != null) {
            throw new ClassCastException();
        }
        if (snapshotValue.getValue() != null) {
            throw new ClassCastException();
        }
        // The long division first cuts the elapsed time to whole milliseconds, so a 16.7 ms frame
        // counts as 16 before it is divided by the spec's duration.
        float progressDelta = elapsedNanos / 1000000 / layerOptions.getDuration();
        float offsetDx = ((Number) offsetState.getValue()).floatValue() * progressDelta;
        float overflow;
        // overflow is how far the moved offset lands past the edge it travels toward: 0 for a
        // negative rate, 1 otherwise. A positive rate with drag 0.9 and offsetDx 0.3 gives about
        // 0.2.
        if (((Number) offsetState.getValue()).floatValue() < 0.0f) {
            overflow = 0.0f - (((Number) dragOffset.getValue()).floatValue() + offsetDx);
        } else {
            overflow = ((Number) dragOffset.getValue()).floatValue() + offsetDx - 1.0f;
        }
        // An overflow of exactly 0 skips this branch and turns the page, so a drag of 0.75 plus
        // 0.25 lands at offset 0 of the next page.
        if (overflow < 0.0f) {
            state.setOffset(CoroutineResults.clamp(((Number) dragOffset.getValue()).floatValue(), 0.0f, 1.0f) + offsetDx);
            return true;
        }
        // Truncation splits an overflow of 2.4 into 2 whole pages plus the current one, 3 in all,
        // leaving 0.4. The counter rises for either sign of the rate.
        int wholeSteps = (int) (overflow / 1.0f);
        int pagesAdvanced = wholeSteps + 1;
        // Once past maxPage, the page is pinned there, the offset is reset to getFraction, and
        // false tells the caller to stop.
        if (state.getCurrentPage() + pagesAdvanced > maxPage) {
            state.setOffset(state.getFraction());
            state.setCurrentPage(maxPage);
            return false;
        }
        state.setCurrentPage(state.getCurrentPage() + pagesAdvanced);
        float offsetInPage = overflow - wholeSteps * 1.0f;
        // A negative rate enters the new page from the far end, so a remainder of 0.2 becomes 0.8;
        // a positive rate starts at 0.2.
        state.setOffset(((Number) offsetState.getValue()).floatValue() < 0.0f ? 1.0f - offsetInPage : 0.0f + offsetInPage);
        return true;
    }

    public static final void setDragging(CarouselState carouselState, boolean z) {
        carouselState.isDragging.setValue(z);
    }
}
