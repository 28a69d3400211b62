package data.model.user;

import wz.KSerializer;

public final class UserExistenceDtoCompanion {
    public final KSerializer serializer() {
        // Returns the static UserExistenceDtoSerializer.INSTANCE; nothing is built per call.
        return UserExistenceDtoSerializer.INSTANCE;
    }
}
