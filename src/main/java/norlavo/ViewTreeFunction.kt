package norlavo

import android.view.View
import h2.p_2

/**
 * Reads the parent of a node through a reflected field; null when it cannot be read.
 */
internal val parentFinder: (p_2) -> p_2? = { node ->
    try {
        // Any failure, such as a missing field or a wrong type, yields null instead of throwing.
        val parentField = AppBarIcons.parentField.value
        val parentNode = parentField?.get(node)
        parentNode as? p_2
    } catch (e: Throwable) {
        null
    }
}

/**
 * Keeps a child view unless its class name is in the excluded set.
 */
internal val childFilter: (View) -> Boolean = { view ->
    view.javaClass.name !in flutterViewClasses
}
