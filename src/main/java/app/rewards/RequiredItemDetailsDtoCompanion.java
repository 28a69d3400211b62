/*
 * Supplies the kotlinx serializer for RequiredItemDetailsDto by delegating to its companion.
 */
package app.rewards;

public final class RequiredItemDetailsDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RequiredItemDetailsDto.Companion.serializer();
    }
}
