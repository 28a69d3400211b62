/*
 * Lists the permission prompts a dialog is built for. Each entry holds the drawable, title,
 * message and button string ids. Every entry has a string message and a null annotatedMessage.
 */
package com.mobile.potbelly.compose.dialogs.permission

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import com.mobile.potbelly.compose.R

/**
 * The permission requests PermissionsDialog handles, with the icon, texts and button titles of the
 * dialog drawn for them. negativeButtonTitle null leaves the dialog with one button.
 */
enum class DialogsPermissionType(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val message: Int?,
    val annotatedMessage: AnnotatedString?,
    @StringRes val positiveButtonTitle: Int,
    @StringRes val negativeButtonTitle: Int?
) {
    LOCATION(
        R.drawable.ic_dialog_map_marker, R.string.location_permission_title,
        R.string.location_permission_description, null, R.string.turn_on_my_location, R.string.do_this_later
    ),
    /**
     * LOCATION_RATIONALE and LOCATION_BACKGROUND label the positive button with go_to_settings,
     * while LOCATION uses turn_on_my_location.
     */
    LOCATION_RATIONALE(
        R.drawable.ic_dialog_map_marker, R.string.update_location_settings,
        R.string.update_location_settings_description, null, R.string.go_to_settings, R.string.do_this_later
    ),
    LOCATION_BACKGROUND(
        R.drawable.ic_dialog_map_marker, R.string.allow_background_location_title,
        R.string.allow_background_location_description, null, R.string.go_to_settings, R.string.do_this_later
    ),
    /**
     * BLUETOOTH reuses the location title and map marker icon, and its null negativeButtonTitle
     * leaves one button, labelled cta_continue.
     */
    BLUETOOTH(
        R.drawable.ic_dialog_map_marker, R.string.location_permission_title,
        R.string.location_permission_explanation, null, R.string.cta_continue, null
    ),
    /**
     * NOTIFICATION alone uses the bell icon.
     */
    NOTIFICATION(
        R.drawable.ic_dialog_notification_bell, R.string.notification_permission_title_for_order_tracking,
        R.string.notification_permission_description_for_order_tracking, null, R.string.cta_continue, R.string.do_this_later
    )
}
