/*
 * Registers the screens of a sign-in and payment flow on a navigation graph, with one composable
 * destination for each route. The class is itself a function that takes a NavGraphBuilder, so an
 * instance can be passed wherever a graph-building lambda is expected. Its callbacks and state go
 * unchanged to the screen that each route shows.
 */
package app.navigation2

import androidx.compose.material.CircularProgressIndicator
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.pipeline.a1_2
import app.pipeline.d1_2
import app.pipeline.e1_2
import app.pipeline.f1_2
import app.pipeline.g1_2
import app.pipeline.x0_2
import app.pipeline.y0_2
import app.pipeline.z0_2

internal class LinkNavGraph(
    val onSignIn: (String) -> Unit,
    val onSignUp: (String) -> Unit,
    val onVerifyCode: (String) -> Unit,
    val onBack: () -> Unit,
    val linkState: g1_2,
    val onLinkDismiss: () -> Unit,
    val onLinkComplete: () -> Unit,
    val onEmailChange: (String) -> Unit,
    val onPhoneChange: (String) -> Unit,
    val onFinish: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The route from x0_2 shows only a progress indicator and uses none of the callbacks.
        builder.composable(route = x0_2.d.a()) { CircularProgressIndicator() }
        builder.composable(route = a1_2.d.a()) { SignInContent(onSignIn, onSignUp, onVerifyCode) }
        builder.composable(route = d1_2.d.a()) { SignUpContent(onVerifyCode) }
        // This is the only screen that receives linkState and the dismiss and complete callbacks.
        builder.composable(route = e1_2.d.a()) {
            VerifyContent(onBack, onVerifyCode, linkState, onLinkDismiss, onLinkComplete)
        }
        builder.composable(route = f1_2.d.a()) {
            PaymentMethodContent(onBack, onVerifyCode, onSignIn, onEmailChange, onPhoneChange, onFinish)
        }
        builder.composable(route = z0_2.d.a()) { BottomSheet(onBack, onVerifyCode) }
        builder.composable(route = y0_2.d.a()) { EditContent(onBack, onVerifyCode) }
    }
}
