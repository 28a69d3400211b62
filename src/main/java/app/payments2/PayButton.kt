/*
 * Shows a pay button hosted in an AndroidView, with its corner radius converted from Dp to pixels
 * for the current density. One remembered loading flag is shared by the view factory and the
 * update binding, so either one can set it and remove the view on the next recomposition.
 */
package app.payments2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.ComposeLambda2
import checkout.PayButtonBinding

@Composable
public fun PayButton(
    onClick: () -> Unit,
    allowedPaymentMethods: String,
    modifier: Modifier,
    style: ComposableSingletonLambda = ComposableSingletonLambda.Dark,
    buttonType: RewardStateSupplier = RewardStateSupplier.Buy,
    cornerRadius: Dp,
    enabled: Boolean,
    callback: Function1<Any?, Unit> = { },
) {
  // The flag survives recomposition, and the same state object goes to both the factory and the
  // binding.
  val isLoading = remember { mutableStateOf(value = false) }
  // The pixel value is truncated by toInt, so 8.dp at density 2.5 gives 20.0 and then 20.
  val cornerRadiusPx = with(LocalDensity.current) { cornerRadius.toPx() }.toInt()
  // Nothing is rendered once the state flag is set.
  if (!isLoading.value) {
      // The factory is rebuilt only when the pixel radius changes, so later changes to
      // allowedPaymentMethods or callback alone do not replace it.
      val content = remember(cornerRadiusPx) {
          ComposeLambda2(cornerRadiusPx, allowedPaymentMethods, callback, isLoading)
      }
      // The update binding is rebuilt whenever enabled or onClick changes.
      val binding = remember(enabled, onClick) {
          PayButtonBinding(isLoading, enabled, onClick)
      }
      AndroidView(factory = content, modifier = modifier,
          update = binding)
  }
}
