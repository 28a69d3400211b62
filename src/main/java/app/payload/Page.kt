/*
 * Page carries a page type, a location, an attribute list, a nullable referrer and a mutable
 * locale. Its companion array gives PageSerializer lazily created serializers at indices 0 and 2,
 * and null at the rest.
 */
package app.payload

import app.types.PageType
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = PageSerializer::class)
data class Page(val type: PageType, val pageLocation: String, val data: List<PageAttribute>, val referrer: String?, var locale: String? = null) {
    companion object {
        val serializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { PageTypeSerializer },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PageAttribute.serializer()) },
            null, null)
    }
}
