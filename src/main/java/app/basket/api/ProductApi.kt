/*
 * Fetches menu item labels and option groups over an injected Ktor client, wrapping each call in
 * runCatching so network or decoding errors come back as a failed Result instead of being thrown.
 * Product and option ids go into ordering-scoped paths, and the optional thumbSize flag is applied
 * to the URL through BooleanUrlParamSetter.
 */
package app.basket.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.network.ApiEndpoints
import app.network.ApiScope
import app.model.product.MenuItemLabelDto
import app.model.product.OptionGroupsDto

class ProductApi : ProductRepository, KoinComponent {
    /**
     * Resolved from Koin on first use, so a client must be registered before any fetch runs.
     */
    private val client: HttpClient by inject()

    override suspend fun fetchMenuItemLabel(): Result<MenuItemLabelDto> = runCatching {
        val response = client.get(ApiEndpoints.menuItemLabelsUrl)
        response.body<MenuItemLabelDto>()
    }

    override suspend fun fetchOptionGroups(optionId: Long, thumbSize: Boolean?): Result<OptionGroupsDto> = runCatching {
        // toULong reinterprets a negative id, so -1 appears in the path as 18446744073709551615.
        val response = client.get(ApiEndpoints.buildUrl("options/${optionId.toULong()}/nested", ApiScope.ORDERING)) {
            url(BooleanUrlParamSetter(thumbSize, 2))
        }
        response.body<OptionGroupsDto>()
    }

    override suspend fun fetchModifiers(
        productId: Long,
        thumbSize: Boolean?,
        isRetail: Boolean?
    ): Result<OptionGroupsDto> = runCatching {
        val response = client.get(ApiEndpoints.buildUrl("products/${productId.toULong()}/modifiers", ApiScope.ORDERING)) {
            // A null isRetail is passed on as false.
            headers { HeaderWriter.writeHeaders(this, isRetail == true) }
            url(BooleanUrlParamSetter(thumbSize, 1))
        }
        response.body<OptionGroupsDto>()
    }

    override suspend fun fetchProductOptions(
        productId: Long,
        thumbSize: Boolean?
    ): Result<OptionGroupsDto> = runCatching {
        val response = client.get(ApiEndpoints.buildUrl("products/${productId.toULong()}/options", ApiScope.ORDERING)) {
            url(BooleanUrlParamSetter(thumbSize, 3))
        }
        response.body<OptionGroupsDto>()
    }
}
