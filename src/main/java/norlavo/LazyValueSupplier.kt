/*
 * Produces one value per index: reflection handles into Compose classes, a Flutter presence check,
 * new executors, counters and caches, and fixed log messages. Each companion constant is a
 * supplier bound to one index, and every call to invoke builds its value anew. Reflective lookups
 * catch every Throwable and return null or false, so a missing class or field gives an absent
 * value instead of a crash. Some indices read the values held by LazyLabels, LazyFlags or
 * LazyConstantsB first and skip their own lookup when those are null.
 */
package norlavo

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.platform.AndroidComposeView
import java.security.MessageDigest
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import reflection.ReflectionUtils

class LazyValueSupplier(val index: Int) : () -> Any? {

    /**
     * Each constant is named after what its index produces, so names and the branches of invoke
     * must stay in step.
     */
    companion object {
        @JvmField val SCHEDULER = LazyValueSupplier(0)
        @JvmField val EVENT_QUEUE = LazyValueSupplier(1)
        @JvmField val DIGEST = LazyValueSupplier(2)
        @JvmField val LAYOUT_NODE_CLASS = LazyValueSupplier(3)
        @JvmField val HAS_COMPOSE_VIEW = LazyValueSupplier(4)
        @JvmField val Z_SORTED_CHILDREN_METHOD = LazyValueSupplier(5)
        @JvmField val NODES_FIELD = LazyValueSupplier(6)
        @JvmField val PRIVATE_FIELD_B = LazyValueSupplier(7)
        @JvmField val MISSING_SESSION_REPLAY_CONFIG = LazyValueSupplier(8)
        @JvmField val PRIVACY_FIELD_KIND_SET = LazyValueSupplier(9)
        @JvmField val MISSING_PRIVACY_CONFIG = LazyValueSupplier(10)
        @JvmField val MISSING_SAMPLING_CONFIG = LazyValueSupplier(11)
        @JvmField val CHILD_FIELD = LazyValueSupplier(12)
        @JvmField val NODE_CHAIN_CLASS = LazyValueSupplier(13)
        @JvmField val HEAD_FIELD = LazyValueSupplier(14)
        @JvmField val ATOMIC_COUNTER = LazyValueSupplier(15)
        @JvmField val MEMORY_CACHE = LazyValueSupplier(16)
        @JvmField val LINKED_MAP = LazyValueSupplier(17)
        @JvmField val ROOT_METHOD = LazyValueSupplier(18)
        @JvmField val ANDROID_VIEW_CLASS = LazyValueSupplier(19)
        @JvmField val FLUTTER_VIEW_CHECK = LazyValueSupplier(20)
    }

    override fun invoke(): Any? {
        return  when(index) {
            0 -> {
                // Each call creates a new single-thread executor, which its holder must shut down.
                Executors.newSingleThreadScheduledExecutor()
            }
            1 -> {
                WeakRegistry()
            }
            2 -> {
                // SHA-256 is an algorithm the platform must provide, so this lookup does not
                // throw; a MessageDigest instance is not thread safe.
                MessageDigest.getInstance("SHA-256")
            }
            3 -> {
                try {
                    // Touching the companion forces class loading, so when Compose is absent at
                    // runtime the try fails and the result is null.
                    LayoutNode.Companion
                    LayoutNode::class.java
                } catch (_: Throwable) {
                    null
                }
            }
            4 -> {
                try {
                    AndroidComposeView.Companion
                    // Gives true only when AndroidComposeView loads at runtime.
                    true
                } catch (_: Throwable) {
                    false
                }
            }
            5 -> {
                // A null class from LazyLabels.lazyKeyC skips the method lookup and gives null.
                LazyLabels.lazyKeyC.value?.let { layoutNodeClass ->
                    ReflectionUtils.findMethod(layoutNodeClass, "getZSortedChildren")
                }
            }
            6 -> {
                LazyLabels.lazyKeyC.value?.let { layoutNodeClass ->
                    try {
                        // getDeclaredField finds fields declared on this class only, not inherited
                        // ones; isAccessible lets later reads pass the private modifier.
                        layoutNodeClass.getDeclaredField("nodes").apply {
                            isAccessible = true
                        }
                    } catch (_: Throwable) {
                        null
                    }
                }
            }
            7 -> {
                try {
                    // The same pattern is used for the fields b, kindSet and child: if a field is
                    // renamed, its value becomes null.
                    h3.k_2::class.java.getDeclaredField("b").apply {
                        isAccessible = true
                    }
                } catch (_: Throwable) {
                    null
                }
            }
            // Indices 8, 10 and 11 return fixed message strings rather than objects.
            8 -> {
                "Missing session replay config in remote config"
            }
            9 -> {
                try {
                    h2.p_2::class.java.getDeclaredField("kindSet").apply {
                        isAccessible = true
                    }
                } catch (_: Throwable) {
                    null
                }
            }
            10 -> {
                "Missing privacy config in remote config"
            }
            11 -> {
                "Missing sampling config in remote config"
            }
            12 -> {
                try {
                    h2.p_2::class.java.getDeclaredField("child").apply {
                        isAccessible = true
                    }
                } catch (_: Throwable) {
                    null
                }
            }
            13 -> {
                try {
                    NodeChain::class.java
                } catch (_: Throwable) {
                    null
                }
            }
            14 -> {
                // A null class from LazyFlags.lazyX skips the field search and gives null.
                LazyFlags.lazyX.value?.let { nodeChainClass ->
                    try {
                        nodeChainClass.getDeclaredField("head").apply {
                            isAccessible = true
                        }
                    } catch (_: Throwable) {
                        null
                    }
                }
            }
            15 -> {
                // The counter starts at 10, so the first incrementAndGet returns 11.
                AtomicInteger(10)
            }
            16 -> {
                // The argument is a fifth of the heap limit in bytes: a 256 MiB limit gives
                // 268435456 / 5 = 53687091. The division is done on Long before toInt, so the
                // value fits in Int for limits under about 10 GiB.
                CategoryDto(
                    (Runtime.getRuntime().maxMemory() / 5).toInt()
                )
            }
            17 -> {
                // Insertion ordered, so iteration follows the order in which keys were first put.
                LinkedHashMap<Any, Any?>()
            }
            18 -> {
                // Looks up getRoot on the class held by LazyConstantsB.lazyFirst, or gives null
                // when that class is absent.
                LazyConstantsB.lazyFirst.value?.let { ownerClass ->
                    ReflectionUtils.findMethod(ownerClass, "getRoot")
                }
            }
            19 -> {
                try {
                    AndroidComposeView.Companion
                    // Unlike index 4, this returns the class itself, or null when it cannot be
                    // loaded.
                    AndroidComposeView::class.java
                } catch (_: Throwable) {
                    null
                }
            }
            20 -> {
                try {
                    // Class.forName probes by name, so no Flutter dependency is needed at compile
                    // time; if the class is absent the result is false.
                    Class.forName("io.flutter.embedding.android.FlutterView")
                    true
                } catch (_: Throwable) {
                    false
                }
            }
            else -> {
                "Error: Unable to read response body"
            }
        }
    }
}
