/*
 * Supplies the kotlinx serializer for CalculatePriceDto by delegating to its companion.
 */
package app.rewards;

public final class CalculatePriceDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CalculatePriceDto.Companion.serializer();
    }
}
