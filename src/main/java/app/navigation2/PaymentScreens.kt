/*
 * Draws a payment button whose look follows a state value. Disabled states get reduced content
 * alpha and a non-clickable button, while other states show a centered label, a progress call or
 * an icon. A disabled button can still report taps through an overlay. A separate function chooses
 * the button's title text from the intent type and the launch mode.
 */
package app.navigation2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.R
import ip.b_2
import app.navigation2.n0_2

/**
 * Catches taps on top of a disabled button when clicks on it are allowed.
 */
@Composable
internal fun BoxScope.OverlayIfDisabled(
    state: n0_2,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Both conditions are needed: an enabled button gets no overlay, so its own click handler
    // receives the taps.
    if (state == n0_2.Disabled && enabled) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .pointerInput(Unit) {
                    detectTapGestures { onClick() }
                },
        )
    }
}

@Composable
internal fun PaymentButton(
    modifier: Modifier,
    label: String,
    state: n0_2,
    onButtonClick: () -> Unit,
    enabled: Boolean = false,
    onSecondaryClick: () -> Unit = {}
) {
    // The alpha is provided as LocalContentAlpha below, so the label text in PaymentItem picks it
    // up as its color alpha.
    val alpha = when (state) {
        n0_2.Disabled -> ContentAlpha.disabled
        else -> ContentAlpha.high
    }
    CompositionLocalProvider(LocalContentAlpha provides alpha) {
        Box(modifier = modifier) {
            Button(
                enabled = state != n0_2.Disabled,
                onClick = onButtonClick
            ) {
                PaymentItem(state = state, label = label)
            }
            // Placed after the Button inside the Box, so the overlay is drawn above it and gets
            // taps first. Since enabled defaults to false, no overlay appears unless the caller
            // asks for one.
            OverlayIfDisabled(state = state, enabled = enabled, onClick = onSecondaryClick)
        }
    }
}

@Composable
internal fun PaymentColumn() {
    // An empty fixed-size box that PaymentItem places on each side of the label, so the weighted
    // text stays centered between equal gaps.
    Box(
        modifier = Modifier
            .width(DisabledOverlay)
            .height(mediumSpacing),
        contentAlignment = Alignment.Center,
    ) {
    }
}

@Composable
internal fun PaymentItem(
    state: n0_2,
    label: String
) {
    // Branches on the enum ordinal, so reordering the n0_2 constants changes which state shows
    // which content. Ordinal 2 draws the z2 call at 20 dp, ordinal 3 draws a 24 dp icon, and all
    // other ordinals show the label.
    when (state.ordinal) {
        2 -> {
            z2.c_2.f(
                4,
                3072,
                0,
                iq.h_2.c.current.t,
                iq.h_2.c.current.e.copy(alpha = 0.1f),
                Modifier
                    .size(20.dp)
                    .semantics { },
                currentComposer,
            )
        }
        3 -> {
            Icon(
                painter = painterResource(2131231433),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .semantics { },
                tint = iq.h_2.c.current.t,
            )
        }
        else -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PaymentColumn()
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    color = iq.h_2.c.current.t.copy(alpha = LocalContentAlpha.current),
                    textAlign = TextAlign.Center,
                    style = iq.h_2.b.current.c,
                )
                PaymentColumn()
            }
        }
    }
}

internal val DisabledOverlay = 13.dp

internal val mediumSpacing = 16.dp

/**
 * Returns an amount-based title only for m0_2 or l0_2 launch modes with an x4_2 intent, and every
 * other combination yields the setup button label. For x4_2, a null c or k makes requireNotNull
 * throw IllegalArgumentException instead of falling back.
 */
fun resolveLaunchTitle(
    stripeIntent: zq.w9_2,
    linkLaunchMode: yp.o0_2
): b_2 = when (linkLaunchMode) {
    is yp.m0_2, is yp.l0_2 ->
        when (stripeIntent) {
            is zq.x4_2 -> ut.b_2(
                requireNotNull(stripeIntent.c).toLong(),
                requireNotNull(stripeIntent.k)
            ).a()

            is zq.t7_2 -> p8.u_2.G(R.string.stripe_setup_button_label)
        }
    is yp.n0_2, is yp.j0_2, is yp.k0_2 -> p8.u_2.G(R.string.stripe_setup_button_label)
}
