/*
 * Zero-argument callable that switches on kind: 0 reads the ContractArgs extra from the activity's
 * launch intent (null when absent), 1 wraps the ContractArgs read from b in a ViewModelFactory,
 * and any other kind casts c to AutocompleteViewModel and calls its onBackPressed.
 */
package address.ui

import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import address.ui.ViewModelFactory
import holders.ValueHolder

public class AutocompleteInvoker(
    public val activity: AutocompleteActivity,
    public val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val intent = activity.getIntent()
                intent.getParcelableExtra<ContractArgs>("com.stripe.android.paymentsheet.addresselement.AutocompleteContract.extra_args")
            }
            1 -> {
                // A null value stops here with IllegalArgumentException rather than building a
                // factory without arguments.
                val consoleArgs = activity.b.value as ContractArgs?
                    ?: throw IllegalArgumentException("Required value was null.")
                ViewModelFactory(ValueHolder(consoleArgs, 14), 5)
            }
            else -> {
                (activity.c.value as AutocompleteViewModel).onBackPressed()
                Unit
            }
        }
    }
}
