/*
 * Holds the state of a card edit form and turns it into UI state. formState keeps the chosen brand
 * and the expiry text, mapLatest builds a CardFormUiState from each value, and a coroutine started
 * in init passes every state to callback on the main dispatcher. onAction is where user events
 * enter: it changes formState through update, so each change is atomic, and it stores sheet
 * requests in pendingEvents. The billing field config is computed once, when the object is built,
 * and reused for every UI state.
 */
package app.compose

import app.brand.CardBrandIcons
import app.model.CardBrand
import app.model.core.BillingFieldsConfig
import app.paymentsheet.coroutines.CollectMode
import app.paymentsheet.coroutines.ContactInfo2
import app.uicore.ExpiryDateConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class CardFormViewModel(
    val config: EditCardPayload,
    val billingDetails: ContactInfo2,
    val cardDetails: CardConfig?,
    val isEnabled: Boolean,
    val coroutineScope: CoroutineScope,
    val validCallback: (CardBrand) -> Unit,
    val callback: (CardFormUiState) -> Unit,
) {
    /**
     * Null when cardDetails is null; in that case the brand and expiry actions change nothing, and
     * Validate leaves the state null.
     */
    val formState: MutableStateFlow<CardDetailsEntry?> =
        MutableStateFlow(
            if (cardDetails != null) {
                val complete = cardDetails.complete
                val month = config.expiryMonth
                val year = config.expiryYear
                val expiryText =
                    if (!complete && (month == null || month < 1 || month > 12 || year == null || year < 2000 || year > 2100)) {
                        // Masked date when the expiry cannot be edited and the stored one is invalid
                        "\u2022\u2022 / \u2022\u2022"
                    } else {
                        var yearText = "00"
                        val monthText =
                            if (month != null && month >= 1 && month <= 12) {
                                if (month < 10) "0$month" else month.toString()
                            } else {
                                "00"
                            }
                        if (year != null && year >= 2000 && year <= 2100) {
                            // The range check ensures four digits, so taking indices 2 to 4 keeps
                            // the last two; 2031 becomes "31".
                            yearText = year.toString().substring(2, 4)
                        }
                        monthText + yearText
                    }
                CardDetailsEntry(
                    cardBrandChoice = buildCardBrand(cardDetails),
                    expiryDate =
                        ExpiryDateState(
                            expiryText,
                            complete = complete,
                            filter = false,
                            config = ExpiryDateConfig(),
                        ),
                )
            } else {
                null
            },
        )

    val pendingEvents: MutableStateFlow<PendingSheet?> =
        MutableStateFlow(null)

    /**
     * Computed once; it is null only when no billing form is shown and no name, email or phone is
     * collected.
     */
    val billingFieldsConfig: BillingFieldsConfig? =
        run {
            // With no card details, only the collection mode decides whether the billing form is
            // shown.
            val showsBillingForm =
                (cardDetails?.complete ?: true) && billingDetails.collectionMode != CollectMode.Never
            val hasContactFields =
                billingDetails.collectsName || billingDetails.collectsEmail || billingDetails.collectsPhone
            if (!showsBillingForm && !hasContactFields) {
                null
            } else {
                val nameCollection =
                    when {
                        // When card details are present, the name field is placed outside the
                        // billing form; without them it sits inside it.
                        billingDetails.collectsName && cardDetails != null -> NameCollection.OutsideBillingDetailsForm
                        billingDetails.collectsName -> NameCollection.InBillingDetailsForm
                        else -> NameCollection.Disabled
                    }
                BillingFieldsConfig(
                    config.billingDetails,
                    billingDetails.collectionMode,
                    nameCollection,
                    billingDetails.collectsEmail,
                    billingDetails.collectsPhone,
                    billingDetails.allowedCountries,
                )
            }
        }

    /**
     * Starting eagerly with a first value built at once means uiState.value is already set before
     * anything is emitted, and onAction reads it when comparing brands.
     */
    val uiState: StateFlow<CardFormUiState> =
        formState
            .mapLatest { buildUiState(it, billingFieldsConfig) }
            .stateIn(
                coroutineScope,
                SharingStarted.Eagerly,
                buildUiState(formState.value, billingFieldsConfig),
            )

    init {
        // A StateFlow sends its current value first, so callback also receives the initial state;
        // collection lasts as long as coroutineScope.
        coroutineScope.launch(Dispatchers.Main) {
            uiState.collect { callback(it) }
        }
    }

    /**
     * Resolves the stored brand code and records whether this card's brand filter accepts that
     * brand.
     */
    fun buildCardBrand(cardDetails: CardConfig): CardBrandChoice {
        val cardBrandFilter = cardDetails.cardBrandFilter
        val brand = CardBrand.fromCode(config.brandCode)
        return CardBrandChoice(brand, cardBrandFilter.isAccepted(brand))
    }

    fun onAction(action: CardFormAction) {
        when (action) {
            is BrandChanged -> {
                val choice = action.choice
                if (cardDetails != null) {
                    // validCallback runs only when the choice differs from the brand shown now, so
                    // choosing the same brand again does not call it; formState is updated in both
                    // cases.
                    if (choice != uiState.value.cardDetails?.selectedBrand) {
                        validCallback(choice.brand)
                    }
                    formState.update { it?.copy(cardBrandChoice = choice) }
                }
            }
            is ExpiryDateChanged -> {
                val proposedValue = action.text
                if (cardDetails != null) {
                    formState.update { entry ->
                        if (entry != null) {
                            var expiryDate = entry.expiryDate
                            // The proposed text replaces the current text only when this check
                            // returns true; otherwise the entry is copied back with its old
                            // expiry.
                            if (com.bumptech.glide.d_2.l(expiryDate.config, expiryDate.text, proposedValue)) {
                                expiryDate = expiryDate.copy(text = proposedValue)
                            }
                            entry.copy(expiryDate = expiryDate)
                        } else {
                            null
                        }
                    }
                }
            }
            is SheetRequested -> {
                // Overwrites any earlier pending request with the new one.
                pendingEvents.value = PendingSheet(action.request)
            }
            is Validate -> {
                // Sets filter on the expiry state, then tells the billing controllers to show
                // errors; sectionController may be null and is skipped in that case.
                formState.update { it?.copy(expiryDate = it.expiryDate.copy(filter = true)) }
                val fieldsConfig = billingFieldsConfig
                if (fieldsConfig != null) {
                    fieldsConfig.sectionController?.showErrors(true)
                    fieldsConfig.elementController.showErrors(true)
                }
            }
        }
    }

    fun buildUiState(
        formState: CardDetailsEntry?,
        billingFieldsConfig: BillingFieldsConfig?,
    ): CardFormUiState {
        // An Unknown code counts as no brand, so the icon falls back to config.brand.
        var brand: CardBrand? = CardBrand.fromCode(config.brandCode)
        var details: CardDetailsUiState? = null
        if (brand == CardBrand.Unknown) {
            brand = null
        }
        val iconRes = CardBrandIcons.iconRes(brand ?: config.brand)
        val card = cardDetails
        // Card details appear in the UI state only when both cardDetails and a form entry exist;
        // otherwise the state carries only the payload, the icon and the billing config.
        if (card != null && formState != null) {
            val selectedBrand = formState.cardBrandChoice
            val brandChoiceEnabled = card.brandChoiceEnabled
            val cardBrandFilter = card.cardBrandFilter
            val networks = config.networks
            // Gives one choice per network code, each marked by whether the brand filter accepts
            // it; with no networks the list is empty.
            val choices =
                if (networks != null) {
                    networks.map { code ->
                        val networkBrand = CardBrand.fromCode(code)
                        CardBrandChoice(networkBrand, cardBrandFilter.isAccepted(networkBrand))
                    }
                } else {
                    emptyList()
                }
            details = CardDetailsUiState(selectedBrand, brandChoiceEnabled, choices, formState.expiryDate)
        }
        return CardFormUiState(config, iconRes, details, billingFieldsConfig)
    }
}
