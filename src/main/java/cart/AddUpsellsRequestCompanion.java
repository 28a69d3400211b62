/*
 * Returns the shared AddUpsellsRequestSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class AddUpsellsRequestCompanion {
    public final KSerializer serializer() {
        return AddUpsellsRequestSerializer.INSTANCE;
    }
}
