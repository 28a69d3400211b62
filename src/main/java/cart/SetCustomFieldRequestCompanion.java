/*
 * Returns the shared SetCustomFieldRequestSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class SetCustomFieldRequestCompanion {
    public final KSerializer serializer() {
        return SetCustomFieldRequestSerializer.INSTANCE;
    }
}
