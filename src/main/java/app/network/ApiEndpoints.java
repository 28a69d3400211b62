package app.network;

import app.ui.ModifierUtils;

/**
 * Static holder of endpoint URLs, all fixed once when the class loads.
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
		JsonHeaders service = JsonHeaders.ORDERING;
		createBasketUrl = buildUrl("baskets/create", service);
		createBasketFromOrderUrl = buildUrl("baskets/createfromorder", service);
		createBasketFromFavoriteUrl = buildUrl("baskets/createfromfave", service);
		menuItemLabelsUrl = buildUrl("menuitemlabels", service);
		brandUrl = buildUrl("brand", service);
		nearbyRestaurantsUrl = buildUrl("restaurants/nearby", service);
		deliveringToUrl = buildUrl("restaurants/deliveringto", service);
		// Built outside buildUrl, so it ignores the api host and service path.
		localityAutocompleteUrl = "https://locality.test.example/locality/v1/search/autocomplete";
	}

	/**
	 * The host already ends in "/" and no separator is added here, so service.path must carry its
	 * own trailing slash.
	 */
	public static String buildUrl(String endpoint, JsonHeaders service) {
		return ModifierUtils.concatThree("https://api.prod.example/", service.path, endpoint);
	}
}
