/*
 * Lets one (Any?) -> Any? function stand in for many unrelated receivers. Each instance holds a
 * receiver and a caseIndex, and invoke casts both the receiver and its argument to the types that
 * case expects. It then forwards them to a member call, a state-flow update, a coroutine launch or
 * a navigation step. The superclass gets the arity, owner class, member name and JVM signature of
 * the bound member, and the two secondary constructors fill these in for the type resolver and
 * type preparator cases. Callers must pair each caseIndex with a receiver of the matching type.
 */
package address.ui

import androidx.lifecycle.viewModelScope
import buttons.ButtonState
import callbacks.CallbackStateHolder
import cardform.CardFormViewModel
import cardinput.CardDetails
import codec.JsonCodec
import com.amplitude.android.norlavo.a_2
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import consent.ConsentViewModel
import controllers.ScreenController
import events.ViewEvent
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.zip.Deflater
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapping.SelectionMapper
import names.ResultEvent
import navigation.Navigation
import org.json.JSONObject
import paymentmodel.AccountSelection
import paymentmodel.ConsentAction
import paymentmodel.PaymentDetails
import paymentmodel.PaymentSelection
import paymentmodel.SelectionDefaults
import payments.ButtonLabel
import payments.EventHandlingBlock
import reflection.ResultHandler
import replay.GetDisclaimersContinuation
import replay.GetRestaurantsWithinRadiusContinuation
import replay.ReplayEvent
import norlavo.NorlaVoDispatcher
import replay.UserDtoSerializer
import norlavo.WebViewManager
import results.CoroutineResults
import routes.AccountSelectionBlock
import routes.AccountViewModel
import routes.CardEntryRoute
import routes.RouteBuilder
import routes.WalletRoutes
import screens.ScreenState
import sheet.SheetAction
import sheet.SheetViewModel
import text.TextResources
import typemodel.TypeMarker
import typeresolver.ValueTypeResolver
import types.TypePreparator
import wallet.AddPaymentMethodOption
import wallet.BankOption
import wallet.CardOption
import wallet.FinancialConnectionsResultBlock
import wallet.PaymentDetailsBlock
import wallet.WalletViewModel

/**
 * Bound function reference; [caseIndex] selects which member of the bound receiver
 * [invoke] forwards its argument to.
 */
class ValueCollector(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : k_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * Binds a receiver with arity 1 and caseIndex 13, so invoke casts it to ValueTypeResolver and
     * calls getValueClassPropertyType.
     */
    constructor(receiver: Any?) : this(
        1,
        receiver,
        ValueTypeResolver::class.java,
        "getValueClassPropertyType",
        "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;",
        0,
        13,
    )

    /**
     * Binds a TypePreparator with arity 1 and caseIndex 19, the branch that calls prepareType; the
     * signature string gives that member's JVM descriptor.
     */
    constructor(preparator: TypePreparator) : this(
        1,
        preparator,
        TypePreparator::class.java,
        "prepareType",
        "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;",
        0,
        19,
    )

    /**
     * Chooses the branch by caseIndex. Inside each branch the receiver and p1 are cast to that
     * branch's types, so a receiver or argument of the wrong type throws ClassCastException
     * instead of being skipped.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Wraps the event in an EventHandlingBlock and launches it on the view model's scope,
            // so invoke returns at once and the work is cancelled when that view model is cleared.
            0 -> {
                val viewEvent = p1 as ViewEvent
                (receiver as AutocompleteViewModel).let { autocompleteViewModel ->
                    autocompleteViewModel.viewModelScope.launch(
                        block = EventHandlingBlock(autocompleteViewModel, viewEvent, null, 9)
                    )
                }
            }

            // Performs the same launch as case 0, with the same block index 9.
            1 -> {
                val viewEvent = p1 as ViewEvent
                (receiver as AutocompleteViewModel).let { autocompleteViewModel ->
                    autocompleteViewModel.viewModelScope.launch(
                        block = EventHandlingBlock(autocompleteViewModel, viewEvent, null, 9)
                    )
                }
            }

            // Returns whatever getProperties yields for the event; case 3 does the same with
            // getFunctions.
            2 -> {
                return (receiver as ResultHandler).getProperties(p1 as ResultEvent)
            }

            3 -> {
                return (receiver as ResultHandler).getFunctions(p1 as ResultEvent)
            }

            // Returns the parsed value; an argument that is not a String fails at the cast.
            4 -> {
                return JsonCodec.parse(p1 as String)
            }

            // Hands the whole list to the receiver's background queue method; case 9 makes the
            // same call.
            5 -> {
                (receiver as a_2).storeEventsForSessionInBackgroundQueue(p1 as List<ReplayEvent>)
            }

            // Serializes the event to JSON, tags it, deflates its UTF-8 bytes and returns the
            // compressed bytes re-encoded as text through the same mapper.
            6 -> {
                val event = p1 as ReplayEvent
                val jsonMapper = (receiver as GetRestaurantsWithinRadiusContinuation).jsonMapper
                val json = JSONObject(jsonMapper.toJson(event))
                // JSONObject.put replaces any existing "v" key, so the output always carries v1.
                json.put("v", "v1")
                val bytes = json.toString().toByteArray(Charset.forName("UTF-8"))
                // Deflate once into a buffer four times the input size and keep only the written bytes.
                val buffer = ByteArray(bytes.size * 4)
                val deflater = Deflater()
                deflater.setInput(bytes)
                // finish marks the input as complete, so a single deflate call can write the whole
                // compressed stream, end marker included.
                deflater.finish()
                val compressed = try {
                    // deflate returns the number of bytes it wrote; for a 250-byte payload the
                    // buffer is 1000 bytes, and if 120 are written, copyOfRange keeps indices 0 to
                    // 119.
                    buffer.copyOfRange(0, deflater.deflate(buffer))
                } finally {
                    // end frees the deflater's native memory even if deflate throws.
                    deflater.end()
                }
                // ISO-8859-1 maps each byte to exactly one char, so every compressed byte keeps
                // its value in the string handed to toJson.
                return jsonMapper.toJson(String(compressed, StandardCharsets.ISO_8859_1))
            }

            7 -> {
                // Delegates the conversion to the receiver's static accessor and returns its
                // result.
                return a_2.`_access$eventToJson`(receiver as a_2, p1 as ReplayEvent)
            }

            // Launches a block with the text on the receiver's own dispatcher and does not wait
            // for it; Unit is returned.
            8 -> {
                val text = p1 as String
                (receiver as UserDtoSerializer).let { userDtoSerializer ->
                    userDtoSerializer.launch(
                        userDtoSerializer.dispatcher,
                        block = androidx.lifecycle.r_2(userDtoSerializer, text, null, 28)
                    )
                }
            }

            9 -> {
                (receiver as a_2).storeEventsForSessionInBackgroundQueue(p1 as List<ReplayEvent>)
            }

            // Follows the same launch pattern as case 8, with this continuation as scope and
            // dispatcher owner.
            10 -> {
                val text = p1 as String
                (receiver as GetDisclaimersContinuation).let { disclaimersContinuation ->
                    disclaimersContinuation.launch(
                        disclaimersContinuation.dispatcher,
                        block = androidx.lifecycle.r_2(disclaimersContinuation, text, null, 28)
                    )
                }
            }

            // Wraps the event in a success result and passes it to the stored callback; the
            // callback's return value is dropped.
            11 -> (receiver as WebViewManager).let { webViewManager ->
                (webViewManager.callback as (Any?) -> Any?).invoke(CoroutineResults.success(p1 as ReplayEvent))
            }

            // Does the same as case 11 for this receiver's callback.
            12 -> (receiver as NorlaVoDispatcher).let { norlaVoDispatcher ->
                (norlaVoDispatcher.callback as (Any?) -> Any?).invoke(CoroutineResults.success(p1 as ReplayEvent))
            }

            // Reached through the first secondary constructor.
            13 -> {
                return (receiver as ValueTypeResolver).getValueClassPropertyType(p1 as ResultEvent)
            }

            // Rebuilds the card form state from the new details. Null details leave the selection
            // null and the primary button disabled. Non-null details are mapped with the
            // interactor's selection config, and the button is enabled only if that mapping yields
            // a selection.
            14 -> {
                val cardDetails = p1 as CardDetails?
                (receiver as CardFormViewModel).let { formViewModel ->
                    val interactor = formViewModel.interactor
                    val fallback = SelectionDefaults.fallback
                    var selection: PaymentSelection? = null
                    if (cardDetails != null) {
                        selection = SelectionMapper.toSelection(cardDetails, "card", interactor.selectionConfig)
                    }
                    // The interactor hears about every change, null included, before the form
                    // state is updated.
                    interactor.onValuesChanged(cardDetails, "card")
                    // MutableStateFlow.update applies the copy atomically, re-running the lambda
                    // if another writer changed the state in between.
                    formViewModel.state.update {
                        it.copy(
                            primaryButtonState = if (selection != null) ButtonState.Enabled else ButtonState.Disabled,
                            paymentSelection = selection
                        )
                    }
                }
            }

            // Forwards the action unchanged.
            15 -> {
                (receiver as SheetViewModel).onAction(p1 as SheetAction)
            }

            16 -> (receiver as SheetViewModel).let { sheetViewModel ->
                val string = p1 as String?
                if (string != null) {
                    sheetViewModel.formatter.value
                }
                return TextResources.fromString("")
            }

            // A null label is stored as given, replacing any earlier save button label.
            17 -> {
                val label = p1 as ButtonLabel?
                (receiver as ConsentViewModel).state.update {
                    it.copy(saveButtonLabel = label)
                }
            }

            // Replaces the stored consent action with the new one.
            18 -> {
                val consentAction = p1 as ConsentAction
                (receiver as ConsentViewModel).state.update {
                    it.copy(consentAction = consentAction)
                }
            }

            // Reached through the second secondary constructor.
            19 -> {
                return (receiver as TypePreparator).prepareType(p1 as TypeMarker)
            }

            // Launches selection handling on the account view model's scope; a null selection is
            // passed to the block as null.
            20 -> {
                val selection = p1 as AccountSelection?
                (receiver as AccountViewModel).let { accountViewModel ->
                    accountViewModel.viewModelScope.launch(
                        block = AccountSelectionBlock(accountViewModel, selection, null, 1)
                    )
                }
            }

            21 -> (receiver as WalletViewModel).let { vModel ->
                val ref = p1 as PaymentDetails
                // Comparison uses equals against the currently selected item. Picking a different
                // one clears the expiry date and CVC fields, so values typed for one entry do not
                // carry over; picking the same one keeps them.
                if (ref != vModel.uiState.value.selectedItem()) {
                    vModel.expiryDateController.updateText("")
                    vModel.cvcController.updateText("")
                }

                // The active status is reset to null; case 22 is the branch that sets it again.
                vModel.mutableUiState.update {
                    it.copy(
                        paymentAccountViewIdentifer = ref.id,
                        isPaymentAccountStatusActive = null
                    )
                }
            }

            22 -> {
                val isActive = p1 as Boolean
                (receiver as WalletViewModel).mutableUiState.update {
                    it.copy(isPaymentAccountStatusActive = isActive)
                }
            }

            // Records the pending id before launching, so the state shows it as pending while the
            // block runs.
            23 -> (receiver as WalletViewModel).let { vModel ->
                val paymentDetails = p1 as PaymentDetails
                vModel.mutableUiState.update {
                    it.copy(pendingPaymentDetailsId = paymentDetails.id)
                }
                vModel.viewModelScope.launch(block = PaymentDetailsBlock(vModel, paymentDetails, null))
            }

            // Builds the update route from the base route with three parameters: the details id,
            // is_billing_update_flow as the string "false", and a null billing_update_cvc, whose
            // rendering is left to RouteBuilder.
            24 -> {
                val paymentDetails = p1 as PaymentDetails
                (receiver as WalletViewModel).let { vModel ->
                    val navigator = vModel.navigator
                    val route = WalletRoutes.updatePaymentDetails
                    val id = paymentDetails.id
                    val baseRoute = route.baseRoute
                    Navigation.navigateTo(
                        navigator,
                        RouteBuilder.withParams(
                            baseRoute,
                            mapOf(
                                "payment_details" to id,
                                "is_billing_update_flow" to false.toString(),
                                "billing_update_cvc" to null
                            )
                        )
                    )
                }
            }

            // Acts like case 23, but builds the block with the details first and the view model
            // second.
            25 -> {
                val paymentDetails = p1 as PaymentDetails
                (receiver as WalletViewModel).let { viewModel ->
                    viewModel.mutableUiState.update {
                        it.copy(pendingPaymentDetailsId = paymentDetails.id)
                    }
                    viewModel.viewModelScope.launch(block = PaymentDetailsBlock(paymentDetails, viewModel, null))
                }
            }

            // A bank option starts account linking, the card singleton navigates to card entry,
            // and any other option throws NoWhenBranchMatchedException.
            26 -> {
                val option = p1 as AddPaymentMethodOption
                (receiver as WalletViewModel).let { viewModel ->
                    if (option is BankOption) {
                        viewModel.linkBankAccount()
                    } else {
                        if (option != CardOption.instance) {
                            throw NoWhenBranchMatchedException()
                        }
                        Navigation.navigateTo(viewModel.navigator, CardEntryRoute.instance.route())
                    }
                }
            }

            // Launches handling of the sheet result on the wallet view model's scope and returns
            // without waiting.
            27 -> {
                val result = p1 as FinancialConnectionsSheetResult
                (receiver as WalletViewModel).let { viewModel ->
                    viewModel.viewModelScope.launch(block = FinancialConnectionsResultBlock(result, viewModel, null))
                }
            }

            // The controller's callback receives the raw value, null included, before the store's
            // flow is changed.
            28 -> (receiver as CallbackStateHolder).let { controller ->
                (controller.callback as (Any?) -> Any?).invoke(p1)
                val store = controller.store
                // A null value restores the stored fallback; any other value clears the state.
                (store.c as MutableStateFlow<Any?>).value = if (p1 == null) store.b else null
            }

            else -> {
                (receiver as ScreenController).screenState.value = p1 as ScreenState
            }
        }

        // Returned by every branch without its own return, including the default branch that sets
        // a ScreenController's state; branches 2, 3, 4, 6, 7, 13, 16 and 19 return their own value
        // earlier.
        return Unit
    }
}
