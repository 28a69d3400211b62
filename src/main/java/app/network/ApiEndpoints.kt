package app.network

/**
 * Holder of endpoint URLs. Each one is built when it is read, from the settings in [ApiSettings],
 * so a base URL set after start-up (tests, the start) reaches every URL.
 */
object ApiEndpoints {

    // Every basket, brand and restaurant URL below shares the ordering service path.
    private val service = ApiScope.ORDERING

    val createBasketUrl: String get() = buildUrl("baskets/create", service)

    val createBasketFromOrderUrl: String get() = buildUrl("baskets/createfromorder", service)

    val createBasketFromFavoriteUrl: String get() = buildUrl("baskets/createfromfave", service)

    val menuItemLabelsUrl: String get() = buildUrl("menuitemlabels", service)

    val brandUrl: String get() = buildUrl("brand", service)

    val nearbyRestaurantsUrl: String get() = buildUrl("restaurants/nearby", service)

    val deliveringToUrl: String get() = buildUrl("restaurants/deliveringto", service)

    // Built outside buildUrl, so it ignores the api host and service path.
    val localityAutocompleteUrl: String get() = ApiSettings.localityAutocompleteUrl()

    /**
     * The host already ends in "/" and no separator is added here, so service.path must carry its
     * own trailing slash.
     */
    @JvmStatic
    fun buildUrl(endpoint: String, service: ApiScope): String = ApiSettings.baseUrl() + service.path + endpoint
}
