/*
 * Routes a two-argument call to one of several targets, chosen by the kind set at construction.
 * Kinds 0 to 2 send an event name and property map to Amplitude's track. Kind 3 sets a card input
 * error on a saved-card selection. Any other kind forwards an anchor event and flag to a
 * Controller.
 */
package app.compat

import com.amplitude.core.Amplitude
import errors.SelectionError
import input.CardInputState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.a_2
import app.payments.state.SavedCardSelection
import app.paymentsheet.coroutines.PaymentSelectionViewModel
import pipeline.AnchorEvent
import app.pipeline.Controller

class FunctionReferenceAdapter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val kind: Int
): a_2(arity, flags, owner, receiver, name, signature), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
  /**
   * Sets arity 2, Amplitude as owner, and its track method as name and signature, so only the
   * receiver and kind vary.
   */
  constructor(receiver: Any?, kind: Int) : this(2, receiver, Amplitude::class.java, "track", "track(Ljava/lang/String;Ljava/util/Map;Lcom/amplitude/core/events/EventOptions;)Lcom/amplitude/core/Amplitude;", 8, kind)

  override fun invoke(p1: Any?, p2: Any?): Any {
    // Each branch casts the receiver and arguments, so a mismatched kind or argument type throws
    // ClassCastException.
    when (kind) {
      0 -> (receiver as Amplitude).track(p1 as String, p2 as Map<String, Any?>?)
      1 -> (receiver as Amplitude).track(p1 as String, p2 as Map<String, Any?>?)
      2 -> (receiver as Amplitude).track(p1 as String, p2 as Map<String, Any?>?)
      3 -> applyCardInputState(
        viewModel = receiver as PaymentSelectionViewModel,
        cardInputState = p1 as CardInputState,
        continuation = p2 as Continuation<*>
      )
      else -> (receiver as Controller).update(p1 as AnchorEvent, p2 as Boolean)
    }

    return Unit
  }

  private fun applyCardInputState(
    viewModel: PaymentSelectionViewModel,
    cardInputState: CardInputState,
    continuation: Continuation<*>
  ) {
    val currentSelection = viewModel.selection.flow.value
    if (currentSelection is SavedCardSelection) {
      val updatedSelection = currentSelection.copy(
        error = when (cardInputState) {
          is CardInputState.Invalid -> SelectionError(6, cardInputState.message, null)
          // Empty input still records an error, with the same code but no message text.
          CardInputState.Empty -> SelectionError(6, "", null)
        }
      )
      viewModel.updateSelection(updatedSelection)
    }
  }
}
