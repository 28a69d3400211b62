/*
 * Returns a value selected by the integer token fixed at construction, building a new result on
 * each invoke. Tokens 2 to 11, 23 and 24 wrap an element serializer in a ListSerializer. Token 26
 * gives the current epoch milliseconds and 27 a random UUID string. Token 28 gives a state holding
 * false. Any other unlisted token, including negatives, falls to the else branch.
 */
package app.bridge

import androidx.lifecycle.s1_2
import androidx.room.x_2

import app.serialization.ListSerializer
import app.serialization.StringSerializer

import cart.CartCustomFieldDtoSerializer
import cart.LoyaltyRatingDtoSerializer

import com.braze.configuration.BrazeConfig
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.configuration.RuntimeAppConfigurationProvider
import com.braze.ui.actions.UriAction
import com.mobile.potbelly.compose.securityjailbreack.emptyPreviewAction

import compose.ComposerUtils

import initializers.ViewModelInitializer

import loyalty.LoyaltyReviewRequestPayloadSerializer

import order.dto.CountryDtoSerializer
import order.dto.LoyaltyReceivedDtoSerializer
import order.dto.OrderChoiceDtoSerializer
import order.dto.OrderFeeDtoSerializer
import order.dto.OrderTippingDtoSerializer
import order.dto.OrderTotalDtoSerializer

import warnings.CodeWarningSerializer

import java.util.UUID

class ServiceFactory(@JvmField val token: Int) : () -> Any? {
    /**
     * The when is evaluated on every call, so tokens 26 and 27 give a different value each time
     * and nothing is cached.
     */
    override fun invoke(): Any? = when (token) {
        0 -> s1_2()
        1 -> {
            val builder = x_2(5)
            builder.b(ViewModelHandle::class, ViewModelInitializer(1))
            builder.d()
        }
        2 -> ListSerializer(CountryDtoSerializer)
        3 -> ListSerializer(OrderTotalDtoSerializer)
        4 -> ListSerializer(OrderChoiceDtoSerializer)
        5 -> ListSerializer(LoyaltyReviewRequestPayloadSerializer)
        6 -> ListSerializer(OrderFeeDtoSerializer)
        7 -> ListSerializer(OrderTippingDtoSerializer)
        8 -> ListSerializer(StringSerializer)
        9 -> ListSerializer(CartCustomFieldDtoSerializer)
        10 -> ListSerializer(LoyaltyReceivedDtoSerializer)
        11 -> ListSerializer(LoyaltyRatingDtoSerializer)
        12 -> BrazeConfig.Builder.d()
        13 -> BrazeConfig.Builder.e()
        14 -> BrazeConfigurationProvider.t()
        15 -> BrazeConfigurationProvider.o()
        16 -> BrazeConfigurationProvider.k()
        17 -> RuntimeAppConfigurationProvider.b()
        18 -> com.braze.configuration.e_2.b()
        19 -> UriAction.m()
        20 -> UriAction.h()
        21 -> UriAction.l()
        22 -> UriAction.b()
        23 -> ListSerializer(CodeWarningSerializer)
        24 -> ListSerializer(StringSerializer)
        25 -> emptyPreviewAction()
        26 -> System.currentTimeMillis()
        27 -> UUID.randomUUID().toString()
        28 -> ComposerUtils.stateOf(false)
        else -> ComposerUtils.stateOf("")
    }
}
