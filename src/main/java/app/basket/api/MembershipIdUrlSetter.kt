/*
 * Depending on which constructor built it, either appends the membership id as a membershipId
 * query parameter or passes it, with a cast n argument, to ComposeContent.render.
 */
package app.basket.api

import io.ktor.http.URLBuilder
import app.navigation2.ComposeContent
import s1.n
import s1.z_2

class MembershipIdUrlSetter : Function2<Any?, Any?, Unit> {
    // 0 writes the URL parameter, 1 calls the composable
    val variant: Int
    val membershipId: Long

    constructor(membershipId: Long) {
        variant = 0
        this.membershipId = membershipId
    }

    /**
     * Only the presence of changed matters: its value is ignored and variant becomes 1.
     */
    constructor(membershipId: Long, changed: Int) {
        variant = 1
        this.membershipId = membershipId
    }

    override fun invoke(
        obj1: Any?,
        obj2: Any?
    ) {
        when (variant) {
            0 -> {
                val urlBuilder = obj1 as URLBuilder
                // The id is written as unsigned, so negative ids appear as large positive numbers.
                urlBuilder.parameters.append(
                    "membershipId",
                    membershipId.toULong().toString()
                )
            }
            else -> {
                val composer = obj1 as n
                ComposeContent.render(
                    membershipId,
                    composer,
                    z_2.K(1)
                )
            }
        }
    }
}
