/*
 * A mutable holder for one soft reference, whose referent the garbage collector may clear under
 * memory pressure. Because the field is volatile, a newly stored reference is visible to other
 * threads.
 */
package app.serialization;

import java.lang.ref.SoftReference;

public final class SoftReferenceHolder {
    public volatile SoftReference reference;
}
