package com.mobile.potbelly.features.checkout.models

import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.billing.GiftCard
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.domain.order.model.payment.CardInfo

/** The order's details: the time wanted, and for a delivery its instructions and information. */
object OrderDetailsListeners {
    interface Listener {
        fun showChangeTimeSheet(basket: Basket, restaurant: Restaurant)
        fun showAddDeliveryInstructionsSheet(basket: Basket)
        fun showDeliveryInfo()
    }
}

/** A member's contact details for the order. */
object ContactInfoListeners {
    interface Listener {
        fun showEditContactInfoSheet(basket: Basket)
    }
}

/** A guest's contact details, and signing in instead. */
object GuestInfoListeners {
    interface Listener {
        fun updateContactInfo(firstName: String?, lastName: String?, emailAddress: String?, phoneNumber: String?)
        fun navigateToOnboarding()
    }
}

/** Paying: the card and the gift card. */
object PaymentInfoListeners {
    interface Listener {
        fun showSelectCardSheet(selectedCard: CardInfo?)
        fun showAddCreditCardSheet()
        fun showAddGiftCardSheet()
        fun onGiftCardSelected(accountBalance: GiftCard?)
        fun clearGiftCard()
    }
}

/** The summary: tip, promotion and placing the order. */
object OrderSummaryListeners {
    interface Listener {
        fun showCustomTipSheet(currentTip: Float)
        fun applyTip(tip: Float)
        fun onPromoClicked(basket: Basket)
        fun removeRewardOrCoupon(basket: Basket)
        fun onPlaceOrderClicked()
    }
}
