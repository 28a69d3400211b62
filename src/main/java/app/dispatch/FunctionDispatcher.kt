/*
 * Gives one Function1 many behaviours, chosen by the integer selector fixed at construction. Each
 * call casts its argument to the type its branch expects, then returns a derived value or Unit.
 * The branches cover navigation entries, JSON builder flags, semantics items, descriptor elements,
 * iterators and cluster callbacks. An argument of the wrong type for the selector makes the cast
 * throw ClassCastException.
 */
package app.dispatch

import androidx.datastore.core.CorruptionException
import app.bridge.ViewModelHandle
import app.checkout.BuyButtonState
import app.checkout.LoadSuccess
import app.compose.ContentTransform
import app.compose.ProviderFactory
import app.compose.SetAsDefaultState
import app.navigation.NavDestinationEntry
import app.navigation.NavOptionsBuilder
import app.order.OrderProductChoice
import app.paymentsheet.coroutines.NamedNode
import app.paymentsheet.coroutines.NamedValueNode
import animation2.AnimatedContentScope
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.compose.clustering.g
import com.google.maps.android.compose.clustering.i
import com.google.maps.android.compose.clustering.m
import com.google.maps.android.compose.clustering.o
import com.google.maps.android.compose.clustering.q
import com.mobile.potbelly.compose.ui.banners.emptySemantics
import meta.kinds.SerialDescriptorBuilder
import serialization.BaseValue
import serialization.DeferredDescriptor
import serialization.JsonBuilder
import sequences.Sequence
import json.pool.StringEscaper
import ui.semantics.ItemScope
import ui.semantics.SemanticsActions
import ui.semantics.SemanticsProperties
import util.collections.ArrayUtils
import util.collections.CollectionJoiner
import viewmodel.creation.CreationExtras

/**
 * Selectors 0 through 28 each have their own branch; any other value, including a negative one,
 * falls to the else branch.
 */
class FunctionDispatcher(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            // Runs the given function only for its side effect, so its own return value is
            // dropped.
            0 -> { (p1 as Function0<*>).invoke(); return Unit }
            1 -> { return ViewModelHandle(androidx.lifecycle.p1_2.a(p1 as CreationExtras)) }
            // Yields the parent only when this entry's node id equals the parent's start
            // destination id; with no parent, or any other node, it yields null. Branch 3 behaves
            // the same.
            2 -> { val e = p1 as NavDestinationEntry; val parent = e.parent; return if (parent != null && parent.nodes.startDestinationId() == e.node.id()) e.parent else null }
            3 -> { val e = p1 as NavDestinationEntry; val parent = e.parent; return if (parent != null && parent.nodes.startDestinationId() == e.node.id()) e.parent else null }
            4 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; return Unit }
            5 -> { return (p1 as NavDestinationEntry).node.id() }
            // Both flags are set on the builder in place and nothing is returned; branch 7 applies
            // the same two settings.
            6 -> { p1 as JsonBuilder; p1.ignoreUnknownKeys = true; p1.explicitNulls = false; return Unit }
            7 -> { p1 as JsonBuilder; p1.ignoreUnknownKeys = true; p1.explicitNulls = false; return Unit }
            // Only checks that the argument is a String; any other type throws and a String gives
            // Unit.
            8 -> { p1 as String; return Unit }
            // True only for the LoadSuccess state, false for every other BuyButtonState.
            9 -> { return (p1 as BuyButtonState) is LoadSuccess }
            10 -> { p1 as ItemScope; SemanticsProperties.setRole(1, p1); return Unit }
            // Marks the item with invisibleToUser, using Unit as the property value.
            11 -> { p1 as ItemScope; val delegatedProperties = SemanticsProperties.delegatedProperties; p1.setProperty(SemanticsActions.invisibleToUser, Unit); return Unit }
            12 -> { p1 as AnimatedContentScope; return ContentTransform.NONE }
            13 -> { val v = p1 as Int; return v }
            // Joins the node name and, when the node is a NamedValueNode with a cart id, that id,
            // with "-" between them after nulls are filtered out. For example, name "combo" with
            // id 7 gives "combo-7", while a plain NamedNode gives just "combo".
            14 -> { val node = p1 as NamedNode; val name = node.name(); val iter = (node as? NamedValueNode)?.cartState?.id; return CollectionJoiner.join(ArrayUtils.filterNotNull(arrayOf(name, iter)), "-", null, null, null, 62) }
            15 -> { return (p1 as SetAsDefaultState).status }
            16 -> {
                p1 as SerialDescriptorBuilder
                // Adds five elements in this order, each with false as its last argument and its
                // descriptor wrapped in a DeferredDescriptor over ProviderFactory 5 through 9.
                p1.element("JsonPrimitive", DeferredDescriptor(ProviderFactory(5)), false)
                p1.element("JsonNull", DeferredDescriptor(ProviderFactory(6)), false)
                p1.element("JsonLiteral", DeferredDescriptor(ProviderFactory(7)), false)
                p1.element("JsonObject", DeferredDescriptor(ProviderFactory(8)), false)
                p1.element("JsonArray", DeferredDescriptor(ProviderFactory(9)), false)
                return Unit
            }
            // Builds "key:value", with the key written through StringEscaper and the BaseValue
            // appended through its string form.
            17 -> { val e = p1 as Map.Entry<*, *>; val k = e.key as String; val v = e.value as BaseValue; val sb = StringBuilder(); StringEscaper.escape(k, sb); sb.append(':').append(v); return sb.toString() }
            18 -> { return (p1 as OrderProductChoice).name }
            19 -> { return emptySemantics(p1 as ItemScope) }
            20 -> { return (p1 as Sequence<*>).iterator() }
            // Returns the argument unchanged.
            21 -> { return p1 }
            22 -> { return (p1 as Iterable<*>).iterator() }
            23 -> { return BannerJavascriptInterface.i(p1 as Double) }
            24 -> { return FirebaseSessionsComponent.MainModule.c(p1 as CorruptionException) }
            // Branches 25 to 27 run their call and then return false; branch 28 and the else
            // branch return Unit.
            25 -> { m(p1 as Cluster<*>); return false }
            26 -> { g(p1 as Cluster<*>); return false }
            27 -> { i(p1 as ClusterItem); return false }
            28 -> { q(p1 as ClusterItem); return Unit }
            else -> { o(p1 as ClusterItem); return Unit }
        }
    }
}
