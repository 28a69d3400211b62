/*
 * Callback that receives a work spec together with its newly reported constraint state.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

public interface ConstraintsCallback {
    void onConstraintsChanged(WorkSpec workSpec, ConstraintState constraintState);
}
