/*
 * Provider whose invoke returns jw.k_2.R applied to the stored Source; every mode value takes the
 * same call.
 */
package imageloader;

import model.Source;

public final class ValueProvider implements dw.a_2 {
    public final int mode;
    public final Source source;

    public ValueProvider(Source source, int i) {
        this.mode = i;
        this.source = source;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return jw.k_2.R(this.source);
            default:
                return jw.k_2.R(this.source);
        }
    }
}
