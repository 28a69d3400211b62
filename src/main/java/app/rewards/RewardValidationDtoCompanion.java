/*
 * Returns the static RewardValidationDtoSerializer instance as the kotlinx serializer on every
 * call.
 */
package app.rewards;

public final class RewardValidationDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardValidationDtoSerializer.INSTANCE;
    }
}
