package app.payload

import app.serializers.PageAttributesValueSerializer
import kotlinx.serialization.Serializable

/**
 * One entry of a page's data list: a string or a whole number, written as a bare string or int.
 */
@Serializable(with = PageAttributesValueSerializer::class)
sealed class PageAttribute
