package com.mobile.potbelly.compose.dialogs.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.tooling.preview.Preview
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
import com.google.accompanist.permissions.shouldShowRationale
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.DialogPermissionHeight
import com.mobile.potbelly.compose.resources.Small
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.LargeSecondaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultSecondaryButtonBooleanState

@Composable
private fun DialogButtons(
    type: DialogsPermissionType,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier.padding(top = dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LargePrimaryButton(
            text = stringResource(type.positiveButtonTitle),
            onClick = onConfirm,
            style = ButtonStyle(textStyle = body1Bold),
            testTag = "dialog_buttons_confirm"
        )
        // The secondary button appears only when the type defines a negative title. Otherwise
        // confirm is the only way out besides dismissing.
        type.negativeButtonTitle?.let { title ->
            LargeSecondaryButton(
                modifier = Modifier.padding(top = dimens.spacingSmall),
                text = stringResource(title),
                onClick = onDismiss,
                state = defaultSecondaryButtonBooleanState(),
                testTag = "dialog_buttons_negative",
                style = ButtonStyle(textStyle = body1Bold)
            )
        }
    }
}

@Composable
private fun DialogText(text: String) {
    Text(
        text = text,
        color = DarkGrey,
        modifier = Modifier
            .padding(top = dimens.spacingSmall)
            .testTag("dialog_message"),
        textAlign = TextAlign.Center,
        style = body3Regular
    )
}

@Composable
private fun DialogTextAnnotatedString(text: AnnotatedString) {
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
    // uppercase() uses the default locale rules, so titles in languages with special casing may
    // change form.
    Text(
        text = text.uppercase(),
        color = DarkGrey,
        modifier = Modifier
            .padding(top = dimens.spacingMedium)
            .testTag("dialog_title"),
        textAlign = TextAlign.Center,
        style = header1
    )
}

/**
 * A composable function that displays a permissions request dialog based on the given [DialogsPermissionType].
 * It handles permission requests for location, background location, notifications, etc.
 * It also observes the lifecycle owner's events to trigger permission requests when necessary.
 * Only the location rationale and background location types are rendered as a dialog.
 *
 * @param type The type of dialog to display (e.g., location, background location, notifications).
 * @param isVisible Whether the permission request is active; the location type is always active.
 * @param permissionStateWrapper A wrapper that holds the current state of the permissions being requested.
 * @param onDismiss Callback triggered when the dialog is dismissed.
 * @param onConfirm Callback triggered when the user confirms the permission request.
 * @param onPermissionGrantedOverride Callback invoked with [type] before a permission request is launched.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("unused")
@Composable
fun PermissionsDialog(
    type: DialogsPermissionType,
    isVisible: Boolean,
    permissionStateWrapper: PermissionStateWrapper,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onPermissionGrantedOverride: (DialogsPermissionType) -> Unit = {}
) {
    // The LOCATION type registers the lifecycle observer even when isVisible is false. Every other
    // type needs isVisible to be true before any permission request is launched.
    if (isVisible || type == DialogsPermissionType.LOCATION) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // The effect restarts only when the lifecycle owner changes. Until then the observer keeps
        // the type, wrapper and callback it captured when it was added.
        DisposableEffect(lifecycleOwner) {
            // Adding an observer to a lifecycle that is already started replays ON_START at once.
            // So the request launches on first composition and again on each return to the
            // foreground, such as coming back from the settings page, while any permission is
            // still missing.
            val lifecycleObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START && !permissionStateWrapper.allPermissionsGranted()) {
                    // This callback runs before the request is launched, so callers can record
                    // that the request was made even if the result never arrives.
                    onPermissionGrantedOverride(type)
                    permissionStateWrapper.launchPermissionRequest()
                }
            }
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            // Removing the observer when this leaves composition stops further requests. An
            // example is the callers dropping this composable once the permission is granted.
            onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
        }
    }

    // Only these two types draw a dialog. For LOCATION, BLUETOOTH and NOTIFICATION this composable
    // only drives the system permission request through the observer above.
    val isDialog = type == DialogsPermissionType.LOCATION_RATIONALE ||
            type == DialogsPermissionType.LOCATION_BACKGROUND

    if (isDialog) {
        // Back press and outside taps both route to onDismiss. usePlatformDefaultWidth is off so
        // that fillMaxWidth spans the window minus the surface padding.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Merging descendants makes accessibility services read the dialog as a single node.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = DialogPermissionHeight)
                    .padding(dimens.spacingMedium)
                    .semantics(mergeDescendants = true) {},
                shape = RoundedCornerShape(Small),
                color = White
            ) {
                // The scroll keeps the buttons reachable when the text is taller than the window.
                // The padding comes after verticalScroll, so it scrolls with the content.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            top = dimens.spacingExtraLarge,
                            start = dimens.spacingLarge,
                            end = dimens.spacingLarge,
                            bottom = dimens.spacingMedium
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is decorative: it has no content description and is hidden from
                    // accessibility.
                    Image(
                        painter = painterResource(type.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics { invisibleToUser() }
                            .testTag("dialog_icon")
                    )
                    DialogTitle(text = stringResource(type.title))
                    // Falls back to the annotated message when there is no plain message
                    type.message?.let { message ->
                        DialogText(text = stringResource(message))
                    } ?: type.annotatedMessage?.let { annotatedMessage ->
                        DialogTextAnnotatedString(text = annotatedMessage)
                    }
                    // Both callbacks are wrapped so the buttons always call the latest onDismiss
                    // and onConfirm passed in.
                    DialogButtons(type = type, onDismiss = { onDismiss() }, onConfirm = { onConfirm() })
                }
            }
        }
    }
}

/**
 * A preview function for the [PermissionsDialog] composable.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Preview(showBackground = true)
@Composable
fun PermissionsDialogPreview() {
    // With isVisible false the observer is still registered, because the type is LOCATION.
    PermissionsDialog(
        type = DialogsPermissionType.LOCATION,
        isVisible = false,
        permissionStateWrapper = PermissionStateWrapper.Multiple(
            rememberMultiplePermissionsState(
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        ),
        onDismiss = {},
        onConfirm = {}
    )
}

/**
 * Requests background location permission and displays the appropriate dialog
 * when the permission is not granted and the dialog is visible.
 *
 * Opens the app settings page when the user confirms the dialog.
 *
 * @param isVisible Determines if the permission request dialog should be visible.
 * @param isEnabled Passed to [PermissionsDialog] as its visibility flag.
 * @param onUpdateBackgroundLocationPermissionDialogVisibility Called with `false` when the dialog is dismissed.
 * @param updateSystemDialogVisibility Called with `true` when the user confirms, before the settings page opens.
 * @param onPermissionGranted Callback invoked with `true` when the permission is granted, `false` when permission is denied.
 */
@ExperimentalPermissionsApi
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestBackgroundLocationPermission(
    isVisible: Boolean,
    isEnabled: Boolean,
    onUpdateBackgroundLocationPermissionDialogVisibility: (Boolean) -> Unit,
    updateSystemDialogVisibility: (Boolean) -> Unit,
    onPermissionGranted: (Boolean) -> Unit
) {
    // null means no result is pending. Resetting it after delivery lets a repeated identical
    // result, for example two denials in a row, still change state and fire the effect again.
    var permissionResult by remember { mutableStateOf<Boolean?>(null) }

    LaunchedEffect(permissionResult) {
        permissionResult?.let {
            onPermissionGranted(it)
            permissionResult = null // Reset after handling the result
        }
    }

    val accessBackgroundLocationState = rememberPermissionState(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        onPermissionResult = { permissionResult = it }
    )
    val accessBackgroundLocation = PermissionStateWrapper.Single(accessBackgroundLocationState)

    // Once the permission is granted this branch leaves composition, which also removes the
    // observer inside PermissionsDialog.
    if (!accessBackgroundLocationState.status.isGranted && isVisible) {
        val context = LocalContext.current
        // isEnabled decides whether the system request is launched. isVisible above decides
        // whether the dialog is drawn at all.
        PermissionsDialog(
            type = DialogsPermissionType.LOCATION_BACKGROUND,
            isVisible = isEnabled,
            permissionStateWrapper = accessBackgroundLocation,
            onDismiss = { onUpdateBackgroundLocationPermissionDialogVisibility(false) },
            onConfirm = {
                updateSystemDialogVisibility(true)
                context.openSettingsPage()
            }
        )
    }
}

/**
 * Requests Bluetooth permission and handles the result with appropriate actions.
 *
 * Triggers the Bluetooth permission request and invokes callbacks when the permission is granted.
 *
 * @param isVisible Determines if the permission request dialog should be visible.
 * @param onPermissionGranted Callback invoked with `true` if the permission is granted, `false` if denied.
 * @param onMarkCurrentSessionPermissionRequested Invoked with the dialog type before the permission request is launched.
 */
@ExperimentalPermissionsApi
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestBluetoothPermission(
    isVisible: Boolean,
    onPermissionGranted: (Boolean) -> Unit,
    onMarkCurrentSessionPermissionRequested: (DialogsPermissionType) -> Unit,
) {
    var permissionResult by remember { mutableStateOf<Boolean?>(null) }

    LaunchedEffect(permissionResult) {
        permissionResult?.let {
            onPermissionGranted(it)
            permissionResult = null // Reset after handling the result
        }
    }

    // The result is true only when no entry was denied. For example, {BLUETOOTH_SCAN: false}
    // leaves one denied entry and gives false. An empty result map gives true.
    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.BLUETOOTH_SCAN
        ),
        onPermissionsResult = { permissions ->
            val multiplePermissions = permissions.filterNot { it.value }
            permissionResult = multiplePermissions.isEmpty()
        }
    )
    val multiplePermissions = PermissionStateWrapper.Multiple(multiplePermissionsState)

    // BLUETOOTH is not a dialog type, so the empty onDismiss and onConfirm are never called. Only
    // the request launched on ON_START matters here.
    if (!multiplePermissions.allPermissionsGranted() && isVisible) {
        PermissionsDialog(
            type = DialogsPermissionType.BLUETOOTH,
            isVisible = isVisible,
            permissionStateWrapper = multiplePermissions,
            onDismiss = {},
            onConfirm = {},
            onPermissionGrantedOverride = onMarkCurrentSessionPermissionRequested
        )
    }
}

/**
 * Requests location permission (either coarse or fine), displaying appropriate dialogs
 * based on whether a rationale should be shown.
 *
 * The function checks if the location permission is granted and shows either the general
 * permission dialog or the rationale dialog. Confirming the rationale dialog opens the
 * app settings page.
 *
 * @param isVisible Whether the dialog should be rendered at all.
 * @param isRationaleVisible Compared with the runtime rationale state to choose the general dialog.
 * @param isEnabled Passed to [PermissionsDialog] as its visibility flag.
 * @param onLocationDialogConfirm Callback invoked with the dialog type when a dialog is confirmed.
 * @param onLocationDialogDismiss Callback invoked with the dialog type when a dialog is dismissed.
 * @param onRequestDenied Callback invoked with the dialog type before a permission request is launched.
 * @param onPermissionGranted Callback triggered with the result of the permission request.
 * @param shouldShowRationaleOverride Forces the rationale dialog to be shown, regardless of the runtime state.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestLocationPermission(
    isVisible: Boolean,
    isRationaleVisible: Boolean,
    isEnabled: Boolean,
    onLocationDialogConfirm: (DialogsPermissionType) -> Unit = {},
    onLocationDialogDismiss: (DialogsPermissionType) -> Unit = {},
    onRequestDenied: (DialogsPermissionType) -> Unit = {},
    onPermissionGranted: (Boolean) -> Unit,
    shouldShowRationaleOverride: Boolean = false
) {
    var permissionResult by remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(permissionResult) {
        permissionResult?.let {
            onPermissionGranted(it)
            // Reset after handling the result
            permissionResult = null
        }
    }

    // Both location permissions must be granted for a true result. For example, coarse granted and
    // fine denied gives false, even though approximate location works.
    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ),
        onPermissionsResult = { permissions ->
            val multiplePermissions = permissions.filterNot { it.value }
            permissionResult = multiplePermissions.isEmpty()
        }
    )
    val multiplePermissions = PermissionStateWrapper.Multiple(multiplePermissionsState)

    if (!multiplePermissionsState.allPermissionsGranted && isVisible) {
        // The general type is chosen when the runtime rationale flag matches isRationaleVisible
        // and no override is set. For example, if shouldShowRationale is true and
        // isRationaleVisible is false, the rationale dialog is shown. With the override set, the
        // rationale dialog is always shown.
        if (multiplePermissionsState.shouldShowRationale == isRationaleVisible && !shouldShowRationaleOverride) {
            PermissionsDialog(
                type = DialogsPermissionType.LOCATION,
                isVisible = isEnabled,
                permissionStateWrapper = multiplePermissions,
                onDismiss = { onLocationDialogDismiss(DialogsPermissionType.LOCATION) },
                onConfirm = { onLocationDialogConfirm(DialogsPermissionType.LOCATION) },
                onPermissionGrantedOverride = onRequestDenied
            )
        } else {
            // The context is read during composition because CompositionLocals cannot be read
            // inside the click lambda.
            val context = LocalContext.current
            // Unlike LOCATION, this type launches the system request only when isEnabled is true.
            PermissionsDialog(
                type = DialogsPermissionType.LOCATION_RATIONALE,
                isVisible = isEnabled,
                permissionStateWrapper = multiplePermissions,
                onDismiss = { onLocationDialogDismiss(DialogsPermissionType.LOCATION_RATIONALE) },
                onConfirm = {
                    onLocationDialogConfirm(DialogsPermissionType.LOCATION_RATIONALE)
                    context.openSettingsPage()
                },
                onPermissionGrantedOverride = onRequestDenied
            )
        }
    }
}

/**
 * Requests permission for notifications, displaying a dialog if the permission hasn't been granted.
 *
 * @param isVisible Determines if the permission request dialog should be visible.
 * @param isEnabled Passed to [PermissionsDialog] as its visibility flag.
 * @param onUpdateNotificationPermissionDialogVisibility Called with `false` when the dialog is dismissed.
 * @param updateSystemDialogVisibility Called with `true` when the user confirms the dialog.
 * @param onPermissionGranted Callback invoked with `true` when the permission is granted, `false` if denied.
 * @param onRequestDenied Callback invoked with the dialog type before the permission request is launched.
 */
@ExperimentalPermissionsApi
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestNotificationPermission(
    isVisible: Boolean,
    isEnabled: Boolean,
    onUpdateNotificationPermissionDialogVisibility: (Boolean) -> Unit,
    updateSystemDialogVisibility: (Boolean) -> Unit,
    onPermissionGranted: (Boolean) -> Unit,
    onRequestDenied: (DialogsPermissionType) -> Unit = {}
) {
    var permissionResult by remember { mutableStateOf<Boolean?>(null) }

    LaunchedEffect(permissionResult) {
        permissionResult?.let {
            onPermissionGranted(it)
            permissionResult = null // Reset after handling the result
        }
    }

    val notificationsPermissionState = rememberPermissionState(
        Manifest.permission.POST_NOTIFICATIONS,
        onPermissionResult = { permissionResult = it }
    )
    val notificationsPermission = PermissionStateWrapper.Single(notificationsPermissionState)

    // Confirm only reports the visibility change. The actual request comes from the ON_START
    // observer, which runs only while isEnabled is true.
    if (!notificationsPermissionState.status.isGranted && isVisible) {
        PermissionsDialog(
            type = DialogsPermissionType.NOTIFICATION,
            isVisible = isEnabled,
            permissionStateWrapper = notificationsPermission,
            onDismiss = { onUpdateNotificationPermissionDialogVisibility(false) },
            onConfirm = { updateSystemDialogVisibility(true) },
            onPermissionGrantedOverride = { onRequestDenied(it) }
        )
    }
}

/**
 * Checks if all permissions in the [PermissionStateWrapper] are granted.
 *
 * @return Returns true if all permissions are granted; otherwise, false.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionStateWrapper.allPermissionsGranted(): Boolean {
    // For Multiple, every listed permission must be granted. A single granted entry is not enough.
    return when (this) {
        is PermissionStateWrapper.Single -> this.state.status.isGranted
        is PermissionStateWrapper.Multiple -> this.state.allPermissionsGranted
    }
}

/**
 * Launches a permission request for either single or multiple permissions, depending on the wrapper.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionStateWrapper.launchPermissionRequest() {
    when (this) {
        is PermissionStateWrapper.Single -> this.state.launchPermissionRequest()
        is PermissionStateWrapper.Multiple -> this.state.launchMultiplePermissionRequest()
    }
}

/**
 * Opens the app details settings page for the app.
 */
private fun Context.openSettingsPage() {
    // The "package" URI with this app's package name makes the settings screen open on this app's
    // details page, where the user can grant permissions the system no longer prompts for.
    ContextCompat.startActivity(
        this,
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        ),
        null
    )
}

/**
 * Checks whether a rationale should be shown for the permission request.
 *
 * @return `true` if the system recommends showing a rationale for the permission, `false` otherwise.
 */
@Suppress("unused")
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionStateWrapper.shouldShowRationale(): Boolean {
    // For Multiple, this is true when any listed permission needs a rationale.
    return when (this) {
        is PermissionStateWrapper.Single -> this.state.status.shouldShowRationale
        is PermissionStateWrapper.Multiple -> this.state.shouldShowRationale
    }
}
