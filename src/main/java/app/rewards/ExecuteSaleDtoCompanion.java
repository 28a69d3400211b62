/*
 * Supplies the kotlinx serializer for ExecuteSaleDto by delegating to its companion.
 */
package app.rewards;

public final class ExecuteSaleDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ExecuteSaleDto.Companion.serializer();
    }
}
