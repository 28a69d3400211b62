/*
 * Builds the deferred callbacks that a form activity uses, with the integer type choosing one
 * body. Type 0 reads the launch arguments from the intent extras, and type 2 reads the arguments
 * the activity already holds and requires them to be present. Type 1 wraps a type-2 provider in a
 * FunctionAdapter, so those arguments are fetched only when the adapter runs. Any other type
 * handles the form's primary action. It defers to a registered callback if there is one. Otherwise
 * it pushes the current selection and then either finishes the activity with a FormResult or
 * launches a confirmation coroutine, depending on the form sheet action.
 */
package app.di3

import adapters.FunctionAdapter
import app.payments.coroutines.MultiCaseSuspendLambda
import app.payments.state.ActionHandler
import bundles.BundleReader
import com.stripe.android.paymentelement.embedded.form.FormActivity
import commonconfig.PlainConfig
import app.compose.support.ComposeSupportKt
import confirmation.ConfirmationRequest
import coroutines.CoroutineBuilders

/** Zero-argument function over a [FormActivity] whose body is chosen by [type]. */
class FormActivityProvider(
    val activity: FormActivity,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val intent = this.activity.getIntent()
                val extras = intent.getExtras()
                return if (extras != null) {
                    // Returns null instead of throwing when the intent has no extras at all.
                    BundleReader.getParcelableCompat(extras, "extra_activity_args", NameSelector::class.java)
                } else {
                    null
                }
            }
            // The wrapped provider uses this same activity, so the arguments are read when the
            // adapter is invoked, not now.
            1 -> return FunctionAdapter(FormActivityProvider(activity, 2), 9)
            2 -> {
                val args = activity.b.value as NameSelector?
                if (args == null) {
                    // Fails with IllegalArgumentException instead of returning null, so callers
                    // can treat the result as non-null.
                    throw IllegalArgumentException("Required value was null.")
                }
                return args
            }
            else -> {
                val it = activity.confirmationHelper
                val configuration = it.configuration
                val selectionHolder = it.selectionHolder
                val interactorFactoryRaw = it.callbackHolder.callback
                val result: FormResult?
                if (interactorFactoryRaw != null) {
                    // A registered callback takes over completely: the selection is not pushed and
                    // result stays null, so the activity is not finished here.
                    interactorFactoryRaw.invoke()
                    result = null
                } else {
                    val selectionHolder2 = selectionHolder.selection
                    val currentState = selectionHolder2.state
                    val latestState = selectionHolder2.state
                    // currentState and latestState come from the same property. The value is read
                    // here to push it, and read again below after update, so the result reflects
                    // whatever the update leaves.
                    val value = currentState.value as ActionHandler?
                    if (value != null) {
                        it.selectionUpdater.update(value)
                    }
                    // Ordinal 0 finishes the form with the selection, ordinal 1 tries to confirm
                    // while staying open, and any other ordinal throws.
                    when (configuration.formSheetAction.ordinal) {
                        0 -> {
                            // A null selection is allowed here and still leads to the activity
                            // being finished.
                            result = FormResult(latestState.value as ActionHandler?, false)
                        }
                        1 -> {
                            val metadata = it.paymentMethodMetadata
                            val action = latestState.value as ActionHandler?
                            val request: ConfirmationRequest?
                            if (action != null) {
                                // Copies the form configuration field by field, and the positions
                                // passed as null are not filled from it.
                                val commonConfiguration = PlainConfig(
                                    configuration.merchantDisplayName,
                                    configuration.customer,
                                    configuration.googlePay,
                                    configuration.link,
                                    configuration.defaultBillingDetails,
                                    configuration.shippingDetails,
                                    configuration.allowsDelayedPaymentMethods,
                                    configuration.allowsPaymentMethodsRequiringShippingAddress,
                                    configuration.billingDetailsCollectionConfiguration,
                                    configuration.preferredNetworks,
                                    configuration.allowsRemovalOfLastSavedPaymentMethod,
                                    configuration.paymentMethodOrder,
                                    configuration.externalPaymentMethods,
                                    configuration.cardBrandAcceptance,
                                    configuration.customPaymentMethods,
                                    null,
                                    null,
                                    null,
                                    configuration.extraParams,
                                    null,
                                    configuration.mandateTextShown,
                                )
                                val linkState = metadata.linkState
                                val option = ComposeSupportKt.toConfirmationOption(
                                    action,
                                    commonConfiguration,
                                    linkState?.configuration,
                                    metadata.cardBrandFilter,
                                )
                                // Example: a non-null selection whose conversion returns an option
                                // gives a request built from the intent, option, appearance,
                                // launch args and initialization mode. A null selection or a null
                                // option leaves request null, and nothing is launched.
                                request = if (option != null) {
                                    ConfirmationRequest(
                                        metadata.stripeIntent,
                                        option,
                                        configuration.appearance,
                                        it.launchArgs,
                                        metadata.initializationMode,
                                    )
                                } else {
                                    null
                                }
                            } else {
                                request = null
                            }
                            if (request != null) {
                                // The confirmation runs asynchronously in the helper's scope, and
                                // this method returns before it completes.
                                CoroutineBuilders.launch(
                                    it.coroutineScope,
                                    null,
                                    null,
                                    MultiCaseSuspendLambda(it, request, null, 20),
                                    3,
                                )
                            }
                            // This branch never finishes the activity itself, whatever happens to
                            // the request.
                            result = null
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                if (result != null) {
                    // Only the ordinal 0 path reaches here with a result; it is handed to the
                    // activity before finish is called.
                    this.activity.i(result)
                    this.activity.finish()
                }
                return Unit
            }
        }
    }
}
