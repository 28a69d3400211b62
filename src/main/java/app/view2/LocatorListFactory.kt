/*
 * Builds the ordered list of view locators used to find what was touched, given a logger.
 */
package app.view2

import bb.Logger2
import com.amplitude.android.internal.locators.ComposeViewTargetLocator
import com.google.common.util.concurrent.u_2

object LocatorListFactory : Function1<Logger2, List<Any>> {

    override fun invoke(logger: Logger2): List<Any> {
        val locatorList: MutableList<Any> = ArrayList()

        // The Compose locator is added first, and only when u_2.q returns true for both class
        // names.
        if (u_2.q("androidx.compose.ui.node.Owner", null)
            && u_2.q("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)
        ) {
            locatorList.add(ComposeViewTargetLocator(logger))
        }
        // Always appended last, so the list is never empty and classic views are tried after
        // Compose.
        locatorList.add(ViewInfoExtractor())
        return locatorList
    }
}
