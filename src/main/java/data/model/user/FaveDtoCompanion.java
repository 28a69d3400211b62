package data.model.user;

import wz.KSerializer;

public final class FaveDtoCompanion {
    public final KSerializer serializer() {
        // Returns the static FaveDtoSerializer.INSTANCE; nothing is built per call.
        return FaveDtoSerializer.INSTANCE;
    }
}
