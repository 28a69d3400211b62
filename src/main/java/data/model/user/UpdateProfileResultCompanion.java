/*
 * Hands out UpdateProfileResult's serializer by delegating to that enum's own companion.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UpdateProfileResultCompanion {
    /**
     * The update result enum's serializer.
     */
    public final KSerializer serializer() {
        return app.entity.UpdateProfileResult.Companion.serializer();
    }
}
