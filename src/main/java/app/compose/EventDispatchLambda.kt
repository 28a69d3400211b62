/*
 * Wraps the value given to a one-argument callback in one of three actions chosen by tag, then
 * sends it to CardFormViewModel.onAction; a value of the wrong type fails the cast.
 */
package app.compose

class EventDispatchLambda(
    val target: CardFormViewModel,
    val tag: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The tag selects which action wraps the incoming value.
        val action: UserInteraction2 = when (tag) {
            0 -> CardBrandChangedAction(cardBrand = p1 as CardBrandChoice)
            1 -> DateChangedEvent(input = p1 as String)
            else -> CartChangedAction(cart = p1 as Cart2)
        }
        target.onAction(action = action)
    }
}
