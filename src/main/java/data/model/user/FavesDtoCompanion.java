/*
 * Delegates to FavesDto's own companion and returns whatever KSerializer it supplies.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class FavesDtoCompanion {
    public final KSerializer serializer() {
        return FavesDto.Companion.serializer();
    }
}
