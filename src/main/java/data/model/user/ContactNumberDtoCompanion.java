/*
 * Delegates to ContactNumberDto's own companion and returns whatever KSerializer it supplies.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class ContactNumberDtoCompanion {
    public final KSerializer serializer() {
        return ContactNumberDto.Companion.serializer();
    }
}
