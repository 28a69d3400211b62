/*
 * Returns the static OrderItemDtoSerializer instance as the kotlinx serializer on every call.
 */
package app.rewards;

public final class OrderItemDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OrderItemDtoSerializer.INSTANCE;
    }
}
