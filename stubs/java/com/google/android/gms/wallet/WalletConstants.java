// Stand-in for the Google Pay wallet library's constants (play-services-wallet, not served by the
// registry): the environments the app names.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {}
}
