/*
 * Returns the static OrderItemGroupDtoSerializer instance as the kotlinx serializer on every call.
 */
package app.rewards;

public final class OrderItemGroupDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OrderItemGroupDtoSerializer.INSTANCE;
    }
}
