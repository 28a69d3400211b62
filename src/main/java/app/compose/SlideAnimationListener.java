/*
 * Listens to a view Animation. The view is made visible when the animation starts and again when
 * it ends. The end then launches an ObjectAnimator on translationX, with the duration taken from
 * the AnimationConfig and a RotationAnimatorListener carrying the end action.
 */
package app.compose;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import app.dispatch.ThunkDispatcher;

// Shows the view and then slides it horizontally towards the container's centre.
public final class SlideAnimationListener implements Animation.AnimationListener {

    public final View view;
    public final AnimationConfig params;
    public final int containerWidth;
    public final ThunkDispatcher endAction;

    public SlideAnimationListener(View view, AnimationConfig params, int containerWidth, ThunkDispatcher endAction) {
        this.view = view;
        this.params = params;
        this.containerWidth = containerWidth;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = this.view;
        view.setVisibility(0);
        AnimationConfig animationConfig = this.params;
        float left = view.getLeft();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                new float[]{0.0F, -((view.getRight() - view.getLeft()) / 2.0F + left - this.containerWidth / 2.0F)});
        animator.setDuration(animationConfig.duration);
        animator.addListener(new RotationAnimatorListener(animationConfig, view, this.endAction));
        animator.start();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.setVisibility(0);
    }
}
