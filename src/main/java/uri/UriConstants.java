package uri;

import android.net.Uri;

import java.util.WeakHashMap;

public abstract class UriConstants {
    public static final Uri WILDCARD_URI;
    public static final Uri EMPTY_URI;

    static {
        // Both URIs are parsed once at class load and shared.
        Uri uriParse = Uri.parse("*");
        WILDCARD_URI = uriParse;
        Uri uriParse2 = Uri.parse("");
        EMPTY_URI = uriParse2;
        new WeakHashMap();
    }
}
