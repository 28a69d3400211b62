/*
 * A JsonDecoderState subclass with no members of its own; its constructor only forwards config and
 * result.
 */
package serialization;

import app.serial.RewardStateSupplier;

public final class CapturedTypeSerializer extends JsonDecoderState {

    public CapturedTypeSerializer(JsonNamingConfig config, RewardStateSupplier result) {
        super(config, result);
    }

}
