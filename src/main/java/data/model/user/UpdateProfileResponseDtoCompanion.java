/*
 * Delegates to UpdateProfileResponseDto's own companion and returns whatever KSerializer it
 * supplies.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UpdateProfileResponseDtoCompanion {
    public final KSerializer serializer() {
        return UpdateProfileResponseDto.Companion.serializer();
    }
}
