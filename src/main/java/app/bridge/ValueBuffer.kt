/*
 * Reuses four untyped fields for unrelated roles chosen by the constructor, so each method works
 * only on an instance built the matching way. As a chunk buffer, appendChunk links full arrays
 * from head to tail. toArray, toTypedArray or drainTo then join those chunks with a partly filled
 * array and call reset. The creator constructor or construct fills a name map and a property
 * array, which findProperty, newBuilder and finishBuild read. The HMAC constructor backs tag, and
 * the Request and Bundle constructors only fill the fields.
 */
package app.bridge

import android.os.Bundle
import app.db.DYConfigManager
import app.locale.ClassNameHelper
import bundles.BundleUtils
import creator.BasketProduct
import creator.CaseInsensitiveMap
import creator.PropertyValueBuffer
import crypto.MacAlgorithm
import databind.DeserializationFeature
import deser.DeserializationContext
import deser.HandoffMode
import deser.SettableBeanProperty
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import mac.MacThreadLocal
import navigation.Request
import navstate.NavEntryStateReader
import parser.JsonParser
import savedstate.SavedStateOwner
import util.ObjectHashHelper

/**
 * Multi-purpose holder: a chunked object-array buffer, a table of creator
 * properties, an HMAC tag generator, or the saved state of a navigation entry,
 * depending on which constructor built it.
 */
class ValueBuffer : MacAlgorithm {

    /**
     * Chunk mode: first node; creator mode: the HandoffMode; HMAC: algorithm name; navigation:
     * entry id.
     */
    @JvmField
    var head: Any? = null
    /**
     * Chunk mode: last node; creator mode: name-to-property map; HMAC: per-thread Mac holder;
     * navigation: arguments.
     */
    @JvmField
    var tail: Any? = null
    /**
     * Chunk mode: last chunk kept for reuse; creator mode: property array; HMAC: the key;
     * navigation: saved state.
     */
    @JvmField
    var scratch: Any? = null

    /**
     * Chunk mode: elements in linked chunks only; creator mode: property count; HMAC: maximum tag
     * bytes; navigation: destination id.
     */
    @JvmField
    var size = 0

    /**
     * Alias names enter the map before primary names, so a primary name overwrites an equal alias.
     * Internal properties get no map entry but still keep their array slot.
     */
    constructor(ctxt: DeserializationContext, h: HandoffMode,
            creatorProps: Array<SettableBeanProperty>,
            caseInsensitive: Boolean, addAliases: Boolean) {
        val config = ctxt.config

        head = h

        // Case-insensitive lookup when requested
        tail = if (caseInsensitive) {
            CaseInsensitiveMap(config.baseSettings.locale)
        } else {
            HashMap<String, SettableBeanProperty>()
        }

        val len = creatorProps.size

        size = len

        val tempCreatorProps = arrayOfNulls<SettableBeanProperty>(len)

        scratch = tempCreatorProps

        // And if need be, add all aliases
        if (addAliases) {
            for (prop in creatorProps) {
                if (!prop.isInternal) {
                    var aliases = prop.aliases
                    // The lookup result is cached on the property, and an empty list marks that
                    // none was found so the lookup is not repeated.
                    if (aliases == null) {
                        val ai = config.annotationIntrospector
                        val member = prop.member
                        if (member != null) {
                            aliases = ai.findPropertyAliases(member)
                        }
                        if (aliases == null) {
                            aliases = emptyList()
                        }
                        prop.aliases = aliases
                    }
                    if (!aliases.isEmpty()) {
                        for (alias in aliases) {
                            (tail as HashMap<String, SettableBeanProperty?>?)!!.put(alias.name, prop)
                        }
                    }
                }
            }
        }
        for (i in 0 until len) {
            val prop = creatorProps[i]
            tempCreatorProps[i] = prop
            if (!prop.isInternal) {
                (tail as HashMap<String, SettableBeanProperty?>?)!!.put(prop.propertyName.name, prop)
            }
        }
    }

    /**
     * Writes the fragment's saved-state registry into a fresh bundle; the cast throws if the
     * fragment is not a SavedStateOwner.
     */
    constructor(request: Request, id: Int) {
        this.head = request.id // NavBackStackEntry ID
        this.size = id // Destination ID
        val execution = request.execution
        this.tail = execution.createSnapshot()
        val stateToSave = BundleUtils.bundleOf()
        this.scratch = stateToSave
        (execution.fragment as SavedStateOwner).registry.performSave(stateToSave)
    }

    constructor(state: Bundle) {
        head = NavEntryStateReader.readString(state, "nav-entry-state:id") // NavBackStackEntry ID
        size = NavEntryStateReader.readInt(state, "nav-entry-state:destination-id")
        tail = NavEntryStateReader.readBundle(state, "nav-entry-state:args") // arguments
        scratch = NavEntryStateReader.readBundle(state, "nav-entry-state:saved-state") // Saved state
    }

    /**
     * Checks run in order: FIPS availability, a key of at least 16 bytes, then an exact,
     * case-sensitive algorithm name; size becomes the digest length, such as 32 for HMACSHA256.
     */
    @Throws(GeneralSecurityException::class)
    constructor(algorithm: String, key: SecretKeySpec) {
        val local = MacThreadLocal(this, 0)
        this.tail = local
        if (!ObjectHashHelper.isFipsModeAvailable(2)) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        head = algorithm
        scratch = key
        if (key.encoded.size < 16) {
            throw InvalidAlgorithmParameterException("key size too small, need at least 16 bytes")
        }
        size = when (algorithm) {
            "HMACSHA1" -> 20
            "HMACSHA224" -> 28
            "HMACSHA256" -> 32
            "HMACSHA384" -> 48
            "HMACSHA512" -> 64
            else -> throw NoSuchAlgorithmException("unknown Hmac algorithm: $algorithm")
        }
        // initialize with the first call
        local.get()
    }

    /**
     * Chunk-buffer instance: all references null, size zero.
     */
    constructor()

    /**
     * Truncates this thread's digest to tagSize bytes; with HMACSHA256 and tagSize 16, the first
     * 16 of 32 bytes come back, and doFinal resets the Mac between calls.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    override fun tag(tagSize: Int, data: ByteArray): ByteArray {
        val localMac = tail as MacThreadLocal
        if (tagSize > size) {
            throw InvalidAlgorithmParameterException("tag size too big")
        }
        (localMac.get() as Mac).update(data)
        return Arrays.copyOf((localMac.get() as Mac).doFinal(), tagSize)
    }

    /**
     * Copies linked chunks in order, then partialSize entries of partialResult. For example,
     * chunks of 4 and 8 plus partialSize 3 fill 15 slots. A mismatch with totalSize throws after
     * the copy.
     */
    fun copyChunks(totalSize: Int, partialSize: Int, resultArray: Any, partialResult: Array<Any?>) {
        var ptr = head as DYConfigManager?
        var totalCount = 0
        while (ptr != null) {
            val curr = ptr.chunk as Array<Any?>
            val currLen = curr.size
            System.arraycopy(curr, 0, resultArray, totalCount, currLen)
            totalCount += currLen
            ptr = ptr.next as DYConfigManager?
        }
        System.arraycopy(partialResult, 0, resultArray, totalCount, partialSize)
        totalCount += partialSize
        if (totalCount != totalSize) {
            throw IllegalStateException(ObjectHashHelper.buildMessage("Should have gotten ", totalSize, " entries, got ", totalCount))
        }
    }

    /**
     * Keeps the tail chunk in scratch so getScratch can hand it out again.
     */
    fun reset() {
        val buffered = tail as DYConfigManager?
        if (buffered != null) {
            scratch = buffered.chunk // Store the last seen buffer for reuse
        }
        tail = null
        head = tail
        size = 0
    }

    /**
     * Method for adding a new chunk into buffer; and returning next buffer
     * to fill
     *
     * @param curr Current buffer that needs to be expanded
     *
     * @return Newly allocated buffer to fill next
     */
    @Throws(IllegalStateException::class)
    fun appendChunk(curr: Array<Any?>): Array<Any?> {
        val next = DYConfigManager(4, curr, null)
        if (head == null) {
            head = next
            tail = head
        } else {
            val t = tail as DYConfigManager
            if (t.next != null) { // sanity check
                throw IllegalStateException()
            }
            t.next = next
            tail = next
        }
        // size counts only linked chunks. The next array doubles below 16384 (1000 gives 2000) and
        // grows by a quarter below 262144 (20000 gives 25000). From 262144 up it keeps the same
        // length.
        val currLen = curr.size
        size += currLen
        val newLen = if (currLen < 16384) {
            currLen + currLen
        } else if (currLen < 262144) {
            currLen + (currLen shr 2) // with larger, +25% (to avoid excessive expansion)
        } else { // once a threshold reached, keep the size
            currLen
        }
        return arrayOfNulls(newLen)
    }

    /**
     * Fills in missing creator arguments, builds the instance through the
     * creator and applies any buffered property values to it.
     */
    @Suppress("UNCHECKED_CAST")
    fun finishBuild(ctxt: DeserializationContext, pvb: PropertyValueBuffer): Any? {
        // Needs the creator constructor, where scratch is index-aligned with pvb.params.
        val handoff = head as HandoffMode
        val creatorProps = scratch as Array<SettableBeanProperty>
        val context = pvb.context

        val propertyValues = pvb.params
        // Fills each unseen slot through pvb.deserialize, using the BitSet when present and
        // otherwise the int mask, where a set bit i marks slot i as seen. For example, mask 0b101
        // over three slots fills only slot 1. The do/while(false) lets break skip the mask path.
        do {
            if (pvb.paramsNeeded <= 0) {
                break
            }

            val mask = pvb.paramsSeen
            if (mask != null) {
                val len = propertyValues.size
                var ix = mask.nextClearBit(0)

                while (ix < len) {
                    propertyValues[ix] = pvb.deserialize(creatorProps[ix])
                    ix = mask.nextClearBit(ix + 1)
                }
                break
            }
            val bits = pvb.paramsSeenMask
            val len = propertyValues.size
            var ix = 0
            var mask = bits

            while (ix < len) {
                if (mask and 1 == 0) {
                    propertyValues[ix] = pvb.deserialize(creatorProps[ix])
                }
                ++ix
                mask = mask shr 1
            }
        } while (false)

        if (context.isEnabled(DeserializationFeature.FAIL_ON_NULL_CREATOR_PROPERTIES)) {
            for (i in creatorProps.indices) {
                if (propertyValues[i] == null) {
                    val prop = creatorProps[i]

                    context.reportInputMismatch(
                            prop,
                            "Null value for creator property '%s' (index %d); `DeserializationFeature.FAIL_ON_NULL_CREATOR_PROPERTIES` enabled",
                            prop.propertyName.name, prop.propertyIndex
                    )
                }
            }
        }
        // A null bean skips the object-id and property steps and is returned as is.
        val bean = handoff.createFromBuffer(ctxt, propertyValues)

        if (bean != null) {
            val objectIdInfo = pvb.idInfo
            if (objectIdInfo != null) {
                val obj = pvb.idValue
                if (obj != null) {
                    ctxt.findObjectIdResolver(obj, objectIdInfo.generator)!!
                    // Binding the bean to its object id always fails here
                    throw NullPointerException()
                } else {
                    val name = ClassNameHelper.nameOf(bean)
                    ctxt.reportInputMismatch(
                            objectIdInfo.location,
                            "No Object Id found for an instance of $name, to assign to property '${objectIdInfo.propertyName}'"
                    )
                }
            } else {
                // Apply buffered property values
                var backRef = pvb.propertyNodes
                while (backRef != null) {
                    backRef.assign(bean)
                    backRef = backRef.next
                }
            }
        }
        return bean
    }

    /**
     * Appends to resultList without clearing it first, then resets.
     */
    fun drainTo(resultArray: Array<Any?>, partialSize: Int, resultList: ArrayList<Any?>) {
        var ptr = head as DYConfigManager?
        while (ptr != null) {
            val curr = ptr.chunk as Array<Any?>
            curr.forEach {
                resultList.add(it)
            }
            ptr = ptr.next as DYConfigManager?
        }
        for (i in 0 until partialSize) {
            resultList.add(resultArray[i])
        }
        reset()
    }

    /**
     * For example, 12 buffered elements plus partialSize 3 give a 15-element Object array.
     */
    fun toArray(partialSize: Int, resultArray: Array<Any?>): Array<Any?> {
        val totalSize = size + partialSize
        val result = arrayOfNulls<Any>(totalSize)
        copyChunks(totalSize, partialSize, result, resultArray)
        reset()
        return result
    }

    /**
     * An element not assignable to type makes arraycopy throw ArrayStoreException.
     */
    fun toTypedArray(resultArray: Array<Any?>, partialSize: Int, type: Class<*>): Array<Any?> {
        val totalSize = size + partialSize
        val result = java.lang.reflect.Array.newInstance(type, totalSize) as Array<Any?>
        copyChunks(totalSize, partialSize, result, resultArray)
        reset()
        return result
    }

    fun findProperty(name: String?): SettableBeanProperty? {
        val t = tail as HashMap<String?, SettableBeanProperty>?
        return t!![name]
    }

    /**
     * Resetting first makes the previous tail chunk reusable; otherwise a 12-slot array is
     * allocated and kept.
     */
    fun getScratch(): Array<Any?> {
        reset()
        return scratch as Array<Any?>?
                ?: arrayOfNulls<Any>(12).also { scratch = it }
    }

    /**
     * Reuses scratch when it is large enough, without clearing it, so slots beyond argCount keep
     * earlier values.
     */
    fun copyToScratch(argCount: Int, argList: Array<Any?>): Array<Any?> {
        reset()
        val current = this.scratch as Array<Any?>?
        if (current == null || current.size < argCount) {
            this.scratch = arrayOfNulls<Any>(Math.max(12, argCount))
        }
        System.arraycopy(argList, 0, this.scratch, 0, argCount)
        return this.scratch as Array<Any?>
    }

    /**
     * size is the creator-property count here, giving one slot per property.
     */
    fun newBuilder(p: JsonParser?, ctxt: DeserializationContext?, pb: BasketProduct?): PropertyValueBuffer {
        return PropertyValueBuffer(p, ctxt, size, pb)
    }

    companion object {

        /**
         * Gives each property without a value deserializer one found for its type, then builds the
         * table without aliases.
         */
        @JvmStatic
        fun construct(ctxt: DeserializationContext, h: HandoffMode, creatorProps: Array<SettableBeanProperty>, caseInsensitive: Boolean) : ValueBuffer {
            val len = creatorProps.size
            val props = Array(len) { typeIndex ->
                val creatorProp = creatorProps[typeIndex]
                if (creatorProp.hasValueDeserializer()) creatorProp else creatorProp.withValueDeserializer(
                    ctxt.findContextualValueDeserializer(creatorProp.type, creatorProp)
                )
            }
            return ValueBuffer(ctxt, h, props, caseInsensitive, false)
        }
    }
}
