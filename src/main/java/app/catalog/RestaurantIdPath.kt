package app.catalog

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/** The id as it stands in a URL path: its plain decimal digits, never an exponent form. */
fun RestaurantId.pathSegment(): String = toStringExpanded()
