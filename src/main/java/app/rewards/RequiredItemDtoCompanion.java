/*
 * Supplies the kotlinx serializer for RequiredItemDto by delegating to its companion.
 */
package app.rewards;

public final class RequiredItemDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RequiredItemDto.Companion.serializer();
    }
}
