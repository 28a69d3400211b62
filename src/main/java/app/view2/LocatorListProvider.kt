/*
 * Supplies the single LocatorListFactory object through a no-argument function.
 */
package app.view2

object LocatorListProvider : Function0<LocatorListFactory> {
    override fun invoke(): LocatorListFactory = LocatorListFactory
}
