/*
 * A JsonDecoderState subclass that adds nothing; the constructor forwards config and result
 * unchanged.
 */
package serialization;

import app.serial.RewardStateSupplier;

public final class CapturedTypeCopy extends JsonDecoderState {

    public CapturedTypeCopy(JsonNamingConfig config, RewardStateSupplier result) {
        super(config, result);
    }


}
