/*
 * Holds every argument of TimeInputComposable.render so that a later invocation can replay the
 * call with the composer supplied then. The changed masks come from the stored rows and columns
 * values, not from the caller.
 */
package app.ui4;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that re-invokes the composable with the captured arguments. */
public final class TimeInputLambda implements Function2 {
    public final h2.q_2 state;
    public final Function1 onTimeChange;
    public final Long startTime;
    public final Locale locale;
    public final m2.b0_2 modifier;
    public final PickerState pickerState;
    public final ShapeSpec shape;
    public final a2.i_2 enterTransition;
    public final a2.i_2 exitTransition;

    public final n1.a0_2 fadeSpec;
    public final n1.u_2 animationSpec;

    /**
     * Used as the first changed mask passed to render, with bit 1 added when invoked.
     */
    public final int rows;
    /**
     * Used unchanged, apart from K, as the second changed mask passed to render.
     */
    public final int columns;

    public TimeInputLambda(h2.q_2 state, Long startTime, Function1 onTimeChange,
                           n1.u_2 animationSpec, a2.i_2 enterTransition, a2.i_2 exitTransition, PickerState pickerState,
                           n1.a0_2 fadeSpec, Locale locale, ShapeSpec shape, m2.b0_2 modifier, int rows,
                           int columns) {
        super();

        this.state = state;
        this.startTime = startTime;
        this.onTimeChange = onTimeChange;
        this.animationSpec = animationSpec;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.pickerState = pickerState;
        this.fadeSpec = fadeSpec;
        this.locale = locale;
        this.shape = shape;
        this.modifier = modifier;
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s1.n composer = (s1.n) composerArg;
        // Bit 1 is ORed into rows before K. For example, rows 6 becomes 7. changedArg is not read.
        int changed = s1.z_2.K(this.rows | 1);
        int changedExtra = s1.z_2.K(this.columns);
        // The arguments go back in the order in which the constructor received them, followed by
        // the composer and the two masks.
        TimeInputComposable.render(this.state, this.startTime, this.onTimeChange, this.animationSpec, this.enterTransition, this.exitTransition, this.pickerState, this.fadeSpec, this.locale, this.shape, this.modifier, composer, changed, changedExtra);
        return nv.a0_2.a;
    }
}
