/*
 * Supplies the kotlinx serializer for RewardRuleFeedbackDto by delegating to its companion.
 */
package app.rewards;

public final class RewardRuleFeedbackDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardRuleFeedbackDto.Companion.serializer();
    }
}
