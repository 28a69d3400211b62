/*
 * Renders a debug screen as a vertically scrolling list with two rows: a labelled switch and a
 * pair of action buttons. The composable keeps no state of its own. It reads the switch position
 * from the state holder and hands every interaction back through that holder's lambdas. Because
 * the switch's checked value comes only from debugFlyBuySyncEnabled, the switch moves only after
 * the caller updates that State.
 */
package com.mobile.potbelly.ui.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.drawerCollapsedHeight
import com.mobile.potbelly.compose.ui.buttons.SmallPrimaryButton
import com.mobile.potbelly.compose.utils.potBellySwitchColors
import com.mobile.potbelly.utils.extensions.asMutableState

@Composable
fun DebugHelperScreen(state: DebugHelperScreenState) {
    // The padding wraps the whole list rather than each item, so rows sit flush against one
    // another unless they add their own spacing.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(dimens.paddingMedium)
    ) {
        item {
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Enable FlyBuy Notify Sync Button")
                // The switch shows debugFlyBuySyncEnabled, and taps go to onDebugFlyBuySyncToggled.
                Switch(
                    checked = state.debugFlyBuySyncEnabled.value,
                    onCheckedChange = state.onDebugFlyBuySyncToggled,
                    modifier = Modifier
                        .height(drawerCollapsedHeight),
                    enabled = true,
                    colors = potBellySwitchColors()
                )
            }
        }
        // Vertical padding here separates the button row from the switch row above, which has no
        // padding of its own.
        item {
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimens.paddingMedium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The test tags are fixed; changing them changes how these buttons are
                // identified.
                SmallPrimaryButton(text = "Force Auth Expiration", onClick = { state.onForceAuthExpirationClicked() }, testTag = "force_auth_expiration_button_qa")
                // SpaceBetween pushes the two buttons to opposite edges of the full-width row.
                SmallPrimaryButton(text = "Force Delete Basket", onClick = { state.onForceDeleteBasketClicked() }, testTag = "force_delete_basket_button_qa")
            }
        }
    }
}

@Preview
@Composable
fun DebugHelperScreenPreview() {
    // The preview starts the switch on and wires empty callbacks, so toggling or clicking in the
    // preview changes nothing.
    val debugFlyBuySyncEnabled = true.asMutableState()
    DebugHelperScreen(state = DebugHelperScreenState(
        debugFlyBuySyncEnabled = debugFlyBuySyncEnabled,
        onDebugFlyBuySyncToggled = { },
        onForceDeleteBasketClicked = {  },
        onForceAuthExpirationClicked = {  }
    ))
}
