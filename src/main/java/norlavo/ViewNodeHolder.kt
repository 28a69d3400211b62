/*
 * Pairs an Android view with its optional snapshot as a NodeSource.
 */
package norlavo

import android.view.View

internal class ViewNodeHolder(val view: View, val node: ViewSnapshot?) : NodeSource
