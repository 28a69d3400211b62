package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UserInfoDtoCompanion {
    public final KSerializer serializer() {
        // The plugin-generated serializer of the sign-up request.
        return UserInfoDto.Companion.serializer();
    }
}
