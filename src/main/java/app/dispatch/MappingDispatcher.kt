/*
 * Adapts one nullable transform into a one-argument function whose behaviour is fixed by selector.
 * p1 is cast to the type that selector expects and is handed, with transform, to a numeric call,
 * snapshot creation, a codec call, inspector setup, drawer-state construction or transition-spec
 * lookup. A p1 of the wrong type fails at the cast.
 */
package app.dispatch

import app.ui4.DrawerState
import app.ui4.DrawerValue
import codec.CodecInput
import inspector.InspectorInfo
import io.ktor.http.a
import navcompose.ComposableDestination
import navigation.BackStackEntry
import navigation.Destination
import snapshot.Snapshot
import snapshot.SnapshotIdSet
import snapshot.Snapshots
import transition.ContentTransitionScope
import transition.EnterSpec
import transition.TransitionScope
import util.Hierarchy
import kotlin.jvm.functions.Function1

class MappingDispatcher(val transform: Function1<Any?, Any?>?, val selector: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Cases 0, 1, 2 and 4 assert a non-null transform with !!, which throws if it is null;
            // case 3 and the fallback do not assert.
            0 -> transform!!.invoke(p1 as Long)
            1 -> {
                val snapshot = transform!!.invoke(p1 as SnapshotIdSet) as Snapshot
                // openSnapshots is read, extended with the new id and written back as one step
                // under the shared lock, so concurrent registrations cannot drop each other's ids.
                synchronized(Snapshots.lock) {
                    Snapshots.openSnapshots = Snapshots.openSnapshots.add(snapshot.id())
                }
                snapshot
            }
            2 -> a(transform!!, p1 as CodecInput)
            3 -> {
                val info = p1 as InspectorInfo
                info.setName("offset")
                info.properties().bind(transform, "offset")
                Unit
            }
            4 -> DrawerState(p1 as DrawerValue, transform!!)
            else -> {
                val scope = p1 as TransitionScope as ContentTransitionScope
                val destination = (scope.targetState() as BackStackEntry).destination as ComposableDestination
                Destination.NO_ID
                for (parent in Hierarchy.of(destination)) {
                }
                // When no transform was supplied, this yields null instead of an enter spec.
                if (transform != null) transform.invoke(scope) as EnterSpec else null
            }
        }
    }
}
