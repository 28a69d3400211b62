/*
 * Holds two Uri constants that are parsed once when the class initializes, one of them from "*".
 */
package uri;

import android.net.Uri;

import java.util.WeakHashMap;

public abstract class UriConstants {
    public static final Uri WILDCARD_URI;
    public static final Uri EMPTY_URI;

    static {
        WILDCARD_URI = Uri.parse("*");
        EMPTY_URI = Uri.parse("");
        new WeakHashMap();
    }
}
