/*
 * Returns the shared ChoiceEntryDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ChoiceEntryDtoCompanion {
    public final KSerializer serializer() {
        return ChoiceEntryDtoSerializer.INSTANCE;
    }
}
