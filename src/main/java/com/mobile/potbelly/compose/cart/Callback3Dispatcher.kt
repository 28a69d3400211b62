/*
 * Runs one of four behaviours chosen by the constructor's kind. Kinds 0 to 2 pass the four State
 * values and the three call arguments to an extension on value0, which is q_2,
 * ConfirmBiometricFormState or CheckoutState. Any other kind builds a web view screen. The
 * captured values are cast each time invoke runs, so a value whose type does not match kind fails
 * with ClassCastException only when invoked, not when constructed.
 */
package com.mobile.potbelly.compose.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.checkout.CheckoutState
import com.mobile.potbelly.compose.checkout.secondaryPaymentSection
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricFormState
import com.mobile.potbelly.compose.profile.myaccount.buildSheetContent
import databinding.WebviewBinding
import h2.q_2
import jz.s1_2
import kotlin.jvm.internal.f0_2
import l0.y_2
import app.ui4.n8
import navigation.NavigationHandlers
import s1.n
import androidx.compose.runtime.State
import web.WebClient
import animation2.d0_2

// Holds the captured values of several callbacks and runs the one selected by kind.
internal class Callback3Dispatcher(val value0: Any?, val value1: Any?, val value2: Any?, val value3: Any?, val value4: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind other than 0, 1 or 2, including negative values, goes to the web view branch.
        return when (kind) {
            // For kind 0, value1 through value4 must each be a State and p3 must be an Int. The
            // extension's result is returned unchanged.
            0 -> (value0 as q_2).cartErrorBanner(
                value1 as State<*>,
                value2 as State<*>,
                value3 as State<*>,
                value4 as State<*>,
                p1 as n8,
                p2 as n,
                p3 as Int
            )
            1 -> (value0 as ConfirmBiometricFormState).buildSheetContent(
                value1 as State<*>,
                value2 as State<*>,
                value3 as State<*>,
                value4 as State<*>,
                p1 as y_2,
                p2 as n,
                p3 as Int
            )
            2 -> (value0 as CheckoutState).secondaryPaymentSection(
                value1 as State<*>,
                value2 as State<*>,
                value3 as State<*>,
                value4 as State<*>,
                p1 as d0_2,
                p2 as n,
                p3 as Int
            )
            else -> {
                val foodWebViewState = value0 as s1_2
                val name = value1 as String
                val url = value2 as String
                val bindingRef = value3 as f0_2<Any?>
                val onClose = value4 as () -> Unit
                val inflater = p1 as LayoutInflater
                p2 as ViewGroup
                p3 as Boolean
                // This inflates without a parent, so the layout is not attached to any container
                // here.
                val binding = WebviewBinding.inflate(inflater)
                binding.toolbar.apply {
                    setNavigationIcon(R.drawable.ic_back)
                    // Tapping the back icon runs onClose. The web client's last lambda also calls
                    // onClose.
                    setNavigationOnClickListener { onClose() }
                    setNavigationContentDescription(R.string.btn_close)
                }
                val webViewClient = WebClient(
                    NavigationHandlers.defaultHandler,
                    foodWebViewState,
                    name,
                    null,
                    {},
                    { onClose() }
                )
                binding.webView.apply {
                    // The client is set before loadUrl so that it handles the first page load.
                    this.webViewClient = webViewClient
                    loadUrl(url)
                }

                // The binding is stored in bindingRef before it is returned, so whoever holds that
                // reference can reach the binding after this call.
                bindingRef.a = binding
                binding
            }
        }
    }
}
