/*
 * Holds constants for the web pages the app opens, covering policy, terms, catering, gift cards,
 * FAQ, nutrition, investor relations and the account deletion request form.
 */
package com.mobile.potbelly.compose.utils

object URLUtils {
    const val PRIVACY_POLICY = "https://restaurant.example/privacy-policy"
    const val TERMS_OF_USE = "https://restaurant.example/terms-of-use"
    const val CATERING = "https://restaurant.example/catering"
    const val GIFT_CARDS = "https://restaurant.example/gift-cards"
    const val FAQ = "https://restaurant.example/faqs-online-ordering"
    const val NUTRITION_INFORMATION = "https://restaurant.example/nutrition-calculator"
    const val INVESTORS = "https://investors.restaurant.example"
    const val DELETE_ACCOUNT = "https://privacyportal-eu-cdn.onetrust.com/dsarwebform/ONETRUST_TENANT_ID/ONETRUST_FORM_ID.html"
}
