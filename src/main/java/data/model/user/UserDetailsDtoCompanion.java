package data.model.user;

import wz.KSerializer;

public final class UserDetailsDtoCompanion {
    public final KSerializer serializer() {
        // Returns the static UserDetailsDtoSerializer.INSTANCE; nothing is built per call.
        return UserDetailsDtoSerializer.INSTANCE;
    }
}
