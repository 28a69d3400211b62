/*
 * An Encoder and ValueWriter that also accepts a BaseValue parent and exposes a JsonDecoderState
 * tag.
 */
package serialization;

import app.serial2.Encoder;
import app.serial2.ValueWriter;

public interface Mutable extends Encoder, ValueWriter {

    void setParent(BaseValue parent);

    JsonDecoderState getTag();
}
