/*
 * Shows the order-tracking permission dialogs for location and notifications. The two request
 * functions hold Accompanist permission state, decide whether a dialog is needed and which type to
 * use, and pass callbacks into OrderTrackingPermissionsDialog, which draws the icon, title,
 * message and buttons that the type supplies. On confirm, a dialog reports its type to
 * onOpenSettings, marks it requested with false, and then opens the app's system details screen.
 * On dismiss, onDismiss gets true from the negative button and false from a back press or outside
 * tap. While a location dialog is shown with showRationale set, a lifecycle observer relaunches
 * the system permission request.
 */
package com.mobile.potbelly.compose.dialogs.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dialogPermissionHeight
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.resources.small
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.LargeSecondaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultSecondaryButtonBooleanState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun OrderTrackingPermissionsDialog(
    type: OrderTrackingDialogsPermissionType,
    showRationale: Boolean = false,
    permissionStateWrapper: PermissionStateWrapper,
    onDismiss: (Boolean) -> Unit,
    onConfirm: () -> Unit,
    onMarkCurrentSessionLocationPermissionRequested: (OrderTrackingDialogsPermissionType) -> Unit = {}
) {
    // The lifecycle effect is installed only for the two location types. A NOTIFICATION dialog
    // never gets it, whatever showRationale is.
    if (showRationale && (type == OrderTrackingDialogsPermissionType.LOCATION || type == OrderTrackingDialogsPermissionType.LOCATION_RATIONALE)) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Requests the permission again each time the screen starts while it is still missing.
        DisposableEffect(lifecycleOwner) {
            // LifecycleRegistry replays events up to the current state when an observer is added.
            // So if the screen is already started, ON_START arrives at once and the request
            // launches as soon as the dialog first appears, not only after the app returns from
            // the background.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START && !permissionStateWrapper.allPermissionsGranted()) {
                    permissionStateWrapper.launchPermissionRequest()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)

            // Runs when the dialog leaves composition, for example after the permission is granted
            // or showRationale turns false. Removing the observer here stops further requests. The
            // type is then reported as requested for the current session.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                onMarkCurrentSessionLocationPermissionRequested(type)
            }
        }
    }

    // Only these three types produce UI. Any other type renders nothing and triggers no callbacks.
    when (type) {
        OrderTrackingDialogsPermissionType.LOCATION,
        OrderTrackingDialogsPermissionType.LOCATION_RATIONALE,
        OrderTrackingDialogsPermissionType.NOTIFICATION -> {
            // Back press and outside tap both call onDismiss(false), which lets callers tell them
            // apart from the negative button's true. Turning off the platform default width lets
            // the Surface span the screen minus its spacingMedium padding.
            Dialog(
                onDismissRequest = { onDismiss(false) },
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                // Descendants are merged so accessibility services read the title, message and
                // buttons as one node. The decorative icon below is hidden from them.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = dialogPermissionHeight)
                        .padding(dimens.spacingMedium)
                        .semantics(mergeDescendants = true) {},
                    shape = RoundedCornerShape(small),
                    color = white
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = dimens.spacingLarge,
                                top = dimens.spacingExtraLarge,
                                end = dimens.spacingLarge,
                                bottom = dimens.spacingMedium
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(type.icon),
                            contentDescription = null,
                            modifier = Modifier
                                .semantics { invisibleToUser() }
                                .testTag("dialog_icon")
                        )
                        DialogTitle(stringResource(type.title))
                        // The resource message wins. annotatedMessage is used only when message is
                        // null, and if both are null no message line is shown.
                        type.message?.let {
                            DialogText(stringResource(it))
                        } ?: type.annotatedMessage?.let {
                            DialogTextAnnotatedString(it)
                        }
                        DialogButtons(
                            type = type,
                            onNegative = {
                                onDismiss(true)
                            },
                            onConfirm = {
                                onConfirm()
                            }
                        )
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * Stacks the buttons vertically. The primary button is always present, while the secondary one
 * appears only when the type has a non-null negativeButtonTitle.
 */
@Composable
private fun DialogButtons(
    type: OrderTrackingDialogsPermissionType,
    onNegative: () -> Unit,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LargePrimaryButton(
            text = stringResource(type.positiveButtonTitle),
            onClick = onConfirm,
            testTag = "dialog_buttons_confirm",
            style = ButtonStyle(
                textStyle = body1Bold
            )
        )
        type.negativeButtonTitle?.let {
            LargeSecondaryButton(
                modifier = Modifier.padding(top = dimens.spacingSmall),
                text = stringResource(it),
                onClick = onNegative,
                testTag = "dialog_buttons_negative",
                state = defaultSecondaryButtonBooleanState(),
                style = ButtonStyle(
                    textStyle = body1Bold
                )
            )
        }
    }
}

/**
 * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent whose data is a "package:" URI followed by
 * this app's package name, so the system opens this app's own settings page. The suppression
 * covers the deprecated ContextCompat.startActivity call.
 */
@Suppress("DEPRECATION")
private fun openSettingsPage(context: Context) {
    ContextCompat.startActivity(
        context,
        Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts(
                "package",
                context.packageName,
                null
            )
        ),
        null
    )
}

@Composable
private fun DialogText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(top = dimens.spacingSmall)
            .testTag("dialog_message"),
        color = darkGrey,
        style = body3Regular,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun DialogTextAnnotatedString(text: AnnotatedString) {
    // No colour or style is set here, unlike DialogText. Styling comes from the AnnotatedString's
    // own spans plus the ambient text style. It shares the "dialog_message" tag because only one
    // of the two message forms is ever rendered.
    Text(
        text = text,
        modifier = Modifier
            .padding(top = dimens.spacingSmall)
            .testTag("dialog_message"),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun DialogTitle(text: String) {
    // Kotlin's uppercase() is locale-invariant, so the title's casing does not depend on the
    // device language.
    Text(
        text = text.uppercase(),
        modifier = Modifier
            .padding(top = dimens.spacingMedium)
            .testTag("dialog_title"),
        color = darkGrey,
        style = header1,
        textAlign = TextAlign.Center
    )
}

@ExperimentalPermissionsApi
@Composable
internal fun OrderTrackingRequestLocationPermission(
    showRationale: Boolean,
    isBackgroundLocation: Boolean,
    onOpenSettings: (OrderTrackingDialogsPermissionType) -> Unit = {},
    onMarkRequested: (OrderTrackingDialogsPermissionType, Boolean) -> Unit = { _, _ -> },
    onMarkCurrentSessionLocationPermissionRequested: (OrderTrackingDialogsPermissionType) -> Unit = {},
    onPermissionGranted: (Boolean) -> Unit,
    shouldOpenSettings: Boolean = false
) {

    // Requests coarse and fine location together. The callback receives a map from permission to
    // granted flag.
    val locationPermissionState =
        rememberMultiplePermissionsState(
            listOf(
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) { result ->
            // Granted only when none of the requested permissions was denied.
            onPermissionGranted(result.filterValues { !it }.isEmpty())
        }
    // allPermissionsGranted needs both permissions. If both are granted, or showRationale is
    // false, nothing is composed and no lifecycle request runs.
    if (!locationPermissionState.allPermissionsGranted && showRationale) {
        val context = LocalContext.current
        // Selects LOCATION when the system rationale flag matches isBackgroundLocation and
        // settings are not forced. For example, rationale false with isBackgroundLocation false
        // gives LOCATION, while rationale true with isBackgroundLocation false gives
        // LOCATION_RATIONALE. shouldOpenSettings true always gives LOCATION_RATIONALE.
        if (locationPermissionState.shouldShowRationale == isBackgroundLocation && !shouldOpenSettings) {
            // showRationale is true whenever this branch is reached, so the dialog installs its
            // relaunch observer. Confirm reports the type, marks it requested with false, then
            // leaves for the settings screen, in that order.
            OrderTrackingPermissionsDialog(
                type = OrderTrackingDialogsPermissionType.LOCATION,
                showRationale = showRationale,
                permissionStateWrapper = PermissionStateWrapper.Multiple(locationPermissionState),
                onDismiss = {
                    onMarkRequested(OrderTrackingDialogsPermissionType.LOCATION, it)
                },
                onConfirm = {
                    onOpenSettings(OrderTrackingDialogsPermissionType.LOCATION)
                    onMarkRequested(OrderTrackingDialogsPermissionType.LOCATION, false)
                    openSettingsPage(context)
                },
                onMarkCurrentSessionLocationPermissionRequested = onMarkCurrentSessionLocationPermissionRequested
            )
        } else {
            // Identical wiring to the LOCATION branch; only the dialog type, and therefore its
            // texts and buttons, differs.
            OrderTrackingPermissionsDialog(
                type = OrderTrackingDialogsPermissionType.LOCATION_RATIONALE,
                showRationale = showRationale,
                permissionStateWrapper = PermissionStateWrapper.Multiple(locationPermissionState),
                onDismiss = {
                    onMarkRequested(OrderTrackingDialogsPermissionType.LOCATION_RATIONALE, it)
                },
                onConfirm = {
                    onOpenSettings(OrderTrackingDialogsPermissionType.LOCATION_RATIONALE)
                    onMarkRequested(OrderTrackingDialogsPermissionType.LOCATION_RATIONALE, false)
                    openSettingsPage(context)
                },
                onMarkCurrentSessionLocationPermissionRequested = onMarkCurrentSessionLocationPermissionRequested
            )
        }
    }
}

/**
 * The two trailing lambdas fill onDismiss and onConfirm by position. With showRationale false, no
 * lifecycle effect is installed and no permission request is launched.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OrderTrackingPermissionsDialogPreview() {
    OrderTrackingPermissionsDialog(
        type = OrderTrackingDialogsPermissionType.LOCATION,
        showRationale = false,
        permissionStateWrapper = PermissionStateWrapper.Multiple(
            rememberMultiplePermissionsState(
                listOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        ),
        {},
        {}
    )
}

/**
 * POST_NOTIFICATIONS is a runtime permission only from API 33, hence the TIRAMISU requirement.
 */
@ExperimentalPermissionsApi
@Composable
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
internal fun OrderTrackingRequestNotificationPermission(
    showRationale: Boolean,
    isBackground: Boolean,
    onOpenSettings: (OrderTrackingDialogsPermissionType) -> Unit = {},
    onMarkRequested: (OrderTrackingDialogsPermissionType, Boolean) -> Unit = { _, _ -> },
    onPermissionGranted: (Boolean) -> Unit
) {
    // The callback forwards the single granted flag unchanged.
    val permissionState = rememberPermissionState(
        android.Manifest.permission.POST_NOTIFICATIONS
    ) {
        onPermissionGranted(it)
    }
    // Shown only while the permission is missing and the caller asks for the dialog. Once granted,
    // it disappears on the next recomposition.
    if (!permissionState.status.isGranted && showRationale) {
        val context = LocalContext.current
        // isBackground is passed as showRationale, but the NOTIFICATION type never installs the
        // relaunch observer. The session-marking callback keeps its no-op default.
        OrderTrackingPermissionsDialog(
            type = OrderTrackingDialogsPermissionType.NOTIFICATION,
            showRationale = isBackground,
            permissionStateWrapper = PermissionStateWrapper.Single(permissionState),
            onDismiss = { onMarkRequested(OrderTrackingDialogsPermissionType.NOTIFICATION, it) },
            onConfirm = {
                onOpenSettings(OrderTrackingDialogsPermissionType.NOTIFICATION)
                onMarkRequested(OrderTrackingDialogsPermissionType.NOTIFICATION, false)
                openSettingsPage(context)
            }
        )
    }
}
