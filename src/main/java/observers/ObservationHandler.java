/*
 * Handler of the fixed type Observe. Its b method stores k5.e_2.x of the incoming name in session,
 * then passes session.a.t a new oa.c_2 built from two holder strings and the constant 4. The a
 * method returns null for any event.
 */
package observers;

import app.model.core.p_2;

import app.events2.g_2;

public final class ObservationHandler implements g_2 {
    /**
     * Null until b first runs; each call to b replaces it.
     */
    public oa.a_2 session = null;
    public final gb.f_2 type = gb.f_2.Observe;

    @Override
    public final gb.f_2 getType() {
        return type;
    }

    @Override
    public final void b(pa.d_2 value) {
        String name = value.a.e;
        // Reading the static field makes sure its class is initialized first.
        Object companion = oa.a_2.c;
        session = k5.e_2.x(name);

        p_2 holder = value.b;
        session.a.t(
                new oa.c_2(
                        (String) holder.c,
                        (String) holder.b,
                        4
                )
        );
    }

    @Override
    public final fb.a_2 a(fb.a_2 event) {
        return null;
    }
}
