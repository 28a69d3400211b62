/*
 * Reads a PaymentMethodRef from modelProvider on each call. A null model sends
 * ComposeHelpers.noLinkAccountFound() to onEmpty. Otherwise ModelContent, built from the model,
 * leading, trailing and onEmpty, is wrapped as a composable lambda inside
 * UiHelpers.ScreenHeightSpacer.
 */
package app.navigation2

import app.db.ComposeHelpers
import app.model.ModelContent
import app.pipeline.PipelineState
import app.pipeline.PipelineStatus
import app.ui.util.UiHelpers
import parcelable.PaymentMethodRef

class ModelGatedRoute(
  val modelProvider: dw.a_2,
  val onEmpty: Function1<Any?, Unit>,
  val visibility: PipelineState,
  val leading: dw.a_2,
  val trailing: dw.a_2,
) : dw.p_2 {

  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val composer = p3 as s1.n
    val model = modelProvider.invoke() as PaymentMethodRef?
    if (model == null) {
      onEmpty(ComposeHelpers.noLinkAccountFound())
    } else {
      // The factor is 1f only when visibility equals PipelineStatus.Done, and 0f for every other
      // state.
      UiHelpers.ScreenHeightSpacer(
        if (visibility == PipelineStatus.Done) 1f else 0f,
        a2.q_2.c(818897323, ModelContent(model, leading, trailing, onEmpty), composer),
        composer,
        48,
      )
    }
    return nv.a0_2.a
  }
}
