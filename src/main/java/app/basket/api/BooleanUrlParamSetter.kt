/*
 * Appends one boolean query parameter to the first URLBuilder argument. The variant picks the
 * parameter name and how a null value is handled.
 */
package app.basket.api

import io.ktor.http.URLBuilder

class BooleanUrlParamSetter(
    val value: Boolean?,
    // Selects which query parameter is written
    val variant: Int
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(
        urlBuilder: URLBuilder,
        urlBuilder2: URLBuilder
    ) {
        val parameters = urlBuilder.parameters
        when (variant) {
            0 -> {
                // Requires a non-null value, because null throws here.
                parameters.append("checkupsell", value!!.toString())
            }

            1, 2, 3 -> {
                // A null value is written as the text "null".
                parameters.append("includeDisabled", value.toString())
            }

            else -> {
                // Null falls back to false here, so a null value writes "false".
                parameters.append(
                    "includedisabled",
                    (value ?: false).toString()
                )
            }
        }
    }
}
