/*
 * Selects which LinkButtons content to compose for a stored screen model. Kind 0 calls Content,
 * and any other kind calls ContentVariant.
 */
package app.navigation2;

import config.DisplayMode;

import kotlin.jvm.functions.Function2;

import model.ScreenModel;

public final class StateContent implements Function2 {

    public final int kind;
    public final ScreenModel model;

    /**
     * Only the model and the kind are kept; the switch stores nothing.
     */
    public StateContent(ScreenModel model, int flags, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                break;
            default:
            {
                DisplayMode mode = DisplayMode.DEFAULT;
                break;
            }
        }
        this.model = model;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        nv.a0_2 unit = nv.a0_2.a;
        ScreenModel model = this.model;
        switch (kind) {
            case 0:
            {
                DisplayMode mode = DisplayMode.DEFAULT;
                s1.n composer = (s1.n) p1;
                // Both branches pass the fixed flag value K(1) and take the composer from p1; p2
                // is not read.
                LinkButtons.Content(model, composer, s1.z_2.K(1));
                return unit;
            }
            default:
            {
                s1.n composer = (s1.n) p1;
                LinkButtons.ContentVariant(model, composer, s1.z_2.K(1));
                return unit;
            }
        }
    }
}
