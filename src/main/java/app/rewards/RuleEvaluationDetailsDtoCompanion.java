/*
 * Supplies the kotlinx serializer for RuleEvaluationDetailsDto by delegating to its companion.
 */
package app.rewards;

public final class RuleEvaluationDetailsDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RuleEvaluationDetailsDto.Companion.serializer();
    }
}
