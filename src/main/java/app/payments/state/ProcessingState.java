/*
 * Abstract Parcelable type with no members of its own; subclasses implement parceling.
 */
package app.payments.state;

import android.os.Parcelable;

public abstract class ProcessingState implements Parcelable {
}
