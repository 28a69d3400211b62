/*
 * Describes the JSON body for submitting a basket with customer details and payment data,
 * serialized by Moshi through generated adapters. Each property's @Json name sets the lowercase
 * key it is written under, so renaming a Kotlin property does not change the payload. Nested types
 * describe name/value billing fields and the individual tenders of a split payment.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the five contact and user fields are required, and every payment field defaults to null.
 * One request can therefore carry either a single payment's fields or a billingAccounts list.
 */
@JsonClass(generateAdapter = true)
data class BasketSubmitRequest(
    @Json(name = "firstname")
    val firstName: String,
    @Json(name = "lastname")
    val lastName: String,
    @Json(name = "emailaddress")
    val emailAddress: String,
    @Json(name = "contactnumber")
    val contactNumber: String,
    @Json(name = "usertype")
    val userType: String,
    @Json(name = "authtoken")
    val authToken: String? = null,
    @Json(name = "billingmethod")
    val billingMethod: String? = null,
    @Json(name = "billingaccountid")
    val billingAccountId: Long? = null,
    @Json(name = "billingschemeid")
    val billingSchemeId: String? = null,
    @Json(name = "billingfields")
    val billingFields: List<BillingField>? = null,
    @Json(name = "cardnumber")
    val cardNumber: String? = null,
    val cvv: String? = null,
    val zip: String? = null,
    @Json(name = "expiryyear")
    val expiryYear: Int? = null,
    @Json(name = "expirymonth")
    val expiryMonth: Int? = null,
    @Json(name = "saveonfile")
    val saveOnFile: String? = null,
    @Json(name = "billingaccounts")
    val billingAccounts: List<SplitTenderPaymentType>? = null
) {
  /**
   * This name/value pair is used in billingFields both on the top-level request and inside each
   * split-tender entry.
   */
  @JsonClass(generateAdapter = true)
  data class BillingField(
      val name: String,
      val value: String
  )

  /**
   * Each entry is one tender in a split payment, where billingMethod, amount and tipPortion are
   * required. Its card and billing fields reuse the top-level wire names.
   */
  @JsonClass(generateAdapter = true)
  data class SplitTenderPaymentType(
      @Json(name = "billingmethod")
      val billingMethod: String,
      val amount: Float,
      @Json(name = "tipportion")
      val tipPortion: Float,
      @Json(name = "billingaccountid")
      val billingAccountId: Long? = null,
      @Json(name = "billingschemeid")
      val billingSchemeId: String? = null,
      @Json(name = "billingfields")
      val billingFields: List<BillingField>? = null,
      @Json(name = "cardnumber")
      val cardNumber: String? = null,
      val cvv: String? = null,
      val zip: String? = null,
      @Json(name = "expiryyear")
      val expiryYear: Int? = null,
      @Json(name = "expirymonth")
      val expiryMonth: Int? = null,
      @Json(name = "saveonfile")
      val saveOnFile: String? = null
  )
}
