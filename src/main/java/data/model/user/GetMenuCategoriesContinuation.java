package data.model.user;

import wz.KSerializer;

public final class GetMenuCategoriesContinuation {
    /**
     * Returns RecentOrdersDtoSerializer.instance, a static field, without constructing anything.
     */
    public final KSerializer serializer() {
        return RecentOrdersDtoSerializer.instance;
    }
}
