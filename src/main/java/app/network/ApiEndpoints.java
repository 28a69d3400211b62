package app.network;

/**
 * Static holder of endpoint URLs, all fixed once when the class loads (from the settings in
 * {@link ApiSettings}, so a setting changed later reaches only the URLs built by buildUrl).
 */
public abstract class ApiEndpoints {

	public static final String createBasketUrl;

	public static final String createBasketFromOrderUrl;

	public static final String createBasketFromFavoriteUrl;

	public static final String menuItemLabelsUrl;

	public static final String brandUrl;

	public static final String nearbyRestaurantsUrl;

	public static final String deliveringToUrl;

	public static final String localityAutocompleteUrl;

	static {
		// Every basket, brand and restaurant URL below shares the ordering service path.
		ApiScope service = ApiScope.ORDERING;
		createBasketUrl = buildUrl("baskets/create", service);
		createBasketFromOrderUrl = buildUrl("baskets/createfromorder", service);
		createBasketFromFavoriteUrl = buildUrl("baskets/createfromfave", service);
		menuItemLabelsUrl = buildUrl("menuitemlabels", service);
		brandUrl = buildUrl("brand", service);
		nearbyRestaurantsUrl = buildUrl("restaurants/nearby", service);
		deliveringToUrl = buildUrl("restaurants/deliveringto", service);
		// Built outside buildUrl, so it ignores the api host and service path.
		localityAutocompleteUrl = ApiSettings.localityAutocompleteUrl();
	}

	/**
	 * The host already ends in "/" and no separator is added here, so service.path must carry its
	 * own trailing slash.
	 */
	public static String buildUrl(String endpoint, ApiScope service) {
		return ApiSettings.baseUrl() + service.path + endpoint;
	}
}
