package data.model.user;

import kotlinx.serialization.KSerializer;

public final class DraggableCompanion {
    /**
     * The lazy value is cast, so any other stored type throws ClassCastException.
     */
    public final KSerializer serializer() {
        // The enum serializer is created lazily.
        return (KSerializer) ((nv.h_2) Draggable.lazySerializer).getValue();
    }
}
