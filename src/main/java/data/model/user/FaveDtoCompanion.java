/*
 * Delegates to FaveDto's own companion and returns whatever KSerializer it supplies.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class FaveDtoCompanion {
    public final KSerializer serializer() {
        return FaveDto.Companion.serializer();
    }
}
