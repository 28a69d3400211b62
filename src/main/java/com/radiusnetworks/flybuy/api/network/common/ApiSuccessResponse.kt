/*
 * Holds a successful response body together with the rel-to-URL pairs parsed from its Link header,
 * and derives the next page number from the "next" link for paginated requests.
 */
package com.radiusnetworks.flybuy.api.network.common

import androidx.annotation.Keep
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Success response with a non null body
 *
 * @param body object of type [T]
 * @param links map of link relations
 */
@Keep
data class ApiSuccessResponse<T>(
    override val code: Int,
    val body: T,
    val links: Map<String, String>
) : ApiResponse<T>(code) {

    /**
     * Parses the raw header once at construction, so the data class stores only the resulting map.
     */
    constructor(code: Int, body: T, linkHeader: String?) : this(code, body, parseLinks(linkHeader))

    val nextPage: Int?
            by lazy(mode = LazyThreadSafetyMode.NONE) {
                val link = links[NEXT_LINK]
                val pageMatcher = link?.let { PAGE_PATTERN.matcher(it) }
                try {
                    // Example: a next link of /m/v1/sites?page=3&per=20 yields 3; a missing link,
                    // no page parameter, or digits too large for Int yield null.
                    if (pageMatcher != null && pageMatcher.find() && pageMatcher.groupCount() == 1) {
                        val nextPageString = pageMatcher.group(1)
                        nextPageString?.toInt()
                    } else null
                } catch (e: NumberFormatException) {
                    null
                }
            }

    companion object {

        private const val NEXT_LINK = "next"
        private val LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"")
        private val PAGE_PATTERN: Pattern = Pattern.compile("\\bpage=(\\d+)")

        private fun parseLinks(linkHeader: String?): Map<String, String> =
            if (linkHeader != null) {
                val links = mutableMapOf<String, String>()
                val matcher: Matcher = LINK_PATTERN.matcher(linkHeader)
                // Example: </a?page=2>; rel="next", </a?page=9>; rel="last" gives next=/a?page=2
                // and last=/a?page=9; a repeated rel keeps the last URL seen.
                while (matcher.find()) {
                    if (matcher.groupCount() == 2) {
                        val url = matcher.group(1)
                        val rel = matcher.group(2)
                        if (url != null && rel != null) links[rel] = url
                    }
                }
                links
            } else {
                emptyMap()
            }
    }
}
