// Stand-in for the pickup SDK's customer manager (the SDK is not served). It keeps the customer the
// back end made (id, token, details) in shared preferences, so the customer survives a restart,
// and hands its token to the API client for the calls that need a signed-in customer.
package com.radiusnetworks.flybuy.sdk.manager

import android.content.Context
import com.google.gson.Gson
import com.radiusnetworks.flybuy.api.ApiGlobals
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.CustomerData
import com.radiusnetworks.flybuy.api.model.UpdateCustomerRequestData
import com.radiusnetworks.flybuy.sdk.SdkGlobals
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer
import com.radiusnetworks.flybuy.sdk.data.room.domain.toCustomer

class CustomerManager(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("flybuy_customer", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** The customer of this installation, or null before one is created. */
    var current: Customer? = prefs.getString(KEY, null)?.let { gson.fromJson(it, Customer::class.java) }
        ?.also { ApiGlobals.customerApiToken = it.apiToken }
        private set

    private fun save(customer: Customer?) {
        current = customer
        ApiGlobals.customerApiToken = customer?.apiToken ?: ""
        prefs.edit().putString(KEY, customer?.let(gson::toJson)).apply()
    }

    /** Creates the customer on the back end and keeps it (blocking; used by the managers). */
    internal fun createNow(info: CustomerInfo, termsOfService: Boolean, ageVerification: Boolean): Customer? {
        val data = FlyBuyApi.get(SdkGlobals.configOptions.appAuthId).createCustomer(
            CustomerData(
                name = info.name, phone = info.phone, carType = info.carType, carColor = info.carColor,
                licensePlate = info.licensePlate, termsOfService = termsOfService, ageVerification = ageVerification,
            )
        ).bodyOrThrow()?.data
        return data?.toCustomer()?.also(::save)
    }

    fun create(
        customerInfo: CustomerInfo,
        termsOfService: Boolean,
        ageVerification: Boolean,
        callback: ((Customer?, SdkError?) -> Unit)? = null,
    ) = runForCallback(callback) { createNow(customerInfo, termsOfService, ageVerification) }

    fun update(customerInfo: CustomerInfo, callback: ((Customer?, SdkError?) -> Unit)? = null) =
        runForCallback(callback) {
            val data = FlyBuyApi.get(SdkGlobals.configOptions.appAuthId).updateCustomer(
                UpdateCustomerRequestData(
                    customerInfo.name, customerInfo.phone, customerInfo.carType, customerInfo.carColor,
                    customerInfo.licensePlate,
                )
            ).bodyOrThrow()?.data
            data?.toCustomer()?.also(::save)
        }

    fun logout() = save(null)

    private companion object {
        const val KEY = "customer"
    }
}
