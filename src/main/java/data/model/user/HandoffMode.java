package data.model.user;

import wz.KSerializer;

public final class HandoffMode {
    public final KSerializer serializer() {
        // Returns the static ContactNumberDtoSerializer.INSTANCE; nothing is built per call.
        return ContactNumberDtoSerializer.INSTANCE;
    }
}
