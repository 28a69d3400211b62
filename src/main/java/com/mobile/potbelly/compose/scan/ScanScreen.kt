/*
 * Builds the scan tab: signed-in users get a green header with their card number and a QR code,
 * and guests get a perks header with join and sign-in actions. ScanScreen reads the observable
 * values of ScanScreenState during composition, so a change to any of them recomposes the matching
 * branch. QRCodeImage chooses a payload, renders it to a bitmap on a background dispatcher inside
 * an effect keyed by that payload, and shows a spinner, the image or nothing. AuthPerksScreen
 * positions its children only through layoutId strings, which must match the references created in
 * decoupledConstraintSet.
 */
package com.mobile.potbelly.compose.scan

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.home.SignInContainer
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.borderWidth
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraLargeSpace
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.fixedButtonHeight
import com.mobile.potbelly.compose.resources.green
import com.mobile.potbelly.compose.resources.guestScanButtonWidth
import com.mobile.potbelly.compose.resources.largeHeader
import com.mobile.potbelly.compose.resources.largeSpace
import com.mobile.potbelly.compose.resources.loyaltyPerksStepsLineHeight
import com.mobile.potbelly.compose.resources.mediumSpace
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.potbellyCrownLogoWidth
import com.mobile.potbelly.compose.resources.roundedCardShape
import com.mobile.potbelly.compose.resources.scanLogoWidth
import com.mobile.potbelly.compose.resources.singleSelectionMinHeight
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.subHeader1
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.resources.xLargeSpace
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.SmallPrimaryButton
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.text.formatAsPhoneNumber
import dimens.Dimensions
import io.github.g0dkar.qrcode.QRCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun ScanScreen(state: ScanScreenState) {
    // The resume callback from the state is handed on unchanged, before any content is emitted.
    UpdateInformationOnResumeLifeCycle(state.updateOnResume)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(offWhite)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reading .value here subscribes this composition to the flag, so flipping it swaps the
        // whole column between the signed-in and guest layouts. Null phone or card values become
        // empty strings. An empty card string leaves QRCodeImage with no payload, so it shows an
        // empty white box.
        if (state.isAuthenticated.value) {
            AuthPerksScreen(
                cardNumber = state.phoneNumber.value.orEmpty(),
                qrCodeData = state.paytronixCard.value.orEmpty(),
            )
        } else {
            PerksHeaderSection()

            GuestPerksScreen(
                state = state,
                testTag = "scan_guest_screen"
            )
        }
    }

    // Emitted after the scrolling column and driven only by the isLoading flag, independent of
    // which branch is shown.
    LoadingScreen(state.isLoading.value)
}

/**
 * Preview of the signed-in branch with fixed values. Each remember keeps its state object across
 * recompositions of the preview.
 */
@Composable
fun ScanPreview() {
    Preview {
        ScanScreen(
            state = ScanScreenState(
                isAuthenticated = remember { mutableStateOf(true) },
                isLoading = remember { mutableStateOf(false) },
                onJoinPerksClick = {},
                onSignInClick = {},
                phoneNumber = remember { mutableStateOf("1234567890") },
                paytronixCard = remember { mutableStateOf("qr_code_data") },
                updateOnResume = {},
            )
        )
    }
}

/**
 * Preview of the guest branch. Phone and card are null, as they would be before sign-in.
 */
@Composable
fun ScanGuestPreview() {
    Preview {
        ScanScreen(
            state = ScanScreenState(
                isAuthenticated = remember { mutableStateOf(false) },
                isLoading = remember { mutableStateOf(false) },
                onJoinPerksClick = {},
                onSignInClick = {},
                phoneNumber = remember { mutableStateOf(null) },
                paytronixCard = remember { mutableStateOf(null) },
                updateOnResume = {},
            )
        )
    }
}

/**
 * Keeps two pieces of local state, the rendered bitmap and a loading flag, and fills them from a
 * coroutine. Callers can learn of a missing payload or a render failure only through onError,
 * whose default does nothing.
 */
@Composable
fun QRCodeImage(
    qrCodeData: String? = null,
    facilityCode: String? = null,
    locationCode: String? = null,
    modifier: Modifier = Modifier,
    onError: (String) -> Unit = {}
) {
    // Resolved during composition, because stringResource is composable and cannot be called from
    // inside the effect's coroutine.
    val errorMessage = stringResource(R.string.authenticated_scan_qr_code_error)
    var qrBitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    // Starts true so the first frame shows the spinner before the effect has run.
    var isLoading by remember { mutableStateOf(true) }

    // Falls back to the facility and location codes when no QR data is given
    val qrData = remember(qrCodeData, facilityCode, locationCode) {
        // The order of the branches sets priority. qrCodeData "abc" gives "abc". With qrCodeData
        // null, facilityCode "F1" and locationCode "L2", the result is "F1|L2". Only one of the
        // two codes gives "". An empty string counts as missing, the same as null.
        when {
            !qrCodeData.isNullOrEmpty() -> qrCodeData
            !facilityCode.isNullOrEmpty() && !locationCode.isNullOrEmpty() -> {
                "$facilityCode|$locationCode"
            }

            else -> ""
        }
    }

    // Keyed on the payload, so recompositions with the same qrData do not re-render. A new payload
    // cancels the running render and starts a fresh one.
    LaunchedEffect(qrData) {
        isLoading = true
        try {
            if (qrData.isNotEmpty()) {
                // Rendering the QR matrix into a bitmap runs on the IO dispatcher, so the main
                // thread is not blocked while it works.
                withContext(Dispatchers.IO) {
                    // The native image is cast to an Android Bitmap. If the cast or the render
                    // throws, the generic catch below handles it.
                    val bitmap = QRCode(qrData).render().nativeImage() as Bitmap
                    qrBitmap = bitmap.asImageBitmap()
                }
            } else {
                // qrBitmap is cleared here, so a bitmap from an earlier run is not shown.
                qrBitmap = null
                onError(errorMessage)
            }
            // Reached on both the rendered and the empty-payload paths, so the spinner clears in
            // either case.
            isLoading = false
        } catch (e: CancellationException) {
            // Rethrown because CancellationException is itself an Exception. Without this, the
            // generic catch would treat a normal cancellation, on a key change or on leaving
            // composition, as a failure and call onError.
            throw e
        } catch (e: Exception) {
            // A failed render clears the spinner and reports through onError. qrBitmap is not
            // reset on this path.
            isLoading = false
            onError(errorMessage)
        }
    }

    Box(
        modifier = modifier.background(white),
        contentAlignment = Alignment.Center
    ) {
        // The loading check comes first, so a bitmap from an earlier payload is hidden while a new
        // render is running.
        when {
            isLoading -> {
                CircularProgressIndicator()
            }

            // The bitmap is a delegated var, so Kotlin cannot smart-cast it and needs the !! on
            // the next line.
            qrBitmap != null -> {
                Image(
                    bitmap = qrBitmap!!,
                    contentDescription = stringResource(R.string.authenticated_scan_qr_code),
                    modifier = Modifier
                        .padding(smallSpace)
                        .fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }

            else -> {}
        }
    }
}
//region AUTHENTICATED SCREEN

@Composable
fun AuthPerksScreen(
    cardNumber: String,
    qrCodeData: String
) {
    // The formatted number fills the placeholder of the card-number string resource.
    val formattedPhone = cardNumber.formatAsPhoneNumber()
    val dimens = dimens
    // remember has no keys, so the ConstraintSet is built once when this screen enters
    // composition. A later change in dimens does not rebuild it.
    val decoupledConstraints = remember { decoupledConstraintSet(dimens = dimens) }

    // mergeDescendants makes accessibility services treat the whole block as a single node.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("auth_perks_screen")
            .semantics(mergeDescendants = true) { },
        constraintSet = decoupledConstraints
    ) {
        // The Box has no size of its own. Its bounds come entirely from the greenBackground
        // constraints, and because it is the first child it is drawn beneath the others.
        Box(
            modifier = Modifier
                .layoutId("greenBackground")
                .background(color = green)
        )

        Image(
            painter = painterResource(R.drawable.ic_potbelly_perks_logo),
            contentDescription = null,
            modifier = Modifier
                .layoutId("potbellyImage")
                .height(scanLogoWidth)
                .testTag("auth_header_perks_logo"),
            contentScale = ContentScale.Fit
        )

        Text(
            modifier = Modifier
                .layoutId("scanText")
                .testTag("scan_checkout_text"),
            text = stringResource(id = R.string.authenticated_scan_title),
            color = white,
            style = subHeader1.copy(textAlign = TextAlign.Center)
        )

        Text(
            modifier = Modifier
                .layoutId("cardInfoLabel")
                .testTag("card_info_text"),
            text = stringResource(id = R.string.authenticated_scan_description),
            color = white,
            style = body2Regular.copy(textAlign = TextAlign.Center)
        )

        Text(
            modifier = Modifier
                .layoutId("cardNumberText")
                .testTag("card_number_text"),
            text = stringResource(id = R.string.authenticated_card_number, formattedPhone),
            color = white,
            style = body2Regular.copy(textAlign = TextAlign.Center)
        )

        // Only the width is fixed here. Placement against the QR code and the bottom edge comes
        // from the coinImage constraints.
        Image(
            modifier = Modifier
                .width(potbellyCrownLogoWidth)
                .layoutId("coinImage")
                .testTag("coins_background"),
            painter = painterResource(R.drawable.perks_coins_background),
            contentDescription = null,
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.Fit,
        )

        // The QR code gets a fixed square size and a shadow. No facility or location codes are
        // passed, so an empty qrCodeData leaves the box blank.
        QRCodeImage(
            modifier = Modifier
                .size(singleSelectionMinHeight)
                .shadow(borderWidth, roundedCardShape)
                .layoutId("qrCode")
                .testTag("qr_code"),
            qrCodeData = qrCodeData,
        )
    }
}

//endregion

//region GUEST SCREEN

@Composable
private fun PerksHeaderSection() {
    // The height is fixed, and the logo is centred inside the green band.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(loyaltyPerksStepsLineHeight)
            .background(color = green)
            .padding(vertical = mediumSpace)
            .semantics(mergeDescendants = true) { },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.potbelly_perks_logo_yellow_crown), contentDescription = null,
            modifier = Modifier.testTag("header_perks_logo"),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Both buttons call straight into the callbacks held by the state. The testTag passed in tags the
 * whole column.
 */
@Composable
fun GuestPerksScreen(
    state: ScanScreenState,
    testTag: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = largeSpace)
            .testTag(testTag)
            .semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(start = xLargeSpace, top = extraLargeSpace, end = xLargeSpace)
                .fillMaxWidth()
                .testTag("scan_for_coins_title"),
            text = stringResource(R.string.scan_for_coins_title).uppercase(),
            color = darkGrey,
            textAlign = TextAlign.Center,
            style = largeHeader
        )

        Text(
            modifier = Modifier
                .padding(horizontal = xLargeSpace, vertical = smallSpace)
                .fillMaxWidth()
                .testTag("scan_for_coins_description"),
            text = stringResource(R.string.guest_scan_for_coins_description),
            color = neutralGrey,
            textAlign = TextAlign.Center,
            style = body2Regular
        )

        SmallPrimaryButton(
            modifier = Modifier
                .padding(
                    start = xLargeSpace,
                    top = extraLargeSpace,
                    end = xLargeSpace,
                    bottom = extraSmallSpace
                )
                .width(guestScanButtonWidth)
                .height(fixedButtonHeight),
            text = stringResource(R.string.join_perks),
            onClick = state.onJoinPerksClick,
            testTag = "join_perks_button"
        )

        // Receives the sign-in callback from the state unchanged.
        SignInContainer(state.onSignInClick)
    }
}

//endregion

private fun decoupledConstraintSet(dimens: Dimensions): ConstraintSet {
    return ConstraintSet {
        val potbellyImage = createRefFor("potbellyImage")
        val scanText = createRefFor("scanText")
        val greenBackground = createRefFor("greenBackground")
        val cardInfoLabel = createRefFor("cardInfoLabel")
        val cardNumberText = createRefFor("cardNumberText")
        val qrCode = createRefFor("qrCode")
        val coinImage = createRefFor("coinImage")

        constrain(potbellyImage) {
            top.linkTo(
                anchor = parent.top,
                margin = dimens.large
            )
            start.linkTo(
                anchor = parent.start,
                margin = 0.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 0.dp
            )
            // The logo keeps its wrapped size but may shrink if it does not fit between its start
            // and end links.
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
        }

        constrain(scanText) {
            top.linkTo(
                anchor = potbellyImage.bottom,
                margin = dimens.medium
            )
            start.linkTo(
                anchor = parent.start,
                margin = 0.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 0.dp
            )
            // The text spans the full width between its links, so the centred text alignment
            // applies across the whole screen.
            width = Dimension.fillToConstraints
        }

        constrain(cardInfoLabel) {
            top.linkTo(
                anchor = scanText.bottom,
                margin = dimens.small
            )
            start.linkTo(
                anchor = parent.start,
                margin = 0.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 0.dp
            )
            width = Dimension.fillToConstraints
        }

        constrain(cardNumberText) {
            top.linkTo(
                anchor = cardInfoLabel.bottom,
                margin = dimens.large
            )
            start.linkTo(
                anchor = parent.start,
                margin = 0.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 0.dp
            )
            width = Dimension.fillToConstraints
        }

        // No width or height is set here, so the size modifier applied to QRCodeImage decides its
        // size.
        constrain(qrCode) {
            top.linkTo(
                anchor = cardNumberText.bottom,
                margin = dimens.medium
            )
            start.linkTo(
                anchor = parent.start,
                margin = 0.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 0.dp
            )
        }

        constrain(greenBackground) {
            top.linkTo(
                anchor = parent.top,
                margin = 0.dp
            )
            start.linkTo(
                anchor = parent.start,
                margin = 0.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 0.dp
            )
            // With a margin of (-50).dp, the bottom of the band sits 50dp below the top of the QR
            // code. The code therefore straddles the green edge, since the band's height fills the
            // space from the parent top.
            bottom.linkTo(
                anchor = qrCode.top,
                margin = (-50).dp
            )
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        // There is no start link, so the coins hug the right edge.
        constrain(coinImage) {
            end.linkTo(
                anchor = parent.end,
                margin = 0.dp
            )
            // The top is anchored 150dp below the QR code's top and the bottom to the parent
            // bottom. The image is placed between those two anchors.
            top.linkTo(
                anchor = qrCode.top,
                margin = 150.dp
            )
            bottom.linkTo(
                anchor = parent.bottom,
                margin = 0.dp
            )
        }
    }
}
