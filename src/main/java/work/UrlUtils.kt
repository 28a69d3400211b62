package work

/**
 * An image or page address as the app loads it: over https, or empty when there is none.
 * "http://" becomes "https://" and a scheme-relative "//host/path" gets "https:".
 */
fun toHttpsUrl(url: String?): String = when {
    url.isNullOrBlank() -> ""
    url.startsWith("http://") -> "https://" + url.removePrefix("http://")
    url.startsWith("//") -> "https:$url"
    else -> url
}
