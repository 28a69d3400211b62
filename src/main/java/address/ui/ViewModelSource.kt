/*
 * Zero-argument supplier over the activity: kind 0 returns its ViewModelStore, and any other kind
 * returns its default CreationExtras.
 */
package address.ui

import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import kotlin.jvm.internal.Lambda

public class ViewModelSource(
    public val activity: AutocompleteActivity,
    public val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.getViewModelStore()
            else -> activity.getDefaultViewModelCreationExtras()
        }
    }
}
