/*
 * Immutable bundle of a feedback handler, a type string and a source. The two constructors differ
 * only in parameter order and in the name value they record.
 */
package app.ui.config;

import i.h_2;

public final class ConfigRequest {
    public final h_2 feedback;
    // 0 or 1, depending on which constructor was used
    public final int name;
    public final fs.b_2 source;
    public final String type;

    public ConfigRequest(h_2 feedback, String type, fs.b_2 source) {
        this.name = 0;
        this.feedback = feedback;
        this.type = type;
        this.source = source;
    }

    public ConfigRequest(h_2 feedback, fs.b_2 source, String type) {
        this.name = 1;
        this.feedback = feedback;
        this.source = source;
        this.type = type;
    }
}
