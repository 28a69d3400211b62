/*
 * Delegates to CartFeeDto's own companion instead of naming a serializer.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CartFeeDtoCompanion {
    public final KSerializer serializer() {
        return CartFeeDto.Companion.serializer();
    }
}
