/*
 * Adapts an Animator listener so that only the end of an animation does work: onAnimationEnd runs
 * the stored ThunkDispatcher, and the other three events do nothing.
 */
package app.compose;

import android.animation.Animator;

import app.dispatch.ThunkDispatcher;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final ThunkDispatcher callback;

    public AnimationEndListener(ThunkDispatcher thunkDispatcher) {
        this.callback = thunkDispatcher;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android's Animator.cancel also reports an end after the cancel, so the dispatcher runs
        // for cancelled animations as well.
        this.callback.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
