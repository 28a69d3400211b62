/*
 * Builds or triggers edit-card behavior from one holder, with kind choosing the path. Kind 0 turns
 * the holder's payment method into an interactor. Kind 1 dispatches CloseAction, any other kind
 * dispatches ConfirmAction, and both of these return Unit. For kind 0, the card and Link branches
 * each pack display fields into an EditCardPayload and menu flags into EditCardOptions, then pass
 * them with the holder's scope, brands and onChange to holder.interactorFactory.create. The two
 * branches differ only in the requirement and the EditCardRefresh tag they pass.
 */
package app.compose

import app.model.LinkCard
import app.paymentsheet.coroutines.CardPaymentMethod
import app.paymentsheet.coroutines.LinkPaymentMethod
import app.paymentsheet.coroutines.PaymentRequirement
import app.paymentsheet.coroutines.PaymentRequirementType

class EditCardInteractorFactory(
    val holder: SourceType,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val brands = holder.brands
                val onChange = holder.onChange
                val paymentMethod = holder.paymentMethod
                val scope = holder.scope
                val interactorFactory = holder.interactorFactory
                val config = holder.config
                val method = paymentMethod.method
                // Only CardPaymentMethod and LinkPaymentMethod produce a result; any other method
                // type ends in IllegalArgumentException.
                when (method) {
                    is CardPaymentMethod -> {
                        val allowUpdate = holder.allowUpdate
                        val isEditable = paymentMethod.isEditable(allowUpdate)
                        val card = method.card
                        val billingDetails = method.billingDetails
                        val last4 = card.last4
                        val expiryMonth = card.expiryMonth
                        val expiryYear = card.expiryYear
                        val brand = card.brand
                        val displayBrand = card.displayBrand

                        val metadata = card.metadata

                        // Availability is read through card.metadata, so a card with no metadata
                        // passes null in that slot instead of failing.
                        val payload = EditCardPayload(
                            last4,
                            expiryMonth,
                            expiryYear,
                            brand,
                            displayBrand,
                            metadata?.available,
                            billingDetails,
                        )

                        // Both menu flags need isEditable. For example, with isEditable true and
                        // allowUpdate false, the remove menu depends on hasRemoveOption and brand
                        // updating stays hidden.
                        val showRemoveMenu = isEditable && paymentMethod.hasRemoveOption()
                        val showUpdateCardBrands = isEditable && allowUpdate

                        val options = EditCardOptions(config, showRemoveMenu, showUpdateCardBrands)
                        val removeMode = holder.removeMode

                        interactorFactory.create(
                            scope,
                            options,
                            payload,
                            PaymentRequirement(removeMode, brands),
                            onChange,
                            EditCardRefresh(holder, 2),
                        )
                    }

                    is LinkPaymentMethod -> {
                        val details = method.details
                        // A Link method is accepted only when its details are a LinkCard; other
                        // detail types throw.
                        if (details is LinkCard) {
                            // Only the four LinkCard fields are filled; display brand,
                            // availability and billing details are passed as null.
                            val payload = EditCardPayload(
                                details.last4,
                                details.expiryMonth,
                                details.expiryYear,
                                details.brand,
                                null,
                                null,
                                null,
                            )

                            // Both menus are forced off for Link cards, and the requirement uses
                            // PaymentRequirementType.Never instead of holder.removeMode.
                            val options = EditCardOptions(config, false, false)

                            interactorFactory.create(
                                scope,
                                options,
                                payload,
                                PaymentRequirement(PaymentRequirementType.Never, brands),
                                onChange,
                                EditCardRefresh(holder, 1),
                            )
                        } else {
                            throw IllegalArgumentException("Link payment method is not a card")
                        }
                    }

                    else -> {
                        throw IllegalArgumentException("Card or Link payment method required for creating EditCardDetailsInteractor")
                    }
                }
            }

            // Non-zero kinds ignore the payment method entirely and only dispatch an action.
            1 -> {
                holder.dispatch(CloseAction)
                Unit
            }

            else -> {
                holder.dispatch(ConfirmAction)
                Unit
            }
        }
    }
}
