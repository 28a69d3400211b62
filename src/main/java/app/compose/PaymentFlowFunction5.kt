/*
 * Routes one five-argument call to one of five branches picked by a fixed case number. Each branch
 * casts the captured object and the five arguments to the types it expects, so a wrong type throws
 * ClassCastException. Case 0 builds the set-as-default screen state, case 1 orders the visible
 * form row controllers and sets their editing flag, and case 2 builds payment view-model state
 * through ViewModelStateFactory. Case 3 and every other number open an edit screen for a saved
 * payment method, one through a SourceType given to PaymentFlowSetup and the other through a
 * screen factory, and both return Unit.
 */
package app.compose

import flow.ComposeFlow
import forms.DefaultFacadeRowController
import forms.EditableRowController
import forms.FacadeRowController
import app.ui.screens.FieldRequirement
import forms.GroupState
import forms.ListRowController
import handoff.HandoffAction
import intents.SetupIntentCheck
import kotlin.jvm.functions.Function5
import link.LinkAccountInfo
import app.manage.GoToScreenAction
import manage.ManageCallback
import manage.ManageDependencies
import manage.ManageNavigator
import manage.ManageScreenFactory
import messages.LoyaltyLocation
import methods.AppInfoProvider
import methods.PaymentMetadata
import methods.PaymentMethodKind
import rules.FieldRules
import screens.PaymentFlowSetup
import screens.ScreenNavigator
import app.payments.state.GiftCardSelection
import selection.PaymentStepMode
import selection.SelectedGiftCard
import session.SavedSelection
import sheet.FormEngineResult
import sheet.ModalAction
import sheet.ModalUpdateAction
import sheet.ProcessorCallback
import sheet.ProcessorHolder
import sheet.SavedPaymentHolder
import sheet.UpdateParams
import viewstate.ViewModelStateFactory

/**
 * case is fixed for each instance and picks the branch; captured is the one object that branch
 * closes over, and its expected type depends on the branch (SourceType, GroupState,
 * ProcessorHolder, ComposeFlow or ManageDependencies).
 */
class PaymentFlowFunction5(
    private val case: Int,
    private val captured: Any?
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        // Any case value other than 0 to 3 falls into the ManageDependencies branch rather than
        // being rejected.
        return when (case) {
            0 -> {
                val sourceType = captured as SourceType
                val error = p1 as LoyaltyLocation?
                val status = p2 as PaymentStatus
                val setAsDefaultEnabled = p3 as Boolean
                // Save is enabled only while status is Idle and there is something to save:
                // hasPendingChanges=false with a non-null result and status Idle gives true, while
                // the same inputs with any other status give false; the checkbox is checked if the
                // method is already the default or setAsDefaultEnabled is true.
                val hasPendingChanges = p4 as Boolean
                val result = p5 as UpdateParams?
                SetAsDefaultState(
                    error = error,
                    status = status,
                    setAsDefaultCheckboxChecked = sourceType.isDefaultPaymentMethod || setAsDefaultEnabled,
                    isSaveButtonEnabled = (hasPendingChanges || result != null) && status == PaymentStatus.Idle
                )
            }
            1 -> {
                // Builds the ordered list of row controllers to show and sets every one of them to
                // the Boolean editing flag taken from p5.
                val groupState = captured as GroupState
                val externalErrors = p1 as String
                val fields = p2 as List<FacadeRowController>
                val p3Unit = p3 as Unit
                val p4Unit = p4 as Unit
                val p5Unit = p5 as Boolean

                val tappedFieldController = groupState.tappedFieldController
                val dependentState = groupState.dependentState
                val forceUpdate = groupState.forceUpdate
                val baseFieldControllers = groupState.baseFieldControllers
                val contactsRowController = groupState.contactsRowController
                // True when the contacts requirement is HIDDEN, and the contacts row is then
                // dropped from every list built below.
                val isDisplayingOptional = tappedFieldController.contactsRequirement() == FieldRequirement.HIDDEN
                // The starting list holds the contacts row unless it is hidden, the base fields
                // unless forceUpdate is set, and the trailing controller, with nulls dropped. It
                // is kept only when the tapped controller is an expanded
                // DefaultFacadeRowController, the one path that leaves out the p2 fields and keeps
                // the trailing controller.
                var baseOptional = listOfNotNull<FacadeRowController>(
                    contactsRowController.takeIf { !isDisplayingOptional },
                    baseFieldControllers.takeIf { !forceUpdate },
                    groupState.trailingController
                )
                // resultFields is the incoming fields followed by the contacts and base rows,
                // without the trailing controller.
                val resultFields = fields + listOfNotNull<FacadeRowController>(
                    contactsRowController.takeIf { !isDisplayingOptional },
                    baseFieldControllers.takeIf { !forceUpdate }
                )
                val isFacade = tappedFieldController is DefaultFacadeRowController
                if (isFacade) {
                    if (!FieldRules.isExpanded(
                            tappedFieldController as DefaultFacadeRowController,
                            externalErrors,
                            dependentState
                        )
                    ) {
                        baseOptional = resultFields
                    }
                } else if (tappedFieldController !is ListRowController) {
                    // A controller that is neither a facade nor a list row gets the same contents
                    // as resultFields, built again here.
                    baseOptional = fields + listOfNotNull<FacadeRowController>(
                        contactsRowController.takeIf { !isDisplayingOptional },
                        baseFieldControllers.takeIf { !forceUpdate }
                    )
                } else {
                    // List row controllers always use resultFields.
                    baseOptional = resultFields
                }
                // Expanded fields list the optional controllers first
                val requiresBillingInfo = if (isFacade) {
                    // The same expansion check as above decides the order; list rows also count as
                    // needing billing info, and other controllers never do.
                    FieldRules.isExpanded(
                        tappedFieldController as DefaultFacadeRowController,
                        externalErrors,
                        dependentState
                    )
                } else {
                    tappedFieldController is ListRowController
                }
                // Optional and secondary controllers are included only when the tapped controller
                // does not mark them HIDDEN.
                val optionalController =
                    if (tappedFieldController.optionalRequirement() != FieldRequirement.HIDDEN) groupState.optionalController else null
                val secondaryController =
                    if (tappedFieldController.secondaryRequirement() != FieldRequirement.HIDDEN) groupState.secondaryController else null
                // A ListRowController with both extras visible yields [optional, secondary,
                // fields..., contacts, base]; any other non-facade controller yields [fields...,
                // contacts, base, optional, secondary].
                val newFacadeFields = if (requiresBillingInfo) {
                    buildList<Any> {
                        optionalController?.let { add(it) }
                        secondaryController?.let { add(it) }
                        addAll(baseOptional)
                    }
                } else {
                    buildList<Any> {
                        addAll(baseOptional)
                        optionalController?.let { add(it) }
                        secondaryController?.let { add(it) }
                    }
                }

                // Every element must be an EditableRowController or the cast throws; all of them
                // get the same editing flag before the list is returned.
                newFacadeFields.forEach { field ->
                    (field as EditableRowController).setEditing(p5Unit)
                }
                newFacadeFields
            }
            2 -> {
                // Builds the view-model state from the holder's current metadata, its wallet types
                // and the five arguments; both checks below cast the wallet types value to
                // List<PaymentMethodKind>.
                val processorHolder = captured as ProcessorHolder
                val previousState = processorHolder.walletTypes
                val hasPaymentMethodSaved = p1 as Boolean?
                val username = p2 as String?
                val isProcessorPaymentMethodSaved = p3 as Boolean
                val giftCardSelection = p4 as GiftCardSelection?
                val linkAccountInfo = p5 as LinkAccountInfo

                val permission = processorHolder.stateHolder.current.metadata
                val userData = permission.linkState
                val config = userData?.configuration
                val hasBillingContactInfo = giftCardSelection is SelectedGiftCard && giftCardSelection.billingContact != null
                // A null hasPaymentMethodSaved counts as false, so Link is enabled only when it is
                // explicitly true and Link is among the wallet types.
                val isLinkEnabled = hasPaymentMethodSaved == true && (previousState.value as List<PaymentMethodKind>).contains(PaymentMethodKind.Link)
                // Google Pay is offered only when the metadata reports it ready and GooglePay is
                // among the wallet types.
                val isProcessorDetailsValid = permission.isGooglePayReady && (previousState.value as List<PaymentMethodKind>).contains(PaymentMethodKind.GooglePay)
                val sections = permission.paymentMethodTypes()
                val currentFlow = PaymentStepMode.Pay
                // Cancellable exactly when the intent is a SetupIntentCheck.
                val isCancellable = permission.intent is SetupIntentCheck
                // With exactly one payment method type and no saved methods, the default kinds are
                // used; any other case, such as two types or one saved method, yields only Link.
                val processorPaymentMethod = if (permission.paymentMethodTypes().size == 1 && (processorHolder.customerState.savedMethods.provider.invoke() as List<*>).isEmpty()) {
                    PaymentMethodKind.defaultKinds
                } else {
                    listOf(PaymentMethodKind.Link)
                }
                val mappedPaymentMethod = linkAccountInfo.account?.paymentDetails
                // The arguments are positional, so their order must match
                // ViewModelStateFactory.create; the last flag needs a non-null Link configuration
                // that allows saving and no billing contact on a selected gift card.
                ViewModelStateFactory.create(
                    isLinkEnabled,
                    username,
                    isProcessorDetailsValid,
                    currentFlow,
                    isProcessorPaymentMethodSaved,
                    sections,
                    null,
                    ProcessorCallback(processorHolder, 1),
                    ProcessorCallback(processorHolder, 2),
                    isCancellable,
                    processorPaymentMethod,
                    mappedPaymentMethod,
                    config != null && config.allowsSave && !hasBillingContactInfo
                )
            }
            3 -> {
                // Opens the update screen for a saved payment method unless its brandChoice equals
                // FormEngineResult, in which case nothing happens; the result is Unit either way.
                val manageScreen = captured as ComposeFlow
                val items = manageScreen.paymentMethodMetadata
                val paymentMethod = p1 as SavedPaymentHolder
                val isEnabled = p2 as Boolean
                val handlePaymentMethodDeletion = p3 as Function1<Any?, Any?>
                val updatePaymentMethod = p4 as Function2<Any?, Any?, Any?>
                val setupDefaultPaymentMethod = p5 as Function2<Any?, Any?, Any?>

                if (paymentMethod.brandChoice != FormEngineResult) {
                    val manageViewModel = manageScreen.config
                    val mappedPaymentMethod = manageScreen.selectionState
                    // Throws IllegalArgumentException when no payment metadata has been loaded,
                    // before any navigation takes place.
                    val profile = requireNotNull(items.value) as PaymentMetadata
                    val state = profile.intent.isCancellable()
                    val profileData = items.value as PaymentMetadata?
                    val paymentMethodKind = manageScreen.navigator
                    val setAsDefaultEnabled = mappedPaymentMethod.setAsDefaultFeature.isEnabled.invoke() as Boolean
                    val appInfo = AppInfoProvider(manageViewModel.appDetails)
                    val brandConfig = manageViewModel.brandConfig
                    val choiceMode = brandConfig.choiceMode
                    val paymentMethods = brandConfig.allowedBrands()
                    // Setting a default is allowed only when the customer info explicitly reports
                    // canSetDefault as true; missing metadata or customer info gives false.
                    val isMuxLegacySavedPaymentMethodsOperationsV2FeatureEnabled =
                        profileData?.customerInfo?.canSetDefault == true
                    val pageData = mappedPaymentMethod.defaultSelection.state.value as SavedSelection?
                    val defaultPaymentMethodId = pageData?.paymentMethodId
                    val paymentMethodId = paymentMethod.paymentMethod.id
                    // True only when the method has a non-null id equal to the id of the current
                    // default selection; a null selection or a null id gives false.
                    val isNewPaymentMethodAddedViaProfile =
                        paymentMethodId != null && paymentMethodId == defaultPaymentMethodId
                    // Null when any link in the chain is missing; otherwise the label is built
                    // from the merchant name.
                    val linuxPath = profileData?.customerInfo?.removalInfo?.labelFactory?.create(profileData.merchantName)

                    // Wraps a reference to the navigator's pop() so the new screen can close
                    // itself.
                    val paymentSuccess = ScreenPopAction(
                        0,
                        paymentMethodKind,
                        ScreenNavigator::class.java,
                        "pop",
                        "pop()V",
                        0,
                        12
                    )
                    // The deletion, update and set-default handlers from the arguments are wrapped
                    // and passed to SourceType in the order its constructor expects.
                    val paymentCancelled = ModalAction(
                        handlePaymentMethodDeletion,
                        null,
                        0
                    )
                    val paymentSetDefault = ModalUpdateAction(updatePaymentMethod, null)
                    val paymentManageError = HandoffAction(manageScreen, 5)

                    val sourceType = SourceType(
                        state,
                        isEnabled,
                        paymentMethod,
                        appInfo,
                        choiceMode,
                        paymentMethods,
                        setAsDefaultEnabled,
                        linuxPath,
                        isNewPaymentMethodAddedViaProfile,
                        isMuxLegacySavedPaymentMethodsOperationsV2FeatureEnabled,
                        paymentCancelled,
                        paymentSetDefault,
                        setupDefaultPaymentMethod,
                        paymentManageError,
                        paymentSuccess
                    )

                    // navigateTo runs only after SourceType is fully built, so the screen gets
                    // every callback at once.
                    paymentMethodKind.navigateTo(PaymentFlowSetup(sourceType))
                }
                Unit
            }
            else -> {
                // Takes the same inputs and applies the same brandChoice guard as case 3, but gets
                // the navigator and screen factory from providers on each call and builds the
                // screen from the saved method.
                val manageDependencies = captured as ManageDependencies
                val paymentMethod = p1 as SavedPaymentHolder
                val isEnabled = p2 as Boolean
                val handlePaymentMethodDeletion = p3 as Function1<Any?, Any?>
                val updatePaymentMethod = p4 as Function2<Any?, Any?, Any?>
                val setupDefaultPaymentMethod = p5 as Function2<Any?, Any?, Any?>

                if (paymentMethod.brandChoice != FormEngineResult) {
                    // Both provider results are cast, so a provider that returns another type
                    // throws ClassCastException.
                    val manageViewModel = manageDependencies.navigatorProvider.get() as ManageNavigator
                    val manageFragmentFactory = manageDependencies.factoryProvider.get() as ManageScreenFactory
                    val fragment = manageFragmentFactory.create(paymentMethod)

                    val manageCallback = ManageCallback(fragment)

                    manageViewModel.navigateTo(GoToScreenAction(manageCallback))
                }
                Unit
            }
        }
    }
}
