/*
 * Wraps two unrelated callbacks in one Function1, chosen by which constructor ran. The first
 * constructor stores caseId 0; its invoke sets field a to true on both captured b0_2 values and
 * asks the CategoryDto to pop the back stack for the received Request. The second stores caseId 1
 * and passes its captured list, flag and callbacks, with the HandoffMode argument, to the
 * favorite-restaurants lazy-column content function.
 */
package app.bridge

import app.collections.EntryDeque
import app.list.HandoffMode
import app.routing.Request
import com.mobile.potbelly.compose.order.location.FavoriteRestaurantsScreenKt
import kotlin.jvm.internal.b0_2

class FavoritesLambda : Function1<Any?, Any?> {
    val list: Any?
    val flag: Boolean
    val callback: Any?
    val handler: Any?
    val onClick: Any?
    val caseId: Int

    constructor(
        list: b0_2?,
        callback: b0_2?,
        handler: CategoryDto?,
        flag: Boolean,
        onClick: EntryDeque?
    ) {
        this.caseId = 0
        this.list = list
        this.callback = callback
        this.handler = handler
        this.flag = flag
        this.onClick = onClick
    }

    constructor(
        list: List<*>?,
        flag: Boolean,
        callback: Function2<*, *, *>?,
        handler: Function1<*, *>?,
        onClick: Function1<*, *>?
    ) {
        this.caseId = 1
        this.list = list
        this.flag = flag
        this.callback = callback
        this.handler = handler
        this.onClick = onClick
    }

    override fun invoke(param: Any?): Any? {
        // Any caseId other than 0 takes the second branch, so this check only needs to tell the
        // two constructors apart.
        if (caseId == 0) {
            (list as b0_2).a = true
            (callback as b0_2).a = true
            (handler as CategoryDto).popBackStackEntry(
                param as Request,
                flag,
                onClick as EntryDeque?
            )
            return Unit
        } else {
            val dispatch = onClick as Function1<*, *>
            return FavoriteRestaurantsScreenKt.invokeLazyColumnContent(
                list as List<*>,
                flag,
                callback as Function2<*, *, *>,
                handler as Function1<*, *>,
                dispatch,
                param as HandoffMode
            )
        }
    }
}
