/*
 * Pairs each entry with a label to show and a default web address. Code picks an entry by its
 * constant and reads displayName and defaultUrl from it.
 */
package com.mobile.potbelly.compose.profile

enum class EntryConfigEnum(val displayName: String, val defaultUrl: String) {
    CATERING("Catering", "https://shop.example/catering"),
    PRIVACY_POLICY("Privacy Policy", "https://shop.example/privacy-policy"),
    GIFT_CARD("Gift Cards", "https://shop.example/gift-cards"),
    /**
     * Unlike the other entries, this address is on an external form host rather than shop.example.
     */
    DELETE_ACCOUNT("Delete Account", "https://privacyportal-eu-cdn.onetrust.com/dsarwebform/YOUR_ORGANIZATION_ID/YOUR_FORM_ID.html"),
    INVESTORS("Investors", "https://investors.shop.example"),
    FAQS("FAQS", "https://shop.example/faqs-online-ordering"),
    NUTRITION_INFO("Nutrition Info", "https://shop.example/nutrition-calculator"),
    PERKS_TERMS("Perks Terms of Use", "https://shop.example/terms-of-use"),
}
