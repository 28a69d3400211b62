/*
 * Returns the shared CartProductChoiceSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CartProductChoiceCompanion {
    public final KSerializer serializer() {
        return CartProductChoiceSerializer.INSTANCE;
    }
}
