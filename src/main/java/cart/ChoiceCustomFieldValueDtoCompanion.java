/*
 * Returns the shared ChoiceCustomFieldValueDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ChoiceCustomFieldValueDtoCompanion {
    public final KSerializer serializer() {
        return ChoiceCustomFieldValueDtoSerializer.INSTANCE;
    }
}
