/*
 * Writes and reads a Context as a structure of seven optional, nullable elements, from page
 * through listedItems, each passed to its own serializer. cart, pageAttributes and listedItems use
 * the serializers held in Context.lazySerializers at the same index, cast from KSerializer<*> to
 * their concrete types. Encoding skips any null element unless the format asks for defaults.
 * Decoding accepts elements in any order and collects one bit per element. It passes those bits to
 * Context's mask-taking constructor.
 */
package app.payload

import app.platform.DYPlatform
import app.serializers.ChannelSerializer
import choose.payload.Branch
import choose.payload.BranchSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ContextSerializer : GeneratedSerializer<Context> {
    /**
     * Element order fixes the indices used throughout this serializer and the slots in
     * Context.lazySerializers, so reordering here means reordering those slots too. Every element
     * is flagged optional, so input may omit any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dynamicyield.sdk.wrapper.core.models.common.payload.Context",
        this, 7,
    ).apply {
        addElement("page", true)
        addElement("device", true)
        addElement("branch", true)
        addElement("channel", true)
        addElement("cart", true)
        addElement("pageAttributes", true)
        addElement("listedItems", true)
    }

    /**
     * The suppression covers the casts of the lazy serializers, which are stored untyped; each
     * cast holds only if the serializer placed at that index in Context has the matching type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: Context,
    ) = encoder.encodeStructure(
        descriptor,
    ) {
        // A null element is written only when the format requests defaults, and then it is written
        // as an explicit null through the nullable encode call.
        if (shouldEncodeElementDefault(descriptor, 0) || value.page != null) {
            encodeNullableSerializableElement(descriptor, 0, PageSerializer, value.page)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.device != null) {
            encodeNullableSerializableElement(descriptor, 1, DeviceSerializer, value.device)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.branch != null) {
            encodeNullableSerializableElement(descriptor, 2, BranchSerializer, value.branch)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.channel != null) {
            encodeNullableSerializableElement(descriptor, 3, ChannelSerializer, value.channel)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.cart != null) {
            // Reading .value builds the list serializer on first use and reuses it afterwards.
            encodeNullableSerializableElement(
                descriptor, 4,
                Context.lazySerializers[4]!!.value as KSerializer<List<Product>>, value.cart,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.pageAttributes != null) {
            encodeNullableSerializableElement(
                descriptor, 5,
                Context.lazySerializers[5]!!.value as KSerializer<Map<String, Set<String>>>, value.pageAttributes,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.listedItems != null) {
            encodeNullableSerializableElement(
                descriptor, 6,
                Context.lazySerializers[6]!!.value as KSerializer<List<PayloadProductSection>>, value.listedItems,
            )
        }
    }

    /**
     * Element serializers come in descriptor order, each made nullable because every Context
     * property is nullable; calling this forces all three lazy serializers to be built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PageSerializer.nullable,
        DeviceSerializer.nullable,
        BranchSerializer.nullable,
        ChannelSerializer.nullable,
        (Context.lazySerializers[4]!!.value as KSerializer<List<Product>>).nullable,
        (Context.lazySerializers[5]!!.value as KSerializer<Map<String, Set<String>>>).nullable,
        (Context.lazySerializers[6]!!.value as KSerializer<List<PayloadProductSection>>).nullable,
    )

    /**
     * Decoding runs beginStructure, then the index loop, then endStructure. Each decoded element
     * sets bit 1 shl index, so input holding only device and cart gives 2 or 16 = 18, and the
     * constructor keeps exactly those two.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Context {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var seenMask = 0
        var page: Page? = null
        var device: Device? = null
        var branch: Branch? = null
        var channel: DYPlatform? = null
        var cart: List<Product>? = null
        var pageAttributes: Map<String, Set<String>>? = null
        var listedItems: List<PayloadProductSection>? = null
        loop@ while (true) {
            // A returned -1 ends the loop; any other index outside 0 to 6 throws
            // UnknownFieldException.
            val i = c.decodeElementIndex(desc)
            when (i) {
                -1 -> break@loop /* eof */
                0 -> {
                    // Each call receives the value already held, so if an element appears twice,
                    // the second read gets the first result as its previous value.
                    page = c.decodeNullableSerializableElement(desc, 0, PageSerializer, page)
                    seenMask = seenMask or 1
                }
                1 -> {
                    device = c.decodeNullableSerializableElement(desc, 1, DeviceSerializer, device)
                    seenMask = seenMask or 2
                }
                2 -> {
                    branch = c.decodeNullableSerializableElement(desc, 2, BranchSerializer, branch)
                    seenMask = seenMask or 4
                }
                3 -> {
                    channel = c.decodeNullableSerializableElement(desc, 3, ChannelSerializer, channel)
                    seenMask = seenMask or 8
                }
                4 -> {
                    cart = c.decodeNullableSerializableElement(
                        desc, 4,
                        Context.lazySerializers[4]!!.value as KSerializer<List<Product>>, cart,
                    )
                    seenMask = seenMask or 16
                }
                5 -> {
                    pageAttributes =
                        c.decodeNullableSerializableElement(
                            desc, 5,
                            Context.lazySerializers[5]!!.value as KSerializer<Map<String, Set<String>>>,
                            pageAttributes,
                        )
                    seenMask = seenMask or 32
                }
                6 -> {
                    listedItems =
                        c.decodeNullableSerializableElement(
                            desc, 6,
                            Context.lazySerializers[6]!!.value as KSerializer<List<PayloadProductSection>>,
                            listedItems,
                        )
                    seenMask = seenMask or 64
                }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        // Elements never seen are still null here, and the constructor also nulls them because
        // their bits are clear.
        return Context(
            seenMask,
            page,
            device,
            branch,
            channel,
            cart,
            pageAttributes,
            listedItems,
        )
    }
}
