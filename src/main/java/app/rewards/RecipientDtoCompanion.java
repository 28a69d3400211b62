/*
 * Returns the static RecipientDtoSerializer instance as the kotlinx serializer on every call.
 */
package app.rewards;

public final class RecipientDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RecipientDtoSerializer.INSTANCE;
    }
}
