/*
 * A JsonHeaders and ValueReader that also exposes a JsonDecoderState tag and a BaseValue parent.
 */
package serialization;

import app.serial2.JsonHeaders;
import app.serial2.ValueReader;

public interface Taggable extends JsonHeaders, ValueReader {

    JsonDecoderState getTag();

    BaseValue getParent();
}
