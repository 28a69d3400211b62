package com.mobile.potbelly.buildconfig;

/**
 * The build's constants, as the Android build would generate them. The API client id is a setting:
 * the system property {@code app.api.clientId} (the ordering stand-in accepts any).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /** The manifest's package, the one above this class's. */
    public static final String APPLICATION_ID =
        BuildConfig.class.getPackage().getName().replace(".buildconfig", "");
    public static final int VERSION_CODE = 12206;
    public static final String VERSION_NAME = "8.9.0";
    public static final String API_CLIENT_ID = System.getProperty("app.api.clientId", "android-client");

    private BuildConfig() {
    }
}
