package com.mobile.potbelly.compose.dialogs.permission

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import com.mobile.potbelly.compose.R

/**
 * The permission requests of order tracking (curbside arrival), with the icon, texts and button
 * titles of their dialogs. negativeButtonTitle null leaves the dialog with one button.
 */
enum class OrderTrackingDialogsPermissionType(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val message: Int?,
    val annotatedMessage: AnnotatedString?,
    @StringRes val positiveButtonTitle: Int,
    @StringRes val negativeButtonTitle: Int?
) {
    LOCATION(
        R.drawable.ic_dialog_map_marker, R.string.location_permission_title_for_order_tracking,
        R.string.location_permission_description_for_order_tracking, null, R.string.turn_on_my_location,
        R.string.do_this_later
    ),
    LOCATION_RATIONALE(
        R.drawable.ic_dialog_map_marker, R.string.update_location_settings,
        R.string.update_location_settings_description, null, R.string.go_to_settings, R.string.do_this_later
    ),
    NOTIFICATION(
        R.drawable.ic_dialog_notification_bell, R.string.notification_permission_title_for_order_tracking,
        R.string.notification_permission_description_for_order_tracking, null, R.string.go_to_settings,
        R.string.do_this_later
    )
}
