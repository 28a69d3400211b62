package data.model.user;

import kotlinx.serialization.KSerializer;

public final class DraggableCompanion {
    /**
     * The update result enum's serializer.
     */
    public final KSerializer serializer() {
        return app.entity.UpdateProfileResult.Companion.serializer();
    }
}
