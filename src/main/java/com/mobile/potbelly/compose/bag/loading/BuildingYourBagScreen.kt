/*
 * Shows a full-screen loading view while a bag is being built: a looping Lottie animation over a
 * cropped background image, with an uppercase title and a description below it. The composable
 * takes everything it needs from BuildingYourBagScreenState. When that state's
 * showFailedToAddModal flag becomes true, a retry/dismiss alert is drawn on top of the loading
 * view. Each alert button and the dismissal only call back into the state's lambdas, so the holder
 * decides what happens next. The preview passes a remembered flag set to false, so it renders only
 * the loading view.
 */
package com.mobile.potbelly.compose.bag.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.utils.Preview

@Composable
internal fun BuildingYourBagScreen(state: BuildingYourBagScreenState) {
    val showFailedToAddModal = state.showFailedToAddModal

    // mergeDescendants makes accessibility services read the animation and both texts as a single
    // node.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(id = R.drawable.home_screen_background),
                contentScale = ContentScale.Crop
            )
            .semantics(mergeDescendants = true) { },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        // The composition loads asynchronously, and the delegated value stays null until loading
        // finishes; LottieAnimation then recomposes and loops the animation indefinitely.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_bag))
        LottieAnimation(
            composition,
            iterations = LottieConstants.IterateForever,
        )

        Text(
            text = stringResource(R.string.building_your_bag).uppercase(),
            modifier = Modifier.padding(
                start = dimens.paddingMedium,
                top = dimens.spacingLarge,
                end =  dimens.paddingMedium,
            ),
            color = darkGrey,
            textAlign = TextAlign.Center,
            style = header1,
        )
        Text(
            text = stringResource(R.string.building_your_bag_description),
            modifier = Modifier.padding(
                start = dimens.paddingMedium,
                top = dimens.spacingLarge,
                end =  dimens.paddingMedium,
            ),
            color = darkGrey,
            textAlign = TextAlign.Center,
            style = body1Regular,
        )
    }

    // Reading .value here subscribes the screen to the flag, so changing it recomposes the screen;
    // the dialog is composed only while the flag is true, which makes showDialog below always
    // true.
    if (showFailedToAddModal.value) {
        // The dialog receives no writable handle to showFailedToAddModal, so the holder must set
        // it back to false inside these callbacks, or the dialog stays on screen.
        GenericWithImageDialog(
            dialogState = DialogState(
                positiveAction = {state.onPositiveClick()},
                negativeAction = {state.onNegativeClick()},
                showDialog = showFailedToAddModal.value
            ),
            image = painterResource(id = R.drawable.ic_alert_yellow),
            title = stringResource(R.string.whoops).uppercase(),
            positiveText = stringResource(R.string.cta_retry),
            negativeText = stringResource(R.string.cta_dismiss),
            description = stringResource(R.string.could_not_load_previous_order),
            onDismissRequest = {state.onDialogDismiss()}
        )
    }
}


@androidx.compose.ui.tooling.preview.Preview
@Composable
fun BuildingYourBagScreenPreview() = Preview {
    // remember keeps the same MutableState across recompositions; starting at false means the
    // preview never shows the alert.
    val showFailedToAddModal = remember {
        mutableStateOf(false)
    }
    BuildingYourBagScreen(
        BuildingYourBagScreenState(
            showFailedToAddModal = showFailedToAddModal,
            onPositiveClick = { },
            onNegativeClick = { },
            onDialogDismiss = {}
        )
    )
}
