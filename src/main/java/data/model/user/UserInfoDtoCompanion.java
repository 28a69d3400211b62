package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UserInfoDtoCompanion {
    public final KSerializer serializer() {
        // Returns the static UserInfoDtoSerializer.INSTANCE; nothing is built per call.
        return UserInfoDtoSerializer.INSTANCE;
    }
}
