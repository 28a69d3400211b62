/*
 * Dispatches on contextindex. Index 0 appends authtoken and membershipId query parameters to a
 * URLBuilder. Other indexes cast the first argument to n and pass contextfrom and contextto on to
 * b_2.l or i_2.a.
 */
package app.basket.api

import io.ktor.http.URLBuilder
import app.payments.coroutines.f0_2
import p1.i_2
import s1.n
import s1.z_2
import s3.t0_2
import z00.b_2

class ContextUrlAction(
    val contextfrom: Any?,
    val contextto: Long,
    changed: Int,
    // Selects the URL parameters (0) or one of the composable calls
    val contextindex: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Builds the URL-parameter case, with both changed and contextindex set to 0.
     */
    constructor(contextfrom: String, contextto: Long) : this(contextfrom, contextto, 0, 0)

    override fun invoke(
        obj1: Any?,
        obj2: Any?
    ) {
        val contextindex: Int = this.contextindex
        val contextto: Long = this.contextto
        val contextfrom: Any? = this.contextfrom

        when (contextindex) {
            0 -> {
                val authToken = contextfrom as String
                val urlBuilder: URLBuilder = obj1 as URLBuilder
                urlBuilder.parameters.append("authtoken", authToken)
                // toULong reinterprets the bits, so a negative Long such as -1 is written as
                // 18446744073709551615.
                urlBuilder.parameters.append(
                    "membershipId",
                    contextto.toULong().toString()
                )
            }

            1 -> {
                val style = contextfrom as t0_2
                val composer = obj1 as n
                val i2 = z_2.K(1)
                b_2.l(style, contextto, composer, i2)
            }

            else -> {
                // Any index other than 0 or 1 lands here.
                val content = contextfrom as f0_2
                val composer = obj1 as n
                val i2 = z_2.K(1)
                i_2.a(content, contextto, composer, i2)
            }
        }
    }
}
