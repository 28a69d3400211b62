/*
 * Returns the static RewardValidationRequestDtoSerializer instance as the kotlinx serializer on
 * every call.
 */
package app.rewards;

public final class RewardValidationRequestDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardValidationRequestDtoSerializer.INSTANCE;
    }
}
