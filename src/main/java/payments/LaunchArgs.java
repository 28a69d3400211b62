/*
 * Parcelable type for launch arguments, declaring no members itself.
 */
package payments;

import android.os.Parcelable;

public interface LaunchArgs extends Parcelable {
}
