/*
 * Builds a no-argument callback that ends the activity. Any kind other than 0 finishes without
 * setting a result.
 */
package app.compose

import android.content.Intent

import com.stripe.android.paymentsheet.ui.SepaMandateActivity

/**
 * Closes [activity]; kind 0 first reports the mandate result as RESULT_OK.
 */
class SepaMandateFinisher(
    val activity: SepaMandateActivity,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.setResult(
                -1,
                Intent().putExtra(
                    "extra_activity_result",
                    SepaMandateResult,
                )
            )

            else -> Unit
        }
        // The result is set first, so it is in place when the activity finishes.
        activity.finish()
    }
}
