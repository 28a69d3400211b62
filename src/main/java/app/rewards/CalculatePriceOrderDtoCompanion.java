/*
 * Supplies the kotlinx serializer for CalculatePriceOrderDto by delegating to its companion.
 */
package app.rewards;

public final class CalculatePriceOrderDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CalculatePriceOrderDto.Companion.serializer();
    }
}
