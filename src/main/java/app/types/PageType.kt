package app.types

import kotlinx.serialization.Serializable

/**
 * The kind of screen a dynamic-content page stands for; written by its name.
 */
@Serializable
enum class PageType {
    HOMEPAGE,
    CATEGORY,
    PRODUCT,
    CART,
    OTHER,
}
