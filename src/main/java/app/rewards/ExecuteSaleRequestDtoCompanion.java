/*
 * Supplies the kotlinx serializer for ExecuteSaleRequestDto by delegating to its companion.
 */
package app.rewards;

public final class ExecuteSaleRequestDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ExecuteSaleRequestDto.Companion.serializer();
    }
}
