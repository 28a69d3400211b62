/*
 * Immutable PaymentAction holding launcher arguments, a receives-in-process flag and a
 * ConfirmationType that may be null, with value-based equality over all three.
 */
package payments;

import app.payment.session.ConfirmationType;
import util.ObjectHashHelper;

public final class Launch implements PaymentAction {
    public final Object getLauncherArguments;
    public final boolean getReceivesResultInProcess;
    public final ConfirmationType deferredIntentConfirmationType;

    public Launch(Object obj, boolean z, ConfirmationType confirmationType) {
        this.getLauncherArguments = obj;
        this.getReceivesResultInProcess = z;
        this.deferredIntentConfirmationType = confirmationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Launch) {
                Launch launch = (Launch) obj;
                // Launcher arguments compare with equals and must be non-null here; the flag and
                // the confirmation type compare with ==, which also matches two null types.
                if (this.getLauncherArguments.equals(launch.getLauncherArguments) && this.getReceivesResultInProcess == launch.getReceivesResultInProcess && this.deferredIntentConfirmationType == launch.deferredIntentConfirmationType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the arguments' hash times 31 and folds in the flag through ObjectHashHelper;
        // a null launcher argument throws here.
        int _hashCode = ObjectHashHelper.hashWithBoolean(this.getLauncherArguments.hashCode() * 31, 31, this.getReceivesResultInProcess);
        ConfirmationType confirmationType = this.deferredIntentConfirmationType;
        // A null confirmation type adds 0, keeping hashCode consistent with equals for null types.
        return _hashCode + (confirmationType == null ? 0 : confirmationType.hashCode());
    }

    @Override
    public final String toString() {
        return "Launch(launcherArguments=" + this.getLauncherArguments + ", receivesResultInProcess=" + this.getReceivesResultInProcess + ", deferredIntentConfirmationType=" + this.deferredIntentConfirmationType + ")";
    }
}
