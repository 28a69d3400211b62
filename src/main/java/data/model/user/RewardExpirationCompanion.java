/*
 * Delegates to RewardExpiration's own companion and returns whatever KSerializer it supplies.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class RewardExpirationCompanion {
    public final KSerializer serializer() {
        return RewardExpiration.Companion.serializer();
    }
}
