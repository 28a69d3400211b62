/*
 * Holds the optional parts of a request context, each defaulting to null, and serializes through
 * ContextSerializer. The mask-taking constructor rebuilds an instance from decoded values. The
 * companion keeps the collection serializers that ContextSerializer fetches by element index.
 */
package app.payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import app.platform.DYPlatform
import choose.payload.Branch
import kotlin.LazyThreadSafetyMode

/**
 * Because every default is null, a non-null property is exactly one that differs from its default,
 * which is the test ContextSerializer uses to decide what to write.
 */
@Serializable(with = ContextSerializer::class)
public data class Context(
    public val page: Page? = null,
    public val device: Device? = null,
    public val branch: Branch? = null,
    public val channel: DYPlatform? = null,
    public val cart: List<Product>? = null,
    public val pageAttributes: Map<String, Set<String>>? = null,
    public val listedItems: List<PayloadProductSection>? = null,
) {
    // Used when decoding: an element whose bit is missing from seenMask keeps its default.
    public constructor(
        seenMask: Int,
        page: Page?,
        device: Device?,
        branch: Branch?,
        channel: DYPlatform?,
        cart: List<Product>?,
        pageAttributes: Map<String, Set<String>>?,
        listedItems: List<PayloadProductSection>?,
    ) : this(
        if ((seenMask and 1) == 0) null else page,
        if ((seenMask and 2) == 0) null else device,
        if ((seenMask and 4) == 0) null else branch,
        if ((seenMask and 8) == 0) null else channel,
        if ((seenMask and 0x10) == 0) null else cart,
        if ((seenMask and 0x20) == 0) null else pageAttributes,
        if ((seenMask and 0x40) == 0) null else listedItems,
    )

    public companion object {
        // Serializers of the collection elements, indexed like the descriptor, created on first use.
        internal val lazySerializers = arrayOfNulls<Lazy<KSerializer<*>>?>(7).apply {
            // Only slots 4, 5 and 6 are filled and the rest stay null, so ContextSerializer may
            // dereference just these three with !!. PUBLICATION mode lets concurrent first reads
            // each build a serializer, while all of them end up using the one stored first.
            this[4] = lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(Product.serializer())
            }
            this[5] = lazy(LazyThreadSafetyMode.PUBLICATION) {
                MapSerializer(String.serializer(), SetSerializer(String.serializer()))
            }
            this[6] = lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(PayloadProductSection.serializer())
            }
        }
    }
}
