/*
 * Keeps one list that serves both as the keyframes of an animated path value and as a sink for
 * path drawing commands. Each drawing method appends one command object, in call order.
 * createKeyframes and isStatic read element 0 as a KeyframePair, so the list must start with a
 * pair before either is called.
 */
package app.animation.keyframes;

import keyframe.Keyframes;
import keyframe.PathKeyframes;
import keyframe.ShapeKeyframes;

import value.KeyframePair;

import path.ClosePath;
import path.CubicTo;
import path.HorizontalTo;
import path.LineTo;
import path.MoveTo;
import path.PathMoveTo;
import path.QuadTo;
import path.SmoothCubicTo;
import path.VerticalTo;

import java.util.ArrayList;
import java.util.List;

/**
 * Animatable value over a list of keyframes, which can also collect path commands into that list.
 */
public final class ShapeDataBuilder implements AnimatableValue {
    public final ArrayList commands;

    public ShapeDataBuilder() {
        commands = new ArrayList<>(32);
    }

    /**
     * Uses the given list itself, not a copy, so later appends by the drawing methods land in the
     * caller's list.
     */
    public ShapeDataBuilder(ArrayList commands) {
        this.commands = commands;
    }

    @Override
    public Keyframes createKeyframes() {
        // An empty list throws IndexOutOfBoundsException here, and a first element that is not a
        // KeyframePair throws ClassCastException.
        if (((KeyframePair) commands.get(0)).isStatic()) {
            return new PathKeyframes(commands, 1);
        } else {
            return new ShapeKeyframes(commands);
        }
    }

    @Override
    public List getKeyframes() {
        // Returns the live list, so changes made by the caller and by the drawing methods are seen
        // both ways.
        return commands;
    }

    @Override
    public boolean isStatic() {
        // The size check runs first, so an empty list gives false instead of throwing. A list with
        // two or more entries is never static.
        return commands.size() == 1 && ((KeyframePair) commands.get(0)).isStatic();
    }

    public void close() {
        commands.add(ClosePath.INSTANCE);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        CubicTo cubicTo = new CubicTo(x1, y1, x2, y2, x3, y3);
        commands.add(cubicTo);
    }

    public void smoothCubicTo(float x2, float y2, float x3, float y3, float x4, float y4) {
        SmoothCubicTo smoothCubicTo = new SmoothCubicTo(x2, y2, x3, y3, x4, y4);
        commands.add(smoothCubicTo);
    }

    public void horizontalTo(float x) {
        HorizontalTo horizontalTo = new HorizontalTo(x);
        commands.add(horizontalTo);
    }

    public void moveTo(float x, float y) {
        MoveTo moveTo = new MoveTo(x, y);
        commands.add(moveTo);
    }

    public void lineTo(float x, float y) {
        LineTo lineTo = new LineTo(x, y);
        commands.add(lineTo);
    }

    public void relativeMoveTo(float kx, float ky) {
        PathMoveTo pathMoveTo = new PathMoveTo(kx, ky);
        commands.add(pathMoveTo);
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        QuadTo quadTo = new QuadTo(x1, y1, x2, y2);
        commands.add(quadTo);
    }

    public void verticalTo(float y) {
        VerticalTo verticalTo = new VerticalTo(y);
        commands.add(verticalTo);
    }
}
