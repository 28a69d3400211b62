package app.constraints

import androidx.work.impl.constraints.controllers.ConstraintController

/** Maps a constraint controller to its simple class name. */

object SimpleClassNameMapper  : (ConstraintController) -> String {
    override fun invoke(controller: ConstraintController): String {
        // Only the simple name is kept, so controllers with the same name in different packages
        // map to the same string.
        return controller::class.java.simpleName
    }
}
