package data.model.user;

import wz.KSerializer;

public final class CreateFaveDtoCompanion {
    public final KSerializer serializer() {
        // Returns the static CreateFaveDtoSerializer.INSTANCE; nothing is built per call.
        return CreateFaveDtoSerializer.INSTANCE;
    }
}
