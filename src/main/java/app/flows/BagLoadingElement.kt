/*
 * Supplies a BagLoadingModifierNode built from four collaborators. On update it rebinds an
 * existing node in place, so the same node instance is kept while its inputs are swapped.
 */
package app.flows

import com.mobile.potbelly.ui.bag.loading.DispatchLambda
import app.flow.p0_2
import h2.p_2
import h3.x0_2
import i3.f2_2

internal class BagLoadingElement(
    val debugMeta: io.sentry.internal.debugmeta.c_2,
    val dataSource: d6.e_2,
    val host: p0_2,
    val loadingState: DispatchLambda
) : x0_2<p_2>() {

    override fun create(): p_2 {
        return BagLoadingModifierNode(
            debugMeta = debugMeta,
            dataSource = dataSource,
            host = host,
            loadingState = loadingState
        )
    }

    override fun update(node: p_2) {
        (node as BagLoadingModifierNode).let {
                // Unlinks the node from the previous debugMeta before switching, so only the new
                // debugMeta points back at the node; its c is then synced to whether the node is
                // currently attached.
                it.debugMeta.b = null
                it.debugMeta = debugMeta.apply {
                    b = it
                    c = if (it.isAttached) AttachState.Attached else AttachState.Detached
                }
                it.dataSource = dataSource
                it.host = host
                it.loadingState = loadingState
        }
    }

    override fun inspectableProperties(info: f2_2) = Unit

    /**
     * Compares all four fields by reference, so an element built from equal but distinct objects
     * counts as different; hashCode stays consistent because identical references hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BagLoadingElement) return false

        if (debugMeta !== other.debugMeta) return false
        if (dataSource !== other.dataSource) return false
        if (host !== other.host) return false
        if (loadingState !== other.loadingState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = debugMeta.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + loadingState.hashCode()
        return result
    }
}
