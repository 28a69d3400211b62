/*
 * Classify a folding feature; both return false for null, since the safe call yields null, which
 * never equals a state.
 */
package com.mobile.potbelly.utils.window

import androidx.window.layout.FoldingFeature

fun isBookPosture(foldFeature: FoldingFeature?): Boolean =
    foldFeature?.state == FoldingFeature.State.HALF_OPENED &&
        foldFeature.orientation == FoldingFeature.Orientation.VERTICAL

fun isSeparating(foldFeature: FoldingFeature?): Boolean =
    foldFeature?.state == FoldingFeature.State.FLAT && foldFeature.isSeparating
