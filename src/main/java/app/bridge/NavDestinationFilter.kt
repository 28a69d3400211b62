/*
 * Returns true only for a navigation entry whose node route is not a key of the host's routes map,
 * so entries the host already holds are rejected; both kind values run the same lookup.
 */
package app.bridge

import app.routing.NavDestinationEntry

class NavDestinationFilter(
    val host: CategoryDto,
    val kind: Int
) : Function1<Any?, Boolean> {

    override fun invoke(o1: Any?): Boolean {
        val result: Boolean = when (kind) {
            0 -> host.routes.containsKey((o1 as NavDestinationEntry).node.route)
            else -> host.routes.containsKey((o1 as NavDestinationEntry).node.route)
        }
        return !result
    }
}
