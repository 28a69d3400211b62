// Stand-in for the payment SDK's API (the SDK is not served). It turns the card fields into a
// payment method that the order submit accepts: the fields are checked locally, a one-time token
// id is made, and only the last four digits, brand, expiry and postal code are kept. It never
// charges and sends no card data anywhere.
package com.selnonex.olopay.api

import android.content.Context
import com.selnonex.olopay.R
import com.selnonex.olopay.data.CardBrand
import com.selnonex.olopay.data.ICvvTokenParams
import com.selnonex.olopay.data.ICvvUpdateToken
import com.selnonex.olopay.data.IPaymentMethod
import com.selnonex.olopay.data.IPaymentMethodParams
import com.selnonex.olopay.data.OloPayEnvironment
import com.selnonex.olopay.data.PaymentMethod
import com.selnonex.olopay.exceptions.CardException
import com.selnonex.olopay.exceptions.OloPayException
import com.selnonex.olopay.internal.data.CardValidation
import com.selnonex.olopay.internal.data.CvvUpdateToken
import com.selnonex.olopay.internal.data.Storage
import com.stripe.android.PaymentConfiguration
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CvvToken

/**
 * The suspend createPaymentMethod throws a CardException naming the field CardValidation.check
 * reports. Each callback overload runs its suspend twin in a fresh IO-dispatcher scope and hands
 * the callback either the result or the caught OloPayException, on a background thread.
 * updatePublishableKey allows 5 seconds each to connect and to read, and treats a non-2xx answer
 * or any exception as no key. It stores the trimmed key for the current environment and then
 * configures it.
 */
class OloPayAPI : IOloPayAPI {

    @Throws(OloPayException::class)
    override suspend fun createPaymentMethod(context: Context, params: IPaymentMethodParams): IPaymentMethod {
        CardValidation.check(params)?.let { (field, type) ->
            throw CardException(type, "Invalid ${field.description}")
        }
        val number = CardValidation.digits(params.cardNumber)
        return PaymentMethod(
            id = "pm_" + UUID.randomUUID().toString().replace("-", ""),
            last4 = number.takeLast(4),
            cardType = CardBrand.fromNumber(number),
            expirationMonth = params.expirationMonth,
            expirationYear = CardValidation.fullYear(params.expirationYear),
            postalCode = params.postalCode.trim(),
            environment = IOloPayApiInitializer.environment,
        )
    }

    override fun createPaymentMethod(
        context: Context,
        params: IPaymentMethodParams,
        callback: ApiResultCallback<IPaymentMethod>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                callback.onResult(createPaymentMethod(context, params), null)
            } catch (e: OloPayException) {
                callback.onResult(null, e)
            }
        }
    }

    @Throws(OloPayException::class)
    override suspend fun createCvvUpdateToken(context: Context, params: ICvvTokenParams): ICvvUpdateToken {
        if (params.cvv.length !in 3..4 || !params.cvv.all { it.isDigit() }) {
            throw CardException(com.selnonex.olopay.data.CardErrorType.InvalidCvv, "Invalid cvv")
        }
        return CvvUpdateToken(
            CvvToken(
                "cvv_" + UUID.randomUUID().toString().replace("-", ""),
                IOloPayApiInitializer.environment == OloPayEnvironment.Production
            )
        )
    }

    override fun createCvvUpdateToken(
        context: Context,
        params: ICvvTokenParams,
        callback: ApiResultCallback<ICvvUpdateToken>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                callback.onResult(createCvvUpdateToken(context, params), null)
            } catch (e: OloPayException) {
                callback.onResult(null, e)
            }
        }
    }

    companion object {
        /**
         * Reads the publishable key for the current environment from the key URL the resources
         * name, caches it and configures it. A failed fetch leaves no key configured.
         */
        suspend fun updatePublishableKey(context: Context) = withContext(Dispatchers.IO) {
            val environment = IOloPayApiInitializer.environment
            val url = context.getString(IOloPayApiInitializer.getPublishableKeyResource())
            val key = try {
                (URL(url).openConnection() as HttpURLConnection).run {
                    connectTimeout = 5_000
                    readTimeout = 5_000
                    try {
                        if (responseCode in 200..299) inputStream.bufferedReader().readText().trim() else null
                    } finally {
                        disconnect()
                    }
                }
            } catch (e: Exception) {
                null
            }
            if (!key.isNullOrEmpty()) {
                Storage(context).setPublishableKey(environment, key)
                PaymentConfiguration.init(context, key)
            }
        }
    }
}
