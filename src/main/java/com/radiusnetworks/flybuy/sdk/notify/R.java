package com.radiusnetworks.flybuy.sdk.notify;

/**
 * Resource ids of the resources provided by the notify module.
 */
public final class R {
  private R() {
  }

  public static final class drawable {
    /**
     * Default small icon for notifications.
     */
    public static int ic_stat_flybuy_notify = 2131231071;

    private drawable() {}
  }

  public static final class color {
    /**
     * Default accent color for notifications.
     */
    public static int ic_stat_flybuy_notify = 2131100036;

    private color() {}
  }

  public static final class string {
    /**
     * Name of the notification channel.
     */
    public static int notif_flybuy_notify_channel_name = 2132017863;

    /**
     * Title of the notification group.
     */
    public static int notif_flybuy_notify_group_title = 2132017865;

    /**
     * Body of the notification group.
     */
    public static int notif_flybuy_notify_group_body = 2132017864;

    /**
     * Error message for when the geofence service is not available.
     */
    public static int error_flybuy_geofence_not_available = 2132017506;

    /**
     * Error message for too many pending intents in a geofence operation.
     */
    public static int error_flybuy_geofence_too_many_pending_intents = 2132017508;

    /**
     * Error message for too many registered geofences.
     */
    public static int error_flybuy_geofence_too_many_geofences = 2132017507;

    /**
     * Generic error message for unhandled geofence errors.
     */
    public static int error_flybuy_unknown_geofence_error = 2132017509;

    private string() {}
  }
}
