package com.mobile.potbelly.features.menu.categories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.mobile.potbelly.R

/**
 * When the bag button has grown to greet a product's picture, the picture is removed and the
 * button goes back to its size.
 */
internal class BagButtonAnimatorListener(
    private val fragment: MenuCategoriesFragment,
    private val imageView: ImageView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (imageView.parent as? ViewGroup)?.removeView(imageView)
        fragment.view?.findViewById<View>(R.id.bagBtn)?.animate()
            ?.scaleX(1f)?.scaleY(1f)?.setStartDelay(0)?.setListener(null)?.start()
    }
}
