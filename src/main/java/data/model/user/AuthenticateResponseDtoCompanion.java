/*
 * Delegates to AuthenticateResponseDto's own companion and returns whatever KSerializer it
 * supplies.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class AuthenticateResponseDtoCompanion {
    public final KSerializer serializer() {
        return AuthenticateResponseDto.Companion.serializer();
    }
}
