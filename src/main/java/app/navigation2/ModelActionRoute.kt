/*
 * Reads a PaymentMethodRef from modelProvider on each call, taking the composer from the third
 * argument. It then either passes ComposeHelpers.noLinkAccountFound() to onEmpty or renders
 * ComposeHelpers.SignUpHost with the model, the callbacks and trailingProvider.
 */
package app.navigation2

import app.db.ComposeHelpers
import parcelable.PaymentMethodRef

class ModelActionRoute(
  val modelProvider: dw.a_2,
  val onEmpty: Function1<Any?, Unit>,
  val onFirstAction: Function1<Any?, Unit>,
  val onSecondAction: Function1<Any?, Unit>,
  val onThirdAction: Function1<Any?, Unit>,
  val trailingProvider: dw.a_2,
) : dw.p_2 {

  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val composer = p3 as s1.n
    val model = modelProvider.invoke() as PaymentMethodRef?
    if (model == null) {
      onEmpty(ComposeHelpers.noLinkAccountFound())
    } else {
      // onEmpty is also handed to SignUpHost, so it can fire from either path.
      ComposeHelpers.SignUpHost(
        model,
        onFirstAction,
        onEmpty,
        onSecondAction,
        onThirdAction,
        trailingProvider,
        composer,
        0,
      )
    }
    return nv.a0_2.a
  }
}
