/*
 * Returns the shared AddMembershipRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class AddMembershipRequestDtoCompanion {
    public final KSerializer serializer() {
        return AddMembershipRequestDtoSerializer.INSTANCE;
    }
}
