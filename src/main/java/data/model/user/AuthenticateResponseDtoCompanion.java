package data.model.user;

import wz.KSerializer;

public final class AuthenticateResponseDtoCompanion {
    public final KSerializer serializer() {
        // Returns the static AuthenticateResponseDtoSerializer.INSTANCE; nothing is built per
        // call.
        return AuthenticateResponseDtoSerializer.INSTANCE;
    }
}
