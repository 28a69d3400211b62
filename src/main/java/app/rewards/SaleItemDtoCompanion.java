/*
 * Supplies the kotlinx serializer for SaleItemDto by delegating to its companion.
 */
package app.rewards;

public final class SaleItemDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SaleItemDto.Companion.serializer();
    }
}
