/*
 * Renders the screen shown when no location is selected: a marker icon, an uppercase heading and a
 * button that invokes the state's findALocationClicked callback. OrderScreenState supplies both
 * inputs. isLoading is read through a Compose State, so changing it recomposes the screen and
 * drives LoadingScreen. The preview wraps the screen in the app theme with an empty callback and
 * loading set to false.
 */
package com.mobile.potbelly.compose.order

import androidx.compose.foundation.Image

import androidx.compose.foundation.layout.Column

import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.foundation.layout.padding

import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.runtime.mutableStateOf

import androidx.compose.ui.Alignment

import androidx.compose.ui.Modifier

import androidx.compose.ui.res.painterResource

import androidx.compose.ui.res.stringResource

import androidx.compose.ui.semantics.semantics

import androidx.compose.ui.text.style.TextAlign

import androidx.compose.ui.tooling.preview.Preview

import com.mobile.potbelly.compose.R

import com.mobile.potbelly.compose.resources.PotbellyUITheme

import com.mobile.potbelly.compose.resources.darkGrey

import com.mobile.potbelly.compose.resources.getDimens

import com.mobile.potbelly.compose.resources.header1

import com.mobile.potbelly.compose.ui.LoadingScreen

import com.mobile.potbelly.compose.ui.buttons.SmallPrimaryButton

import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState

import androidx.compose.ui.semantics.hideFromAccessibility

@Composable
fun OrderScreen(state: OrderScreenState) {

    // Merging descendants lets accessibility services treat the icon, heading and button as one
    // node, and the empty block adds no extra properties.
    Column (
        Modifier.fillMaxSize().semantics(mergeDescendants = true) {  },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, so a null description and hideFromAccessibility keep it out of
        // spoken content.
        Image(
            painter = painterResource(id = R.drawable.ic_dialog_map_marker),
            contentDescription = null,
            modifier = Modifier
                .padding(top = getDimens().spacingSmall)
                .semantics { hideFromAccessibility() }
        )

        Text(
            text = stringResource(id = R.string.no_location_selected).uppercase(),
            modifier = Modifier
                .padding(top = getDimens().spacingSmall),
            style = header1,
            color = darkGrey,
            textAlign = TextAlign.Center
        )

        // Enabled is forced to true over the default button state, so this button is always
        // clickable.
        SmallPrimaryButton(
            text = stringResource(id = R.string.find_a_location),
            onClick = state.findALocationClicked,
            state = defaultPrimaryButtonBooleanState().copy(enabled = true),
            modifier = Modifier
                .padding(getDimens().spacingSmall),
            testTag = "find_a_location_button"
        )
    }

    // Reading value here subscribes this composable, so toggling isLoading recomposes and updates
    // the loading screen.
    LoadingScreen(state.isLoading.value)
}


@Preview
@Composable
private fun LargePrimaryPreview() {
    PotbellyUITheme {
        OrderScreen(
            OrderScreenState(
                findALocationClicked = {
                },
                isLoading = mutableStateOf(false)
            )
        )
    }
}
