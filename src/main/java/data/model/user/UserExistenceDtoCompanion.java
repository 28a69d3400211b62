/*
 * Delegates to UserExistenceDto's own companion and returns whatever KSerializer it supplies.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UserExistenceDtoCompanion {
    public final KSerializer serializer() {
        return UserExistenceDto.Companion.serializer();
    }
}
