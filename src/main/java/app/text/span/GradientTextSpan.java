/*
 * Text span that, each time text is drawn, applies a fixed alpha and a shader read from derived
 * state to the TextPaint.
 */
package app.text.span;

import app.dispatch.ThunkDispatcher;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import brushes.Brush;

import geometry.Color;

import paints.PaintUtils;

import state.ComposerUtils;
import state.MutableState;
import state.StateHolder;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final MutableState colorState;
    public final Brush brush;
    public final StateHolder shaderState;

    public GradientTextSpan(Brush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        this.colorState = ComposerUtils.mutableStateOf(new Color(9205357640488583168L));
        // colorState starts from a fixed packed Color; shaderState is computed by ThunkDispatcher
        // with this span and read again on every draw.
        this.shaderState = ComposerUtils.derivedStateOf(new ThunkDispatcher(this, 8));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The shader set below replaces any shader already on the paint for the characters this
        // span covers.
        PaintUtils.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}
