/*
 * Supplies the kotlinx serializer for SaleGroupDto by delegating to its companion.
 */
package app.rewards;

public final class SaleGroupDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SaleGroupDto.Companion.serializer();
    }
}
