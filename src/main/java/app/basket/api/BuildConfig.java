package app.basket.api;

/**
 * The build configuration of the networking module (the fields its clients read). The base URLs
 * are settings in app.network.ApiSettings.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "app.basket.api";
    public static final int VERSION_CODE = 890;
    public static final String VERSION_NAME = "8.9.0";
    /** The client id sent in the common headers when no other is set. */
    public static final String API_CLIENT_ID = "android-app";

    private BuildConfig() {
    }
}
