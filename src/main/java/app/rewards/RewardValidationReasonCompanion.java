/*
 * Returns the static RewardValidationReasonSerializer instance as the kotlinx serializer on every
 * call.
 */
package app.rewards;

public final class RewardValidationReasonCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardValidationReasonSerializer.INSTANCE;
    }
}
