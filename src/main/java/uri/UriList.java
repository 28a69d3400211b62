/*
 * Wraps the ArrayList given at construction and exposes it as a public final field.
 */
package uri;

import java.util.ArrayList;

public final class UriList {
    public final ArrayList items;

    public UriList(ArrayList items) {
        this.items = items;
    }
}
