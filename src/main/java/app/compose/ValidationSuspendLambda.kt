/*
 * Three-argument suspend lambda with two variants chosen by index. invoke copies the first two
 * arguments into a fresh instance and runs invokeSuspend, which never suspends and returns its
 * value directly. Index 0 compares a card entry and a billing entry with the session's saved card,
 * checks that the required fields are complete, and builds an hs.a_2 only when both checks allow
 * it. Any other index validates the first element of a pair against a registry and may rebuild a
 * ps.k_2 result with a selected value from an lq.j_2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ValidationSuspendLambda(
    val receiver: Any?,
    continuation: Continuation<Any?>?,
    val index: Int
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Copied from invoke's first and second arguments; the third argument is the continuation.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (index) {
        0 -> {
            val lambda = ValidationSuspendLambda(receiver, p3 as Continuation<Any?>, 0)
            lambda.firstArg = p1
            lambda.secondArg = p2
            lambda.invokeSuspend(Result.success(Unit))
        }

        else -> {
            val lambda = ValidationSuspendLambda(receiver, p3 as Continuation<Any?>, 1)
            lambda.firstArg = p1
            lambda.secondArg = p2
            lambda.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (index) {
            0 -> {
                result.throwOnFailure()
                // Either entry may be null; a null card entry skips the brand and expiry
                // comparison and the expiry check.
                val result = firstArg as CardDetailsEntry?
                val result2 = secondArg as BillingDetailsEntry?
                val session = receiver as CardEditSession
                val billingConfig = session.billingConfig
                val addressMode = billingConfig.d
                val card = session.card
                val brandSelection = session.brandSelection

                // Whether the entered card or billing data differs from the saved card
                val hasChanges = run {
                    // Brand and expiry count only when a brand selection and a card entry both
                    // exist; a differing brand returns true before the expiry is checked.
                    if (brandSelection != null && result != null) {
                        if (session.toBrandChoice(brandSelection) != result.brandChoice) {
                            return@run true
                        }
                        val expiryDate = result.expiryDate
                        // For a saved month 4 and an entered month 5 this is true; an unparseable
                        // entry gives a null month, which differs from any non-null saved month.
                        if (card.expiryMonth != expiryDate.month || card.expiryYear != expiryDate.year) {
                            return@run true
                        }
                    }
                    if (result2 != null) {
                        val saved = card.billingDetails
                        val values = result2.formValues
                        // Each contact field is compared only when its billingConfig check returns
                        // true: c for name, b for email and d for phone.
                        val nameChanged =
                            if (billingConfig.c()) BillingDetailsEntry.isChanged(saved?.c, values.name) else false
                        val emailChanged =
                            if (billingConfig.b()) BillingDetailsEntry.isChanged(saved?.b, values.email) else false
                        val phoneChanged =
                            if (billingConfig.d()) BillingDetailsEntry.isChanged(saved?.d, values.phone) else false
                        val contactChanged = nameChanged || emailChanged || phoneChanged
                        // Ordinal 0 compares postal code and country, 1 compares nothing, and 2
                        // compares all six address fields; any other ordinal throws.
                        val addressChanged = when (addressMode.ordinal) {
                            0 -> BillingDetailsEntry.isChanged(saved?.a?.e, values.postalCode) ||
                                BillingDetailsEntry.isChanged(saved?.a?.b, values.country)

                            1 -> false
                            2 -> BillingDetailsEntry.isChanged(saved?.a?.e, values.postalCode) ||
                                BillingDetailsEntry.isChanged(saved?.a?.b, values.country) ||
                                BillingDetailsEntry.isChanged(saved?.a?.c, values.line1) ||
                                BillingDetailsEntry.isChanged(saved?.a?.d, values.line2) ||
                                BillingDetailsEntry.isChanged(saved?.a?.a, values.city) ||
                                BillingDetailsEntry.isChanged(saved?.a?.f, values.state)

                            else -> throw NoWhenBranchMatchedException()
                        }
                        contactChanged || addressChanged
                    } else {
                        false
                    }
                }

                // Whether the entered expiry date and billing fields are complete
                val isValid = if (result == null || !result.expiryDate.enabled ||
                    result.expiryDate.month != null && result.expiryDate.year != null
                ) {
                    if (result2 != null) {
                        val values = result2.formValues
                        // A missing field counts as complete, so only a present value whose b is
                        // false makes the entry incomplete.
                        val nameComplete = if (billingConfig.c()) values.name?.b ?: true else true
                        val emailComplete = if (billingConfig.b()) values.email?.b ?: true else true
                        val phoneComplete = if (billingConfig.d()) values.phone?.b ?: true else true
                        val contactComplete = nameComplete && emailComplete && phoneComplete
                        val addressComplete = when (addressMode.ordinal) {
                            0 -> (values.country?.b ?: true) && (values.postalCode?.b ?: true)
                            1 -> true
                            // Ordinal 2 requires line1 and city but not line2, although the change
                            // check above compares line2.
                            2 -> (values.country?.b ?: true) &&
                                (values.state?.b ?: true) &&
                                (values.postalCode?.b ?: true) &&
                                (values.line1?.b ?: true) &&
                                (values.city?.b ?: true)

                            else -> throw NoWhenBranchMatchedException()
                        }
                        contactComplete && addressComplete
                    } else {
                        true
                    }
                } else {
                    false
                }

                // With requireChanges false, a valid but unchanged entry still gives a result;
                // with it true, the same entry gives null.
                if ((hasChanges || !session.requireChanges) && isValid) {
                    val brand = result?.brandChoice?.brand
                    val month = result?.expiryDate?.month
                    val year = result?.expiryDate?.year
                    // The address is built whenever billing form values exist, even if every one
                    // of its fields is null.
                    val address = result2?.formValues?.let { values ->
                        zq.c_2(
                            values.city?.a,
                            values.country?.a,
                            values.line1?.a,
                            values.line2?.a,
                            values.postalCode?.a,
                            values.state?.a
                        )
                    }
                    val email = result2?.formValues?.email?.a
                    val phone = result2?.formValues?.phone?.a
                    val name = result2?.formValues?.name?.a
                    val contactBlank = listOf(email, phone, name).all { it.isNullOrBlank() }
                    // billingDetails is null only when the address is null and email, phone and
                    // name are all null or blank.
                    val billingDetails = if (address != null || !contactBlank) {
                        zq.h5_2(address, email, name, phone)
                    } else {
                        null
                    }
                    hs.a_2(month, year, brand, billingDetails)
                } else {
                    null
                }
            }

            else -> {
                // The registry is read before the failure check, so a receiver of the wrong type
                // throws ClassCastException even on a failed result.
                val registry = (receiver as hs.d_2).d
                result.throwOnFailure()
                val result = firstArg as Pair<*, *>
                val result2 = secondArg as lq.j_2?
                val storedRestaurantPreview = result.first as ns.a_2?
                if (storedRestaurantPreview != null) {
                    // The pair's second element must be a String for which registry.r returns
                    // non-null; otherwise requireNotNull throws IllegalArgumentException.
                    val cost = requireNotNull(registry.r(result.second as String))
                    val validationResult = az.f_2.a0(storedRestaurantPreview, cost, registry)
                    // Results other than ps.k_2 are returned as they are; only a ps.k_2 can be
                    // replaced using result2.
                    if (validationResult !is ps.k_2) {
                        validationResult
                    } else if (result2 != null) {
                        val selected = result2.a
                        val confirmed = result2.i
                        var applies = false
                        // When result2.j is set, applies stays false and validationResult is
                        // returned unchanged.
                        if (!result2.j) {
                            val mode = result2.c
                            // A null mode maps to -1 and leaves applies false; a mapped value
                            // other than 1 or 2 throws.
                            val branch = if (mode == null) -1 else lq.i_2.`$SwitchMap$lq$c0_2`[mode.ordinal]
                            when (branch) {
                                -1 -> {}
                                1 -> if (selected != null) {
                                    applies = true
                                }

                                // With g set, both a selection and confirmation are needed;
                                // without g or f, confirmation alone decides; with f but not g, a
                                // selection is enough.
                                2 -> if (result2.g) {
                                    if (selected != null && confirmed) {
                                        applies = true
                                    }
                                } else if (!result2.f) {
                                    applies = confirmed
                                } else if (selected != null) {
                                    applies = true
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        // If applies is true with no selection, which happens when confirmation
                        // alone sets it, the result is null rather than validationResult.
                        if (applies) {
                            if (selected != null) {
                                // The result is rebuilt from validationResult's five fields, with
                                // selected added as the sixth argument.
                                ps.m(
                                    validationResult.a,
                                    validationResult.b,
                                    validationResult.c,
                                    validationResult.d,
                                    validationResult.e,
                                    selected
                                )
                            } else {
                                null
                            }
                        } else {
                            validationResult
                        }
                    } else {
                        validationResult
                    }
                } else {
                    null
                }
            }
        }
    }
}
