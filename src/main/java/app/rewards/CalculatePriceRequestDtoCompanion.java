/*
 * Supplies the kotlinx serializer for CalculatePriceRequestDto by delegating to its companion.
 */
package app.rewards;

public final class CalculatePriceRequestDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CalculatePriceRequestDto.Companion.serializer();
    }
}
