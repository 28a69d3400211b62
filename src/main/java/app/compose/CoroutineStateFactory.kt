/*
 * Creates the card form view model from the given scope, config, edit payload, billing details and
 * callbacks.
 */
package app.compose

import app.coroutines.ManagedScope
import app.paymentsheet.coroutines.ContactInfo2

object CoroutineStateFactory : CardFormViewModelFactory {
    override fun create(
        coroutineScope: ManagedScope,
        config: CardFormConfig,
        cardEditContext: EditCardPayload,
        billingDetails: ContactInfo2,
        lastUsedBrand: (LastUsedBrand?) -> Unit,
        onFilteredBrandsUpdated: (List<Brand>) -> Unit
    ): CardFormViewModel {
        // locked is always true, whatever config holds; every other argument passes straight
        // through.
        return CardFormViewModel(
            cardEditContext,
            billingDetails,
            config,
            locked = true,
            coroutineScope,
            lastUsedBrand,
            onFilteredBrandsUpdated
        )
    }
}
