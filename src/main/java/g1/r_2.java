/*
 * Derives five read-only views of a z_2 state. These are the value to report, the nearest anchor
 * in the direction of the offset, the progress between two anchors, the anchor set itself, and a
 * pair of the anchor set with the value of f. Cases 0 and 1 prefer the non-null value of e and
 * otherwise fall back to d when the offset from g.j() is NaN.
 */
package g1;

public final class r_2 implements dw.a_2 {
    public final int a;
    public final z_2 b;

    public r_2(z_2 state, int type) {
        this.a = type;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        switch(this.a) {
            case 0: {
                z_2 state = this.b;
                s1.i1 pending = state.e;
                s1.i1 current = state.d;
                Object value = pending.getValue();
                if(value == null) {
                    float offset = state.g.j();
                    // When an offset exists, the value comes from state.e with that offset, a 0.0f
                    // second argument and the current value.
                    return Float.isNaN(offset) ? current.getValue() : state.e(offset, 0.0f, current.getValue());
                }
                return value;
            }
            case 1: {
                z_2 state = this.b;
                s1.i1 pending = state.e;
                s1.i1 current = state.d;
                Object value = pending.getValue();
                if(value == null) {
                    float offset = state.g.j();
                    if(Float.isNaN(offset)) {
                        return current.getValue();
                    }
                    value = current.getValue();
                    k2_2 anchors = state.f();
                    // The current value's anchor position is compared with the live offset. A NaN
                    // position, or one exactly at the offset, keeps the current value.
                    float position = anchors.c(value);
                    if(position == offset || Float.isNaN(position)) {
                        return value;
                    }
                    // Nearest anchor in the direction of travel, else the current value.
                    Object closest = position < offset ? anchors.b(offset, true) : anchors.b(offset, false);
                    // For example, with the current anchor at 100 and the offset at 140, position
                    // < offset, so b(140, true) is used. A null result falls back to the current
                    // value.
                    return closest != null ? closest : value;
                }
                return value;
            }
            case 2: {
                // Progress between the current and target anchors, clamped to [0, 1].
                z_2 state = this.b;
                float from = state.f().c(state.d.getValue());
                float to = state.f().c(((s1.g0_2)state.n).getValue());
                float distance = Math.abs(to - from);
                // Anchors that are missing or nearly equal report full progress, which avoids
                // dividing by about zero.
                if(Float.isNaN(distance) || distance <= 1.0E-06f) {
                    return 1.0f;
                }
                // For example, with from = 0, to = 200 and m() = 50, the fraction is 0.25. If to
                // is below from, the sign of the divisor keeps the result increasing toward to.
                float fraction = (state.m() - from) / (to - from);
                // Values within 1e-6 of either end snap to exactly 0 or 1, and anything outside
                // the range clamps the same way.
                return fraction < 1.0E-06f ? 0.0f : (fraction > 0.999999f ? 1.0f : fraction);
            }
            case 3: {
                return this.b.f();
            }
            default: {
                z_2 state = this.b;
                // The pair reads f() and f.getValue() at call time, so it is rebuilt on every
                // invoke.
                return new nv.k_2(state.f(), state.f.getValue());
            }
        }
    }
}
