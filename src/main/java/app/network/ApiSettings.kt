package app.network

/**
 * The addresses of the servers the app's clients call. Each one is a setting: a system property
 * of that name, when set, replaces the built-in address (tests and the start point them at the
 * stand-in servers on this machine). The values are read when a URL is built.
 */
object ApiSettings {
    const val BASE_URL_PROPERTY = "app.api.baseUrl"
    const val LOCALITY_AUTOCOMPLETE_URL_PROPERTY = "app.api.localityAutocompleteUrl"

    const val DEFAULT_BASE_URL = "https://api.prod.example/"
    const val DEFAULT_LOCALITY_AUTOCOMPLETE_URL = "https://locality.test.example/locality/v1/search/autocomplete"

    /** The ordering API's base URL, always ending in "/" (the scope paths carry no leading "/"). */
    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)?.trim().takeUnless { it.isNullOrEmpty() }
            ?: return DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    fun localityAutocompleteUrl(): String =
        System.getProperty(LOCALITY_AUTOCOMPLETE_URL_PROPERTY)?.trim().takeUnless { it.isNullOrEmpty() }
            ?: DEFAULT_LOCALITY_AUTOCOMPLETE_URL
}
