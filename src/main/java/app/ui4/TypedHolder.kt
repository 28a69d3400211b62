/*
 * Wraps one mutable `target` whose runtime type depends on the constructor or `kind` value, and
 * exposes many unrelated operations over it. These include key derivation, payload encoding, image
 * cache lookup, cache-key building and storage, menu callbacks, property-reference creation and
 * offset mapping. Each method casts `target` to the type it needs, so a call only works on an
 * instance built around a matching target; otherwise it fails with ClassCastException. `kind` also
 * picks branches in putImage, d, h, toString and x. setSource, setShader and maxSizePercent
 * replace `target`, so later calls see the new value.
 */
package app.ui4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Region
import android.graphics.Shader
import android.os.SystemClock
import android.view.MenuItem
import android.view.textclassifier.TextClassifier
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.locale.CountryPicker
import app.model.core.ObjectHolder
import checkout.payments.PaymentRepository
import checkout.payments.PaymentStateRequest
import com.dynamicyield.sdk.wrapper.core.models.exception.EncodingPayloadException
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.util.IntegerOverflowException
import json.pool.AppInfoPreferences
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.text.ParseException
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

/**
 * `target` is reassigned by several constructors and setters after the primary constructor runs,
 * while `kind` never changes once set.
 */
class TypedHolder(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : x3.s_2, PaymentRepository, tw.m, p.h2_2, o.j_2, p.b1_2, kg.a_2, tw.r0_2 {

    /**
     * Uses kind 3, the value that routes putImage to its disk branch, which reads this target as a
     * Lazy holding the disk cache.
     */
    constructor(context: Context) : this(null, 3) {
        target = k5.e_2.D(com.google.firebase.sessions.c_2(context, this))
    }

    constructor(eventBridge: ObjectHolder) : this(eventBridge, 7)

    constructor(container: nw.m1_2) : this(container, 10)

    constructor(imageLoader: e9.s_2, ignored: x8.p_2) : this(imageLoader, 20)

    /**
     * Kind 28; an empty id is rejected before the object can be used.
     */
    constructor(userId: String) : this(userId, 28) {
        if (userId.isEmpty()) {
            throw IllegalArgumentException("userId should not be empty")
        }
    }

    /**
     * The flag is ignored and `target` stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Kind 4 gets a size-bounded mu.d_2 store, 18 gets an empty Region, and 29 gets rn.c_2(0),
     * whose `b` field deriveKey reads as a Provider. Every other kind gets r00.d_2.Z(false).
     */
    constructor(kind: Int) : this(null, kind) {
        if (kind != 4) {
            if (kind != 18) {
                if (kind != 29) {
                    target = r00.d_2.Z(false)
                } else {
                    target = rn.c_2(0)
                }
            } else {
                target = Region()
            }
            return
        }
        // an eighth of the available heap, in kilobytes
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // With a 256 MiB heap, maxMemory is 262144 and the store is sized 32768; putImage's non-3
        // branch writes into this store.
        target = mu.d_2(maxMemory / 8, 0)
    }

    /**
     * Requires `target` to be a qi.s_2, for example one set through setSource.
     */
    fun build(): qi.t_2 {
        val source = target as qi.s_2
        return qi.t_2(source)
    }

    // Derives a 256-bit AES key from the shared secret with SHA-256 rounds over a counter, the secret and the other info
    @Throws(JOSEException::class)
    fun deriveKey(
        secretKeySpec: SecretKeySpec,
        algorithm: ByteArray?,
        partyU: ByteArray?,
        partyV: ByteArray?,
        publicInfo: ByteArray?,
        privateInfo: ByteArray?
    ): SecretKeySpec {
        // The five inputs are combined by a.a_2.l into the other-info bytes. The loop below adds
        // them to each round only when the result is not null.
        val originalOtherInfo = a.a_2.l(
            algorithm, partyU, partyV, publicInfo, privateInfo
        )
        val byteArrayOutputStream = ByteArrayOutputStream()
        // A null provider means the platform's default SHA-256 implementation is used.
        val provider = (target as rn.c_2).b as Provider?
        val messageDigest = try {
            if (provider == null) {
                MessageDigest.getInstance("SHA-256")
            } else {
                MessageDigest.getInstance("SHA-256", provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw JOSEException("Couldn't get message digest for KDF: ${e.message}", e)
        }
        var i = 1
        while (true) {
            // The digest length in bits must fit in an Int, or IntegerOverflowException is thrown
            // before any hashing.
            val bits = messageDigest.digestLength * 8L
            val digestBits = bits.toInt()
            if (digestBits.toLong() != bits) {
                throw IntegerOverflowException()
            }
            // The round count is the key length of 256 bits divided by the digest bits, rounded
            // up. For SHA-256 that is (256 + 255) / 256 = 1 round.
            if (i > (digestBits + 255) / digestBits) {
                break
            }
            // Each round hashes the counter encoded by c_2.L, then the secret, then the other
            // info, starting from counter 1.
            messageDigest.update(com.bumptech.glide.c_2.L(i))
            messageDigest.update(secretKeySpec.encoded)
            if (originalOtherInfo != null) {
                messageDigest.update(originalOtherInfo)
            }
            try {
                // digest() also resets the MessageDigest, so every round starts from an empty
                // state. The round's output is appended to the stream.
                byteArrayOutputStream.write(messageDigest.digest())
                i++
            } catch (e2: IOException) {
                throw JOSEException("Couldn't write derived key: ${e2.message}", e2)
            }
        }
        val byteArray = byteArrayOutputStream.toByteArray()
        // Output longer than 32 bytes is cut to its first 32 bytes through a.a_2.Y; exactly 32
        // bytes are used as is.
        return if (byteArray.size == 32) {
            SecretKeySpec(byteArray, "AES")
        } else SecretKeySpec(a.a_2.Y(0, 32, byteArray), "AES")
    }

    /**
     * Logs the payload through encoder.b, then serializes it with bh.k_2's serializer. A
     * serialization failure is logged at ERROR level and rethrown. The outer catch converts every
     * exception, including a failed cast of `target`, into EncodingPayloadException. It uses the
     * localized message when one exists and a fixed text otherwise.
     */
    fun encodeToString(payload: bh.k_2): String {
        try {
            val encoder = (target as og.a_2).j()
            (encoder.b as io.sentry.internal.debugmeta.c_2).j("encodeToString value: $payload", null)
            try {
                return (encoder.c as b00.u_2).c(bh.k_2.serializer(), payload)
            } catch (e: Exception) {
                (encoder.b as io.sentry.internal.debugmeta.c_2).j("got exception: $e", tg.a_2.ERROR)
                throw e
            }
        } catch (e2: Exception) {
            throw EncodingPayloadException(
                e2.localizedMessage
                    ?: "DY SDK has encountered an error during body encoding"
            )
        }
    }

    /**
     * This method and the four text-view helpers after it require an AppCompatTextView target and
     * forward to its static accessors.
     */
    fun textViewIntD(): Int {
        return AppCompatTextView.d(target as AppCompatTextView)
    }

    fun textViewIntF(): Int {
        return AppCompatTextView.f(target as AppCompatTextView)
    }

    fun textViewIntI(): Int {
        return AppCompatTextView.i(target as AppCompatTextView)
    }

    fun textViewIntArray(): IntArray {
        return AppCompatTextView.j(target as AppCompatTextView)
    }

    fun textViewIntK(): Int {
        return AppCompatTextView.k(target as AppCompatTextView)
    }

    /**
     * Answers only when the request's cache policy allows reads. It first checks the strong map,
     * then the weak list for the key. A hit must then pass a size check against `size`, `scale`
     * and the request's precision, or null is returned.
     */
    fun getCachedValue(request: u9.g_2, key: p9.a_2, size: v9.i_2, scale: v9.g_2): p9.b_2? {
        val cachePolicy = request.k
        val precision = request.s
        if (cachePolicy.a) {
            val memoryCache = (target as e9.s_2).c()
            var value: p9.b_2? = null
            if (memoryCache != null) {
                val cache = memoryCache as p9.d_2
                // The strong map, the weak list and the removal below all run under the single
                // lock cache.c.
                synchronized(cache.c) {
                    val strongValue =
                        (cache.a.c as io.sentry.android.replay.gestures.c_2).a.get(key) as p9.e_2?
                    value = if (strongValue != null) p9.b_2(strongValue.a, strongValue.b) else null
                    if (value == null) {
                        val weakCache = cache.b
                        // The first weak entry whose reference still yields an image wins.
                        // weakCache.b() runs after every scan of an existing list, whether or not
                        // a hit was found.
                        val list = (weakCache.c as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        value = null
                        if (list != null) {
                            val count = list.size
                            for (i in 0 until count) {
                                val entry = list[i] as p9.f_2
                                val image = entry.a.get() as e9.k_2?
                                val candidate = if (image != null) p9.b_2(image, entry.b) else null
                                if (candidate != null) {
                                    value = candidate
                                    break
                                }
                            }
                            weakCache.b()
                        }
                    }
                    val found = value
                    // drop entries whose image can no longer be shown
                    if (found != null && !found.a.a()) {
                        // This lock is the monitor already held by the enclosing block. Java
                        // monitors are reentrant, so this does not block.
                        synchronized(cache.c) {
                            val strongCache = cache.a.c as io.sentry.android.replay.gestures.c_2
                            val removed = strongCache.a.remove(key)
                            if (removed != null) {
                                // The running size is reduced by the measured size of the removed
                                // entry before the removal callback runs with a null replacement.
                                strongCache.c = strongCache.b() - strongCache.c(key, removed)
                                strongCache.a(key, removed, null)
                            }
                            (cache.b.c as LinkedHashMap<Any?, Any?>).remove(key)
                        }
                    }
                }
            }
            val cached = value
            if (cached != null) {
                val image = cached.a
                val bitmapImage = image as? e9.a_2
                // A bitmap hit is rejected when its config, with a null config read as ARGB_8888,
                // is flagged by sz.u_2.d and the request option u9.i_2.f is false.
                val valid = if (bitmapImage != null
                    && sz.u_2.d(bitmapImage.a.config ?: Bitmap.Config.ARGB_8888)
                    && !(e9.o_2.d(request, u9.i_2.f) as Boolean)
                ) {
                    false
                } else {
                    // When the key carries a size string, which createCacheKey adds, the hit is
                    // valid only if it equals the requested size exactly.
                    val sizeString = key.b["coil#size"] as String?
                    if (sizeString != null) {
                        sizeString == size.toString()
                    } else {
                        val isSampled = cached.b["coil#is_sampled"] as? Boolean
                        // Without a size string, a hit is accepted at once unless it was sampled,
                        // or the size is not v9.i_2.c and precision is not INEXACT.
                        if ((isSampled ?: false)
                            || size != v9.i_2.c && precision != v9.d_2.INEXACT
                        ) {
                            val width = image.width
                            val height = image.height
                            val limit = if (image is e9.a_2) {
                                e9.o_2.d(request, u9.h_2.b) as v9.i_2
                            } else v9.i_2.c
                            val requestedWidth = size.a
                            val widthLimit = limit.a
                            // Target dimensions are the smaller of requested and limit. A
                            // dimension that is not a v9.a_2 counts as Int.MAX_VALUE, so it never
                            // constrains.
                            val dstWidth = Math.min(
                                if (requestedWidth is v9.a_2) requestedWidth.a else Int.MAX_VALUE,
                                if (widthLimit is v9.a_2) widthLimit.a else Int.MAX_VALUE
                            )
                            val requestedHeight = size.b
                            val heightLimit = limit.b
                            val dstHeight = Math.min(
                                if (requestedHeight is v9.a_2) requestedHeight.a else Int.MAX_VALUE,
                                if (heightLimit is v9.a_2) heightLimit.a else Int.MAX_VALUE
                            )
                            var multiplier = dstWidth.toDouble() / width
                            val heightMultiplier = dstHeight.toDouble() / height
                            // The caller's scale applies only when both target dimensions are
                            // bounded; otherwise FIT is used.
                            val ordinal = (if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) {
                                scale
                            } else {
                                v9.g_2.FIT
                            }).ordinal
                            val difference: Int
                            // Ordinal 0 keeps the larger ratio and ordinal 1 the smaller. For a
                            // 100x50 image and a 200x200 target, ordinal 0 gives multiplier 4.0
                            // with difference 150, and ordinal 1 gives 2.0 with difference 100.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw NoWhenBranchMatchedException()
                                }
                                if (multiplier < heightMultiplier) {
                                    difference = Math.abs(dstWidth - width)
                                } else {
                                    difference = Math.abs(dstHeight - height)
                                    multiplier = heightMultiplier
                                }
                            } else if (multiplier > heightMultiplier) {
                                difference = Math.abs(dstWidth - width)
                            } else {
                                difference = Math.abs(dstHeight - height)
                                multiplier = heightMultiplier
                            }
                            // A difference of at most one pixel always passes. Otherwise precision
                            // ordinal 0 needs a multiplier of exactly 1.0, and ordinal 1 accepts
                            // any multiplier up to 1.0, where the image is at least as large as
                            // needed.
                            if (difference <= 1) {
                                true
                            } else {
                                val precisionOrdinal = precision.ordinal
                                if (precisionOrdinal != 0) {
                                    if (precisionOrdinal != 1) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    multiplier <= 1.0
                                } else {
                                    multiplier == 1.0
                                }
                            }
                        } else true
                    }
                }
                if (valid) {
                    return cached
                }
            }
        }
        return null
    }

    fun getExperienceConfig(): ng.a_2 {
        // Fails with UninitializedPropertyAccessException when the config manager has not been set
        // yet.
        val configManager = ((target as og.a_2).h().b as lg.b_2).a
            ?: throw UninitializedPropertyAccessException("lateinit property configManager has not been initialized")
        return (configManager.c as ng.a_2)
    }

    fun getSession(): bh.e0_2 {
        return ((target as og.a_2).h().b as lg.b_2).a().h()
    }

    fun getShader(): Shader {
        return target as Shader
    }

    fun getTextClassifier(): TextClassifier {
        return AppCompatTextView.l(target as AppCompatTextView)
    }

    /**
     * Both bounds are inclusive, so 0.0 and 1.0 are accepted and 1.5 throws. The stored factory is
     * what buildMemoryCache later invokes, so this must be called first.
     */
    fun maxSizePercent(context: Context, percent: Double) {
        if (0.0 <= percent && percent <= 1.0) {
            target = com.braze.models.w_2(percent, context, 1)
            return
        }
        throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
    }

    /**
     * Returns null when caching is disabled. An explicit key from the request always wins.
     * Otherwise it walks the registered keyers in order and uses the first whose type test accepts
     * `data` and which produces a non-null string.
     */
    fun createCacheKey(
        request: u9.g_2,
        data: Any,
        options: u9.m,
        listener: e9.f_2
    ): p9.a_2? {
        val cachePolicy = request.k
        val extras = request.e
        if (cachePolicy == u9.b_2.DISABLED) {
            return null
        }
        val memoryCacheKey = request.d
        if (memoryCacheKey != null) {
            return p9.a_2(memoryCacheKey, extras)
        }
        var str: String? = null

        val keyers = (target as e9.s_2).c.c
        var i1 = 0
        val size = keyers.size
        while (i1 < size) {
            val entry = keyers[i1] as nv.k_2
            val keyer = entry.a as n9.a_2
            if ((entry.b as kw.d_2).t(data)) {
                // Case 0 keys only android.resource URIs; 0x30 is the night-mode mask of the
                // configuration's uiMode.
                str = when (keyer.a) {
                    0 -> {
                        val uri = data as e9.z_2
                        if (uri.c == "android.resource") {
                            // resources differ between day and night mode
                            uri.toString() + ":" + (options.a.resources.configuration.uiMode and 0x30)
                        } else null
                    }
                    1 -> {
                        val uri = data as e9.z_2
                        val scheme = uri.c
                        // A URI with a non-file scheme, or with a null `e` part, yields no key
                        // from this keyer.
                        if (scheme != null && scheme != "file" || uri.e == null) {
                            null
                        } else if (uri.c == "file"
                            && ov.s_2.M0(e9.o_2.g(uri)) == "android_asset"
                            || !(e9.o_2.e(options, u9.h_2.c) as Boolean)
                        ) {
                            null
                        } else {
                            val path = e9.o_2.f(uri)
                            if (path == null) {
                                null
                            } else {
                                val lastModified = options.f.q(k00.a_2.u(path)).g as Long?
                                "$uri-$lastModified"
                            }
                        }
                    }
                    else -> (data as e9.z_2).a
                }
                if (str != null) {
                    break
                }
            }
            i1++
        }
        val key = str ?: return null
        // When the request's u9.h_2.a list is non-empty, the size is added under "coil#size" in a
        // copy of the extras. getCachedValue compares against that value.
        if (!(e9.o_2.d(request, u9.h_2.a) as List<*>).isEmpty()) {
            val map = extras.toMutableMap()
            map["coil#size"] = options.b.toString()
            return p9.a_2(key, map)
        }
        return p9.a_2(key, extras)
    }

    fun parseAcsData(json: JSONObject): qt.b_2 {
        // Any Throwable from parsing or key conversion is captured into `result` by jw.k_2.y
        // instead of escaping here.
        val result: Any = try {
            val map = go.d_2.i(-1, json.toString())
            val fields = ov.b0_2.t0(map)
            qt.b_2(
                fields["acsURL"].toString(),
                toECPublicKey(fields["acsEphemPubKey"]),
                toECPublicKey(fields["sdkEphemPubKey"])
            )
        } catch (th: Throwable) {
            jw.k_2.y(th)
        }
        val error = nv.n.a(result)
        // A failure is reported to the nt.c_2 target with the original JSON text before jw.k_2.h0
        // processes the result.
        if (error != null) {
            (target as nt.c_2).c(IllegalArgumentException("Failed to parse ACS data: $json", error))
        }
        jw.k_2.h0(result)
        return result as qt.b_2
    }

    fun putImage(key: String, image: mu.i_2) {
        // Kind 3 stores through the disk cache; every other kind stores into the mu.d_2 memory
        // store. Both use the key's hashCode as the entry name.
        when (kind) {
            3 -> {
                val name = key.hashCode().toString()
                var snapshot: dm.c_2? = null
                // An IOException while reading counts as not cached, so a write is still
                // attempted. The snapshot is closed either way.
                val cached = try {
                    snapshot = ((target as Lazy<*>).value as dm.d_2?)?.i(key.hashCode().toString())
                    snapshot != null
                } catch (e: IOException) {
                    io.sentry.android.core.v0_2.e("stripe_image_disk_cache", "error reading from cache", e)
                    false
                }
                snapshot?.close()

                if (!cached) {
                    var editor: androidx.room.o_2? = null
                    try {
                        val diskCache = (target as Lazy<*>).value as dm.d_2?
                        if (diskCache != null) {
                            editor = diskCache.h(name)
                        }
                        if (editor != null) {
                            // On success the cache is flushed under its own lock, and that step
                            // throws if the cache is closed. The edit is then completed with false
                            // when editor.b is set, followed by owner.x on the entry's key, and
                            // with true otherwise.
                            if (writeImage(image, editor, image.a)) {
                                val flushCache = (target as Lazy<*>).value as dm.d_2?
                                if (flushCache != null) {
                                    synchronized(flushCache) {
                                        if (flushCache.i == null) {
                                            throw IllegalStateException("cache is closed")
                                        }
                                        flushCache.z()
                                        flushCache.i.flush()
                                    }
                                }
                                val owner = editor.e as dm.d_2
                                if (editor.b) {
                                    dm.d_2.c(owner, editor, false)
                                    owner.x((editor.c as dm.b_2).a)
                                } else {
                                    dm.d_2.c(owner, editor, true)
                                }
                            } else {
                                // A failed write aborts the edit through editor.a() and logs the
                                // entry name.
                                editor.a()
                                io.sentry.android.core.v0_2.d(
                                    "stripe_image_disk_cache",
                                    "ERROR on: image put on disk cache $name"
                                )
                            }
                        }
                    } catch (e2: IOException) {
                        io.sentry.android.core.v0_2.d(
                            "stripe_image_disk_cache",
                            "ERROR on: image put on disk cache $name"
                        )
                        // The abort after an IOException may itself fail; that Throwable is passed
                        // to jw.k_2.y so the original error path finishes.
                        if (editor != null) {
                            try {
                                editor.a()
                            } catch (e3: Throwable) {
                                jw.k_2.y(e3)
                            }
                        }
                    }
                }
            }
            else -> {
                // Locking on this makes the check and the put one step against other putImage
                // calls on this holder. An existing entry is never replaced.
                synchronized(this) {
                    if ((target as mu.d_2).get(key.hashCode().toString()) == null) {
                        (target as mu.d_2).put(key.hashCode().toString(), image)
                    }
                }
            }
        }
    }

    fun textViewSetM(i1: Int, i3: Int, i4: Int, i5: Int) {
        AppCompatTextView.m(target as AppCompatTextView, i1, i3, i4, i5)
    }

    fun textViewSetN(iArr: IntArray, i1: Int) {
        AppCompatTextView.n(target as AppCompatTextView, iArr, i1)
    }

    fun textViewSetO(i1: Int) {
        AppCompatTextView.o(target as AppCompatTextView, i1)
    }

    fun setSource(source: qi.s_2) {
        target = source
    }

    fun setShader(shader: Shader) {
        target = shader
    }

    fun setTextClassifier(classifier: TextClassifier) {
        AppCompatTextView.p(target as AppCompatTextView, classifier)
    }

    /**
     * This override and the other null-returning or empty overrides ignore their arguments.
     */
    override fun a(descriptor: ww.a0_2?, data: Any?): Any? {
        return null
    }

    override fun getPaymentFlow(): jz.d1_2 {
        return target as jz.d1_2
    }

    /**
     * Requires an nw.m1_2 target. descriptor.g selects one of two groups of four classes, and the
     * receiver count picks the class within the group. For example, a descriptor with both u and v
     * set and no context receivers gives count 2.
     */
    override fun c(descriptor: ww.j0_2, data: Any?): Any {
        val container = target as nw.m1_2
        val contextReceivers = descriptor.t0()
        // -1 marks context receivers, otherwise the number of dispatch and extension receivers
        val receiverCount = if (!contextReceivers.isEmpty()) {
            -1
        } else {
            (if (descriptor.u != null) 1 else 0) + (if (descriptor.v != null) 1 else 0)
        }
        if (descriptor.g) {
            when (receiverCount) {
                -1 -> return nw.t_2(container, descriptor)
                0 -> return nw.n(container, descriptor)
                1 -> return nw.p_2(container, descriptor)
                2 -> return nw.r_2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                -1 -> return nw.o0_2(container, descriptor)
                0 -> return nw.f0_2(container, descriptor)
                1 -> return nw.i0_2(container, descriptor)
                2 -> return nw.l0_2(container, descriptor)
            }
        }
        throw gz.d0_2("Unsupported property: $descriptor")
    }

    /**
     * Kind 22 builds from an AppInfoPreferences target; every other kind builds from a
     * CountryPicker target's seven fields.
     */
    override fun d(): Any {
        if (kind != 22) {
            val holder = target as CountryPicker
            return qf.p_2(
                holder.source as tf.e_2,
                holder.config as tf.e_2,
                holder.httpMethod as tf.e_2,
                holder.data as tf.e_2,
                holder.countries as qf.l_2,
                holder.codeList as qf.l_2,
                holder.names as androidx.lifecycle.v1_2
            )
        }
        val holder = target as AppInfoPreferences
        return qf.i_2(
            holder.store as io.sentry.android.core.util.b_2,
            holder.handle as androidx.lifecycle.v1_2
        )
    }

    /**
     * This method, m and r all delegate to p, which wraps the container and descriptor in nw.l_2.
     */
    override fun e(descriptor: ww.k0_2, data: Any?): Any {
        return p(descriptor, data)
    }

    override suspend fun fetchPaymentState(request: PaymentStateRequest): Any? {
        return null
    }

    override fun g(descriptor: ww.s0_2?, data: Any?): Any? {
        return null
    }

    /**
     * Only kind 15 handles items. The toolbar's G.a gets the item first, and the toolbar
     * callback's onMenuItemSelected with feature id 0 is used only when G.a declines. Other kinds,
     * or a missing listener, return false.
     */
    override fun h(menu: o.l_2, item: o.n): Boolean {
        return when (kind) {
            15 -> {
                val listener = (target as ActionMenuView).A
                var handled = false
                if (listener != null) {
                    val toolbar = (listener as i2.s_2).a as Toolbar
                    val consumed = if (toolbar.G.a(item)) {
                        true
                    } else {
                        val callback = toolbar.I
                        if (callback != null) {
                            (callback as l.h0_2).a.b.onMenuItemSelected(0, item)
                        } else false
                    }
                    if (consumed) {
                        handled = true
                    }
                }
                handled
            }
            else -> false
        }
    }

    override fun i(value: Int) {
    }

    override fun k(data: Any?, descriptor: ww.b0_2?): Any? {
        return null
    }

    override fun l(value: Int, fraction: Float) {
    }

    override fun m(descriptor: ww.l0_2, data: Any?): Any {
        return p(descriptor, data)
    }

    /**
     * Removes only the runnables posted with this menu as token, which are the delayed ones that q
     * schedules.
     */
    override fun n(menu: o.l_2, item: MenuItem) {
        (target as o.f_2).f.removeCallbacksAndMessages(menu)
    }

    override fun o(descriptor: ww.y_2?, data: Any?): Any? {
        return null
    }

    /**
     * Two separator characters are inserted. With firstSeparator 3, secondSeparator 6 and
     * maxOffset 10, offset 2 maps to 2, 4 to 5, 8 to 10, and 15 is clamped to 12.
     */
    override fun originalToTransformed(offset: Int): Int {
        val positions = target as SeparatorPositions
        return if (offset < positions.firstSeparator) offset
        else if (offset < positions.secondSeparator) offset + 1
        else if (offset <= positions.maxOffset) offset + 2
        else positions.maxOffset + 2
    }

    override fun p(descriptor: tw.x_2, data: Any?): Any {
        val container = target as nw.m1_2
        return nw.l_2(container, descriptor)
    }

    /**
     * Clears every pending callback, since a null token matches all. It then finds the entry whose
     * `b` is this menu and returns if none matches. Otherwise it posts a runnable for the
     * following entry, or null at the end, 200 ms later on the uptime clock, with the menu as
     * token so n can cancel it.
     */
    override fun q(menu: o.l_2, item: o.n) {
        val presenter = target as o.f_2
        val handler = presenter.f
        handler.removeCallbacksAndMessages(null)
        val items = presenter.h
        val size = items.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (items[index] as o.e_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < items.size) items[index] as o.e_2 else null
        handler.postAtTime(
            androidx.room.z_2(this, next, item, menu, 3, false),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun r(descriptor: ww.j_2, data: Any?): Any {
        return p(descriptor, data)
    }

    override fun s(descriptor: ww.w_2?, data: Any?): Any? {
        return null
    }

    override fun t(descriptor: ww.d0_2?, data: Any?): Any? {
        return null
    }

    override fun toString(): String {
        // Only kind 27 has a custom form, which is the owner followed by the keys of the map read
        // through jw.k_2.N.
        return if (kind != 27) {
            super.toString()
        } else {
            val owner = target as lx.p_2
            "$owner: ${(jw.k_2.N(owner.j, lx.p_2.n[0]) as Map<*, *>).keys}"
        }
    }

    /**
     * This inverts originalToTransformed. With firstSeparator 3, secondSeparator 6 and maxOffset
     * 10, offset 2 maps to 2, 5 to 4, 10 to 8, and 15 is clamped to 10.
     */
    override fun transformedToOriginal(offset: Int): Int {
        val positions = target as SeparatorPositions
        val firstSeparator = positions.firstSeparator
        return if (offset <= firstSeparator - 1) offset
        else {
            val secondSeparator = positions.secondSeparator
            if (offset <= secondSeparator - 1) offset - 1
            else if (offset <= positions.maxOffset + 1) offset - 2
            else {
                positions.maxOffset
            }
        }
    }

    override fun u(descriptor: ww.i_2?, data: Any?): Any? {
        return null
    }

    override fun v(value: Int) {
    }

    override fun w(descriptor: ww.f_2?, data: Any?): Any? {
        return null
    }

    override fun x(menu: o.l_2) {
        // For kinds other than 15, the toolbar's G.b listeners are told about the menu unless a
        // menu view exists and its k() is true; the toolbar's i0 callback is then invoked. Kind 15
        // forwards only to the ActionMenuView's `v` callback.
        if (kind != 15) {
            val toolbar = target as Toolbar
            val menuView = toolbar.a.t
            if (menuView == null || !menuView.k()) {
                for (listener in toolbar.G.b as CopyOnWriteArrayList<l5.n>) {
                    (listener as androidx.fragment.app.d1_2).a.t(menu)
                }
            }
            toolbar.i0?.x(menu)
        } else {
            (target as ActionMenuView).v?.x(menu)
        }
    }

    @Throws(IOException::class)
    fun appendTo(builder: StringBuilder, iterator: Iterator<*>) {
        val joiner = target as nk.g_2
        if (!iterator.hasNext()) {
            return
        }
        val entry = iterator.next() as Map.Entry<*, *>
        builder.append(nk.g_2.a(entry.key))
        builder.append("=")
        builder.append(nk.g_2.a(entry.value))
        while (iterator.hasNext()) {
            builder.append(joiner.a)
            val entry2 = iterator.next() as Map.Entry<*, *>
            builder.append(nk.g_2.a(entry2.key))
            builder.append("=")
            builder.append(nk.g_2.a(entry2.value))
        }
    }

    fun buildMemoryCache(): p9.d_2 {
        // The weak cache is shared by the returned cache and the strong cache, whose byte limit
        // comes from the factory set by maxSizePercent. A null target throws
        // IllegalStateException.
        val weakCache = cg.a_2(10, 0.toByte())
        val maxSizeBytesFactory = target as com.braze.models.w_2?
            ?: throw IllegalStateException("maxSizeBytesFactory == null")
        val maxSize = (maxSizeBytesFactory.invoke() as Number).toLong()
        return p9.d_2(c3.b_2(maxSize, weakCache), weakCache)
    }

    companion object {
        @JvmStatic
        fun withLengthPrefix(bArr: ByteArray?): ByteArray {
            val bytes = bArr ?: ByteArray(0)
            return a.a_2.l(com.bumptech.glide.c_2.L(bytes.size), bytes)
        }

        @JvmStatic
        @Throws(JOSEException::class, ParseException::class)
        fun toECPublicKey(value: Any?): ECPublicKey {
            val jwk = if (value is Map<*, *>) {
                vn.b_2.h(value as Map<String, Any?>)
            } else {
                val str = value?.toString() ?: ""
                vn.b_2.h(go.d_2.i(-1, str))
            }

            val curve = jwk.o
            val spec = vn.c_2.a(curve)
                ?: throw JOSEException("Couldn't get EC parameter spec for curve $curve")

            val ecPublicKeySpec = ECPublicKeySpec(ECPoint(jwk.p.b(), jwk.q.b()), spec)
            try {
                return KeyFactory.getInstance("EC").generatePublic(ecPublicKeySpec) as ECPublicKey
            } catch (e: NoSuchAlgorithmException) {
                throw JOSEException(e.message, e)
            } catch (e2: InvalidKeySpecException) {
                throw JOSEException(e2.message, e2)
            }
        }

        // Writes the image type to entry 1 and the compressed bitmap to entry 0 of the editor
        @JvmStatic
        fun writeImage(
            image: mu.i_2,
            editor: androidx.room.o_2,
            compressFormat: mu.h_2
        ): Boolean {
            // Entry 0 is buffered in 8 KB chunks and is closed on both the success and the failure
            // path.
            val stream = BufferedOutputStream(editor.r(0), 8 * 1024)
            val compress: Boolean
            try {
                val typeValue = image.a.value

                var writer: Writer? = null
                try {
                    // The type text is written in dm.f_2.b's charset, and the writer is closed in
                    // finally even if the write fails.
                    writer = OutputStreamWriter(editor.r(1), dm.f_2.b)
                    writer.write(typeValue)
                } finally {
                    dm.f_2.a(writer)
                }

                val format = when (compressFormat) {
                    mu.f_2.Jpeg -> Bitmap.CompressFormat.JPEG
                    mu.f_2.Png -> Bitmap.CompressFormat.PNG
                    mu.f_2.Webp -> Bitmap.CompressFormat.WEBP
                    else -> throw IllegalArgumentException(
                        "Unexpected image type: " + compressFormat.value
                    )
                }

                val bitmap = image.b
                // JPEG and WEBP are written at quality 80 and PNG at 100. The compress result is
                // returned, and putImage uses it to choose between committing and aborting the
                // edit.
                val quality = when (format) {
                    Bitmap.CompressFormat.JPEG, Bitmap.CompressFormat.WEBP -> 80
                    Bitmap.CompressFormat.PNG -> 100
                    else -> throw IllegalArgumentException(
                        "Unexpected compress format: $format"
                    )
                }

                compress = bitmap.compress(format, quality, stream)
            } catch (e: Throwable) {
                stream.close()
                throw e
            }
            stream.close()
            return compress
        }
    }
}
