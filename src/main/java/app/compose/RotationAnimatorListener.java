/*
 * Listener that, when the observed animation ends, runs a 1500 ms rotation animation on the target
 * view. Only after that second animation does control pass to the stored callback, through an
 * AnimationEndListener.
 */
package app.compose;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class RotationAnimatorListener implements Animator.AnimatorListener {

    public final AnimationConfig config;
    public final View target;
    public final a0.x1_2 callback;

    public RotationAnimatorListener(
        AnimationConfig config,
        View target,
        a0.x1_2 callback
    ) {
        this.config = config;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Start and end are both 0, so the view's rotation is set to 0 and held there for the full
        // 1500 ms.
        final var resetAnim = ObjectAnimator.ofFloat(
            target,
            "rotation",
            0f,
            0f
        ).setDuration(1500L);

        // The callback is tied to the reset animation's end, not to the end of the animation this
        // listener observes.
        resetAnim.addListener(new AnimationEndListener(callback));
        resetAnim.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
