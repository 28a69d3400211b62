/*
 * A grab-bag of stateless companion helpers, exposed to Java through @JvmStatic, that fall into a
 * few chains rather than standing alone. Reflection helpers locate unbox methods for value
 * classes: unboxIfNeeded runs getDescriptorType, then getInlineClass, then getUnboxMethod. Other
 * helpers read annotation arguments out of class metadata, and truncateList and truncateMap walk
 * nested payload collections, calling each other and truncateString. newPaymentMethodRow prepares
 * display values and delegates to the composable paymentMethodRow, while runCollectorInContext
 * forwards to runInContext. The rest are single-step utilities for MIME guessing, precondition
 * checks, file appending and error-event field parsing.
 */
package app.util

import android.graphics.Typeface
import android.view.View

import androidx.lifecycle.v1_2
import androidx.lifecycle.w1_2

import app.compose.h4_2

import com.mobile.potbelly.ui.app.MergedAction

import restaurant.dto.n1_2
import restaurant.dto.t1_2

import app.ui2.f2_2

import app.paymentsheet.coroutines.i3_2

import io.sentry.c2_2
import io.sentry.m4_2

import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.net.URLConnection
import java.util.EnumMap
import java.util.HashMap
import java.util.Hashtable
import java.util.LinkedList
import java.util.Locale
import java.util.TreeMap
import java.util.Vector
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import nw.e2_2
import nw.h2_2
import nw.j2_2
import nw.r1_2
import nw.s1_2

import cart.j4_2
import cart.p4_2

import zq.i7_2
import zq.n7_2
import zq.r6_2
import zq.t5_2
import zq.y6_2

/**
 * Concrete subclasses must implement the typeface and factory callbacks below; the companion
 * helpers need no instance and can be called without one.
 */
abstract class PaymentUiUtils : fp.b_2 {
    constructor()

    /**
     * The Int argument is not stored or read; this constructor behaves exactly like the
     * no-argument one.
     */
    constructor(unused: Int)

    abstract fun onTypefaceRequestFailed(reason: Int)

    abstract fun onTypefaceRetrieved(typeface: Typeface, synchronous: Boolean)

    abstract fun create(name: String, spec: t5_2, options: i7_2, settings: y6_2, config: zq.n, extras: n7_2): zq.r_2

    abstract fun createFrom(source: r6_2, options: i7_2, settings: y6_2): zq.r_2

    abstract fun resolve(node: lh.d0_2, context: lh.g_2): lh.n

    abstract fun transform(node: lh.b0_2, context: lh.g_2): yh.q_2

    companion object {
        @JvmStatic
        fun ux.f_2.getQualifiedString(index: Int): String {
            // Both b and a are members of the string table receiver and are looked up with the
            // same index.
            val name = b(index)
            return if (a(index)) {
                // local class names are prefixed with a dot
                a0.t0_2.C(".", name)
            } else {
                name
            }
        }

        @JvmStatic
        fun toStringArray(
            contentType: i2.r_2
        ): kotlin.Array<String> = ((contentType as i2.g_2).b as Collection<String>).toTypedArray()

        @JvmStatic
        fun getDescriptorType(
            descriptor: tw.c_2
        ): py.w_2? {
            // An extension receiver wins over a dispatch receiver, so a member extension reports
            // the type it extends, not the class declaring it.
            val extensionReceiver = descriptor.N()
            val dispatchReceiver = descriptor.H()
            if (extensionReceiver != null) {
                return extensionReceiver.type
            }
            if (dispatchReceiver != null) {
                // For tw.j_2 descriptors the dispatch receiver's own type is used; any other
                // descriptor falls back to the containing class's n(), and returns null if the
                // container is not a tw.e_2.
                if (descriptor is tw.j_2) {
                    return dispatchReceiver.type
                }
                val container = descriptor.k_4() as? tw.e_2
                if (container != null) {
                    return container.n()
                }
            }
            // Reached when there is no receiver at all, which callers such as unboxIfNeeded treat
            // as "nothing to unbox".
            return null
        }

        @JvmStatic
        fun getUnboxMethod(
            type: Class<*>, descriptor: tw.c_2
        ): Method = try {
            // Only methods declared directly on the class are searched, so an inherited unbox-impl
            // would not be found.
            type.getDeclaredMethod("unbox-impl")
        } catch (e: NoSuchMethodException) {
            // The reflection failure is rethrown as gz.d0_2, with the class and descriptor in the
            // message to identify the failing call.
            throw gz.d0_2("No unbox method found in inline class: $type (calling $descriptor)")
        }

        @JvmStatic
        fun getUnboxMethods(type: py.c0_2): ArrayList<Method>? {
            // Returns null whenever the type does not qualify for getUnboxPropertyNames, before
            // any reflection is attempted.
            val names = getUnboxPropertyNames(py.s_2.a(type)) ?: return null
            // Each flattened property name gets its own accessor name, so names ["x", "y-z"]
            // become "unbox-impl-x" and "unbox-impl-y-z".
            val methodNames = names.map { "unbox-impl-$it" }
            val classDescriptor = type.x().g() as tw.e_2
            // The !! throws NullPointerException when no Java class can be resolved for the
            // descriptor.
            val inlineClass = j2_2.i(classDescriptor)!!
            // Methods are returned in the same order as the property names; a missing accessor
            // surfaces as an uncaught NoSuchMethodException.
            return methodNames.mapTo(ArrayList(methodNames.size)) { inlineClass.getDeclaredMethod(it) }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getUnboxPropertyNames(type: py.c0_2): ArrayList<String>? {
            // Null here is the recursion's stop signal: a property whose type does not qualify
            // contributes its plain name.
            if (!ay.f_2.g(type)) {
                return null
            }
            val classDescriptor = type.x().g() as tw.e_2
            // The !! on the next loop throws NullPointerException if U() is not a tw.d0_2, so only
            // qualifying types are expected here.
            val representation = classDescriptor.U() as? tw.d0_2
            val names = ArrayList<String>()
            for (pair in representation!!.a) {
                val (propertyName, propertyType) = pair as Pair<xx.e_2, py.c0_2>
                // Example: property "a" whose type itself has properties "b" and "c" yields "a-b"
                // and "a-c"; a property "d" of an ordinary type yields just "d".
                val nested = getUnboxPropertyNames(propertyType)
                // nested value classes contribute "outer-inner" names
                val parts = nested?.map { propertyName.c() + "-" + it } ?: listOf(propertyName.c())
                names.addAll(parts)
            }
            return names
        }

        @JvmStatic
        fun guessMimeType(fileName: String?): String {
            if (fileName == null) return "text/plain"
            // The platform's own name-to-type table is consulted first; the extension table below
            // is only a fallback for names it does not recognise.
            URLConnection.guessContentTypeFromName(fileName)?.let { return it }
            // Only the text after the last dot counts, so "archive.tar.gz" gives "gz" and
            // "application/gzip"; "Photo.JPG" is lowercased to "jpg" and maps to image/jpeg.
            return when (fileName.lastIndexOf('.')
                .takeUnless { it == -1 }
                ?.let { fileName.substring(it + 1).lowercase(Locale.getDefault()) }) {
                "bmp" -> "image/bmp"
                "gif" -> "image/gif"
                "html", "htm", "shtml", "shtm", "ehtml" -> "text/html"
                "jpg", "jpeg", "jfif", "pjp", "pjpeg" -> "image/jpeg"
                "js", "mjs" -> "text/javascript"
                "css" -> "text/css"
                "png" -> "image/png"
                "tif", "tiff" -> "image/tiff"
                "wav" -> "audio/wav"
                "svg", "svgz" -> "image/svg+xml"
                "mp3" -> "audio/mpeg"
                "mp4", "m4v" -> "video/mp4"
                "ogg", "oga", "opus" -> "audio/ogg"
                "mhtml", "mht" -> "multipart/related"
                "xhtml", "xhtm", "xht" -> "application/xhtml+xml"
                "ico" -> "image/x-icon"
                "zip" -> "application/zip"
                "tgz", "gz" -> "application/gzip"
                "xml" -> "text/xml"
                "mpeg", "mpg" -> "video/mpeg"
                "pdf" -> "application/pdf"
                "apng" -> "image/apng"
                "flac" -> "audio/flac"
                "m4a" -> "audio/x-m4a"
                "ogv", "ogm" -> "video/ogg"
                "webm" -> "video/webm"
                "woff" -> "application/font-woff"
                "json" -> "application/json"
                "webp" -> "image/webp"
                "wasm" -> "application/wasm"
                // A name without any dot yields a null extension; a trailing dot yields an empty
                // extension, which falls to the else branch.
                null -> "text/plain"
                else -> "text/plain"
            }
        }

        @JvmStatic
        fun clearFocus(
            node: m2.h_2
        ) {
            // The focus owner is cast to m2.s_2 and throws ClassCastException for any other
            // implementation.
            val manager = (h3.l_2.t(node).focusOwner as m2.s_2).d
            // The manager's a() is only called when the check on the node passes, so asking to
            // clear focus for any other node has no effect.
            if (manager.d.a(node)) {
                manager.a()
            }
        }

        @JvmStatic
        fun isMapType(
            other: Any?
        ): kotlin.Boolean = other is HashMap<*, *> || other is TreeMap<*, *> || other is ConcurrentMap<*, *> ||
            other is EnumMap<*, *> || other is Hashtable<*, *> || other is WeakHashMap<*, *>

        @JvmStatic
        fun sx.h_2.readAnnotation(strings: ux.f_2): cx.s_2 {
            // The annotation's class name goes through getQualifiedString, so local classes get
            // their leading dot.
            val className = strings.getQualifiedString(this.c)
            // Arguments whose value cannot be read (a null result) are dropped; if two arguments
            // share a name, toMap keeps the later one.
            val arguments = this.d.mapNotNull { argument: sx.f_2 ->
                val value = argument.d.readArgumentValue(strings)
                if (value != null) strings.getString(argument.c) to value else null
            }.toMap()
            return cx.s_2(className, arguments)
        }

        @JvmStatic
        fun sx.e_2.readArgumentValue(strings: ux.f_2): cx.m0_2? {
            val kind = this.c
            // A null kind maps to index -1, which yields null for signed values but throws in the
            // unsigned branch because -1 has no case there.
            val index = if (kind != null) dx.j_2.`$SwitchMap$sx$d_2`[kind.ordinal] else -1
            // The exception message below treats values flagged by this test on m as unsigned;
            // only the four integer widths are accepted for them.
            if (ux.d_2.P.e(this.m)) {
                return when (index) {
                    // toByte keeps the low 8 bits, so a stored 200 becomes byte -56, which the
                    // unsigned wrapper holds as its bit pattern.
                    1 -> cx.i0_2(this.d.toInt().toByte())
                    2 -> cx.l0_2(this.d.toInt().toShort())
                    3 -> cx.j0_2(this.d.toInt())
                    4 -> cx.k0_2(this.d)
                    else -> throw IllegalStateException("Cannot read value of unsigned type: ${this.c}")
                }
            }
            return when (index) {
                -1 -> null
                1 -> cx.x_2(this.d.toInt().toByte())
                2 -> cx.g0_2(this.d.toInt().toShort())
                3 -> cx.c0_2(this.d.toInt())
                4 -> cx.f0_2(this.d)
                5 -> cx.y_2(this.d.toInt().toChar())
                6 -> cx.b0_2(this.e)
                7 -> cx.z_2(this.f)
                // Booleans are stored as a number; any non-zero value reads as true.
                8 -> cx.w_2(this.d != 0L)
                9 -> cx.h0_2(strings.getString(this.g))
                10 -> {
                    val className = strings.getQualifiedString(this.h)
                    val arrayDimensions = this.l
                    // Zero dimensions means a plain class reference; for example 2 gives an array
                    // reference with two dimensions around the same class name.
                    if (arrayDimensions == 0) cx.d0_2(className) else cx.u_2(className, arrayDimensions)
                }
                11 -> cx.a0_2(strings.getQualifiedString(this.h), strings.getString(this.i))
                12 -> cx.t_2(this.j.readAnnotation(strings))
                // Array elements are read recursively, and elements whose value is null are
                // silently dropped, so the result can be shorter than the stored array.
                13 -> cx.v_2(this.k.mapNotNull { element: sx.e_2 -> element.readArgumentValue(strings) })
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun clearRange(
            array: kotlin.Array<kotlin.Any?>, fromIndex: kotlin.Int, toIndex: kotlin.Int
        ) {
            // fromIndex is inclusive and toIndex exclusive; when fromIndex is not below toIndex
            // nothing changes, and indices outside the array throw ArrayIndexOutOfBoundsException.
            for (i in fromIndex until toIndex) array[i] = null
        }

        @JvmStatic
        fun setViewTagHolder(
            view: View, holder: c7.d_2
        ) {
            // Uses the keyed form of setTag, so the holder sits in its own slot and leaves the
            // view's plain tag untouched; reading it back needs the same key.
            view.setTag(2131428379, holder)
        }

        @JvmStatic
        fun isSameType(a: py.b1_2, b: py.b1_2): Boolean = lh.d_2.e0(qy.m.a, a, b)

        @JvmStatic
        fun truncateString(
            truncateSize: kotlin.Int, strToTruncate: String
        ): String {
            // The threshold is measured on the excess, not on the total length: with truncateSize
            // 100, a 120-char string (excess 20) is returned whole.
            val numTruncatedChars: Int = strToTruncate.length - truncateSize
            if (numTruncatedChars < 25) {
                return strToTruncate
            }

            // A 130-char string with truncateSize 100 becomes its first 100 chars followed by
            // "***<30> CHARS TRUNCATED***".
            return strToTruncate.substring(0, truncateSize) + "***<$numTruncatedChars> CHARS TRUNCATED***"
        }

        @JvmStatic
        fun getInlineClass(type: py.w_2): Class<*>? {
            // Non-inline types return null at once, before any nullability check.
            val inlineClass = getInlineClassForDescriptor(type.x().g()) ?: return null
            if (py.z0_2.e(type)) {
                // nullable inline types are only unboxed when the underlying type is a non-null non-primitive
                val underlying = ay.f_2.h(type)
                // Null is returned when there is no underlying type, when it is itself nullable,
                // or when qw.h_2.F flags it.
                if (underlying == null || py.z0_2.e(underlying) || qw.h_2.F(underlying)) {
                    return null
                }
            }
            return inlineClass
        }

        @JvmStatic
        fun getInlineClassForDescriptor(descriptor: tw.k_2?): Class<*>? {
            // Only tw.e_2 descriptors that pass ay.f_2.b yield a class; a null or any other
            // descriptor returns null.
            if (descriptor is tw.e_2 && ay.f_2.b(descriptor)) {
                // A qualifying descriptor whose Java class cannot be resolved is an error rather
                // than a null result, with the class id in the message.
                return j2_2.i(descriptor)
                    ?: throw gz.d0_2(
                        "Class object for the class " + descriptor.name + " cannot be found (classId=" +
                            fy.e_2.f(descriptor) + ")"
                    )
            }
            return null
        }

        @JvmStatic
        fun getJvmClassName(descriptor: tw.i_2): String {
            // The !! throws NullPointerException for descriptors without a class id.
            val classId = fy.e_2.f(descriptor)!!
            return wx.b_2.b(classId.b())
        }

        @JvmStatic
        fun t1_2.toRecord(): dc.f_2 = dc.f_2(this.a, this.b, this.c ?: "", this.d ?: "", this.e ?: "", this.f)

        @JvmStatic
        fun p4_2.toGroup(): wb.d0_2 {
            val header = com.bumptech.glide.c_2.N(this.a)
            // Items keep their order; a null d on an item becomes an empty string.
            val items = this.b.map { item: j4_2 -> wb.e0_2(item.a, item.b, item.c, item.d ?: "") }
            return wb.d0_2(header, items)
        }

        @JvmStatic
        fun n1_2.toEntry(): ec.u_2 = ec.u_2(this.a, this.b)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun truncateList(limit: Int, list: MutableList<Any?>): hf.l_2 {
            // Returns the number of strings truncated and the total characters removed, summed
            // over all nesting levels.
            var truncatedCount = 0
            var truncatedChars = 0
            for (index in 0 until list.size) {
                var item = list[index]
                val chars: Int
                // Example with limit 10: a 40-char string is replaced in place, adding 1 to the
                // count and 30 to the char total.
                if (item is String && item.length > limit) {
                    list[index] = truncateString(limit, item)
                    chars = item.length - limit
                    truncatedCount++
                } else {
                    val result: hf.l_2
                    // Known mutable maps and lists are truncated in place, so the nested object
                    // the caller holds changes too.
                    if (isMapType(item)) {
                        result = truncateMap(limit, item as MutableMap<String, Any?>)
                    } else if (item is ArrayList<*> || item is LinkedList<*> || item is CopyOnWriteArrayList<*> ||
                        item is Vector<*>
                    ) {
                        result = truncateList(limit, item as MutableList<Any?>)
                    } else if (item is Map<*, *>) {
                        // other maps may be read-only, so a mutable copy replaces them
                        val copy = item.toMutableMap() as MutableMap<String, Any?>
                        item = copy
                        result = truncateMap(limit, copy)
                    } else if (item is Collection<*>) {
                        val copy = item.toMutableList()
                        item = copy
                        result = truncateList(limit, copy)
                    } else {
                        // Values that are not strings or collections, including strings within the
                        // limit, contribute nothing and are left as they are.
                        continue
                    }
                    // Writing back matters for the copied branches, where item now refers to a new
                    // mutable copy rather than the original.
                    list[index] = item
                    truncatedCount += result.a
                    // Counts from the nested call are added to this level, so a list holding two
                    // 40-char strings under limit 10 reports count 2 and 60 chars.
                    chars = result.b
                }
                truncatedChars += chars
            }
            return hf.l_2(truncatedCount, truncatedChars)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun truncateMap(limit: Int, map: MutableMap<String, Any?>): hf.l_2 {
            // Same walk as truncateList but over map values; keys are never read, so the unchecked
            // String key cast does not matter at runtime.
            var truncatedCount = 0
            var truncatedChars = 0
            for (entry in map.entries) {
                var value = entry.value
                val chars: Int
                if (value is String && value.length > limit) {
                    // setValue writes through the entry into the map, which is why only mutable
                    // map types reach this path directly.
                    entry.setValue(truncateString(limit, value))
                    chars = value.length - limit
                    truncatedCount++
                } else {
                    val result: hf.l_2
                    if (isMapType(value)) {
                        result = truncateMap(limit, value as MutableMap<String, Any?>)
                    } else if (value is ArrayList<*> || value is LinkedList<*> || value is CopyOnWriteArrayList<*> ||
                        value is Vector<*>
                    ) {
                        result = truncateList(limit, value as MutableList<Any?>)
                    } else if (value is Map<*, *>) {
                        // Other maps may be read-only, so a mutable copy is truncated and then
                        // stored back as the entry's value.
                        val copy = value.toMutableMap() as MutableMap<String, Any?>
                        value = copy
                        result = truncateMap(limit, copy)
                    } else if (value is Collection<*>) {
                        val copy = value.toMutableList()
                        value = copy
                        result = truncateList(limit, copy)
                    } else {
                        continue
                    }
                    // Replaces the value with the possibly copied and truncated collection.
                    entry.setValue(value)
                    truncatedCount += result.a
                    chars = result.b
                }
                truncatedChars += chars
            }
            return hf.l_2(truncatedCount, truncatedChars)
        }

        @JvmStatic
        fun runInContext(
            context: CoroutineContext,
            value: Any?,
            threadState: Any?,
            function: Function2<Any?, Any?, Any?>?,
            continuation: Continuation<Any?>
        ): Any? {
            // Installs threadState for the context and keeps whatever was there before, so the
            // finally block below can restore it.
            val previousState = lz.b_2.m(context, threadState)
            val result = try {
                // The continuation is wrapped together with the context into the frame that the
                // function receives as its second argument.
                val frame = kz.w_2(continuation, context)
                if (function == null) {
                    k5.e_2.b0(function, value, frame)
                } else {
                    function.invoke(value, frame)
                }
            } finally {
                // Restores the earlier state even when the function throws, so the thread is never
                // left with this context's state.
                lz.b_2.f(context, previousState)
            }
            // On suspension the original continuation is passed to tw.v_2.d0 before the marker is
            // returned to the caller.
            if (result === tv.a_2.COROUTINE_SUSPENDED) {
                tw.v_2.d0(continuation)
            }
            return result
        }

        @JvmStatic
        fun brandIcon(modifier: h2.q_2, brand: String, composer: s1.n, changed: Int) {
            var restartModifier = modifier
            val r = composer as s1.r_2
            r.b0(1441463838)
            // Brand sets a changed code of 4 or an unchanged code of 2 in bits 1-3; with changed 0
            // and an unchanged brand, dirty is 0x32, and 0x32 and 0x13 equals 18, so r.B() decides
            // whether r.S() replaces the body.
            val dirty = (if (r.g(brand)) 4 else 2) or changed or 0x30
            if ((dirty and 0x13) == 18 && r.B()) {
                r.S()
            } else {
                r.Z(1139844712)
                val brandChanged = (dirty and 0xe) == 4
                var iconHolder = r.M()
                // The icon id is recomputed only when the brand changed or the slot is still
                // empty, and is then stored back for the next pass.
                if (brandChanged || iconHolder === s1.m.a) {
                    iconHolder = mh.n.P(2131231428, brand)
                    r.k0(iconHolder)
                }
                val iconId = (iconHolder as Number).toInt()
                r.q(false)
                // the fallback icon gets a bordered background and a tint
                val isFallback = iconId == 2131231428
                r.Z(1139853832)
                val base = h2.n.b
                val boxModifier: h2.q_2
                if (isFallback) {
                    r.Z(-443512897)
                    val colors = r.k(iq.h_2.c) as iq.b_2
                    r.q(false)
                    // The box modifier adds a background in colors.d with a rounded shape of 3 and
                    // padding of 4 on top of h2.n.b.
                    boxModifier = l0.d_2.x(f0.p_2.f(base, colors.d, t0.g_2.a(3)), 4)
                } else {
                    boxModifier = base
                }
                r.q(false)
                val measurePolicy = l0.p_2.d(h2.d_2.a, false)
                val compositeKeyHash = r.T.hashCode()
                val localMap = r.m()
                val materialized = fw.a_2.Y(boxModifier, r)
                val factory = h3.g_2.b
                r.d0()
                // When r.S is true a new node is created with the factory; otherwise the existing
                // node is reused.
                if (r.S) {
                    r.l(factory)
                } else {
                    r.n0()
                }
                s1.z_2.G(measurePolicy, h3.g_2.f, r)
                s1.z_2.G(localMap, h3.g_2.e, r)
                val setCompositeKeyHash = h3.g_2.g
                // The composite key hash is written only on a new node or when the stored value
                // differs from the current one.
                if (r.S || r.M() != compositeKeyHash) {
                    f0.z_2.w(compositeKeyHash, r, compositeKeyHash, setCompositeKeyHash)
                }
                s1.z_2.G(materialized, h3.g_2.d, r)
                val painter = k0.a_2.T(iconId, r, 0)
                val fill = androidx.compose.foundation.layout.b_2.c
                r.Z(-1177208484)
                val tint: o2.m?
                if (isFallback) {
                    r.Z(-443512897)
                    val colors = r.k(iq.h_2.c) as iq.b_2
                    r.q(false)
                    // Only the fallback icon is tinted, using colors.o_3; brand icons are drawn
                    // with a null tint.
                    tint = o2.m(colors.o_3, 5)
                } else {
                    tint = null
                }
                r.q(false)
                f0.p_2.c(painter, null, fill, null, f3.h_2.b, 0.0f, tint, r, 25008, 40)
                r.q(true)
                restartModifier = base
            }
            val scope = r.s()
            if (scope != null) {
                // The scope's d is set to lq.l_2 holding the modifier, brand and the original
                // changed bits.
                scope.d = lq.l_2(restartModifier, brand, changed, 1)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runCollectorInContext(
            context: CoroutineContext,
            collector: jz.j_2,
            block: i3_2,
            continuation: Continuation<Any?>
        ): Any? = runInContext(context, collector, lz.b_2.l(context), block as Function2<Any?, Any?, Any?>, continuation)

        @JvmStatic
        fun overlayLayout(changed: Int, first: a2.i_2, second: a2.i_2, modifier: h2.q_2, composer: s1.n) {
            val r = composer as s1.r_2
            r.b0(-1465256320)
            // The modifier adds 256 when changed or 128 when not; with changed 0 the result is
            // 128, which never equals 146, so the body always runs unless the caller passed bits
            // 0x12.
            if ((((if (r.g(modifier)) 256 else 128) or changed) and 0x93) == 146 && r.B()) {
                r.S()
            } else {
                val contents = listOf<Function2<*, *, *>>(first, second)
                r.Z(1409570816)
                var policyHolder = r.M()
                val empty = s1.m.a
                // The policy is stored only while the slot is empty, so the same object is reused
                // on every later pass.
                if (policyHolder === empty) {
                    policyHolder = gu.c0_2.a
                    r.k0(policyHolder)
                }
                val multiPolicy = policyHolder as f3.b1_2
                r.q(false)
                val combinedContent = f3.a0_2.g(contents)
                var measureHolder = r.M()
                // The measure policy wrapping multiPolicy is likewise created only once and then
                // read back from its slot.
                if (measureHolder === empty) {
                    measureHolder = f3.c1_2(multiPolicy)
                    r.k0(measureHolder)
                }
                val measurePolicy = measureHolder as f3.v0_2
                val compositeKeyHash = r.T.hashCode()
                val localMap = r.m()
                val materialized = fw.a_2.Y(modifier, r)
                val factory = h3.g_2.b
                r.d0()
                if (r.S) {
                    r.l(factory)
                } else {
                    r.n0()
                }
                s1.z_2.G(measurePolicy, h3.g_2.f, r)
                s1.z_2.G(localMap, h3.g_2.e, r)
                val setCompositeKeyHash = h3.g_2.g
                if (r.S || r.M() != compositeKeyHash) {
                    f0.z_2.w(compositeKeyHash, r, compositeKeyHash, setCompositeKeyHash)
                }
                s1.z_2.G(materialized, h3.g_2.d, r)
                // Both content lambdas are emitted through the single combined content built from
                // the list.
                o.d0_2.A(0, combinedContent, r, true)
            }
            val scope = r.s()
            if (scope != null) {
                scope.d = g1.m0_2(first, second, modifier, changed)
            }
        }

        @JvmStatic
        fun createContentType(value: String): i2.g_2 = i2.g_2(k5.e_2.Q(value))

        @JvmStatic
        fun paymentMethodRow(
            isSelected: Boolean,
            isEnabled: Boolean,
            iconRes: Int,
            iconUrl: String?,
            imageLoader: mu.w_2,
            title: String,
            subtitle: String?,
            promoText: String?,
            tintIcon: Boolean,
            onClick: dw.a_2,
            modifier: h2.q_2,
            style: hs.z0_2,
            composer: s1.n,
            changed: Int,
            changed1: Int
        ) {
            val r = composer as s1.r_2
            r.b0(55108718)
            // Each parameter owns a 3-bit slot: if the caller's changed bits already hold a value
            // for it, that value is kept; otherwise r.g, r.h, r.e or r.i compares it and writes 4
            // for changed or 2 for unchanged.
            var dirty = if ((changed and 6) == 0) (if (r.h(isSelected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (r.h(isEnabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (r.e(iconRes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (r.g(iconUrl)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // Bit 0x8000 in changed picks between r.g and r.i for the image loader comparison;
                // style uses bit 0x200 of changed1 the same way.
                dirty = dirty or
                    (if (if ((0x8000 and changed) == 0) r.g(imageLoader) else r.i(imageLoader)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (r.g(title)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (r.g(subtitle)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (r.g(promoText)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (r.h(tintIcon)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (r.i(onClick)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (r.g(modifier)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (r.i(null)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (if ((changed1 and 0x200) == 0) r.g(style) else r.i(style)) 256 else 128)
            }
            // 306783378 is 0x12492492: the check passes only when bit 0 is clear and every one of
            // the ten slots reads 2, the unchanged code; dirty1 does the same for its three slots.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && r.B()) {
                r.S()
            } else {
                r.U()
                // Bit 0 of changed together with r.z() returning false sends the call to r.S()
                // before r.r().
                if ((changed and 1) != 0 && !r.z()) {
                    r.S()
                }
                r.r()
                // The icon parameters are captured in a lambda, and the masks repack slots to the
                // callee's argument positions: onClick moves from slot 9 (0x70000000) to slot 8
                // (0xe000000) through the 3-bit shift.
                kotlin.jvm.internal.l_2.d(
                    isSelected, isEnabled, false, false,
                    a2.q_2.c(1411453836, ct.y_2(iconRes, iconUrl, imageLoader, tintIcon, modifier), r),
                    title, subtitle, promoText, onClick, null, modifier, style, null, r,
                    (dirty and 0xe) or 0x6c00 or (dirty and 0x70) or (dirty and 0x70000) or (dirty and 0x380000) or
                        (dirty and 0x1c00000) or (0xe000000 and (dirty shr 3)),
                    (dirty1 and 0xe) or ((dirty1 shr 3) and 0x70) or ((dirty1 shl 3) and 0x380),
                    516
                )
            }
            val scope = r.s()
            if (scope != null) {
                // The scope's d is set to ct.x_2 holding every argument plus both original changed
                // words.
                scope.d = ct.x_2(
                    isSelected, isEnabled, iconRes, iconUrl, imageLoader, title, subtitle, promoText, tintIcon,
                    onClick, modifier, style, changed, changed1
                )
            }
        }

        @JvmStatic
        fun newPaymentMethodRow(
            isSelected: Boolean,
            isEnabled: Boolean,
            displayablePaymentMethod: ct.r_2,
            imageLoader: mu.w_2,
            modifier: h2.q_2,
            style: hs.z0_2,
            composer: s1.n,
            changed: Int
        ) {
            val r = composer as s1.r_2
            r.b0(805862142)
            var dirty = if ((changed and 6) == 0) (if (r.h(isSelected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (r.h(isEnabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (r.i(displayablePaymentMethod)) 256 else 128)
            }
            // Image loader uses bit 0x1000 of changed to choose between r.g and r.i; 0x36000 is
            // ORed in for slots 4 and 5 whatever the caller passed.
            var dirty2 = (if ((changed and 0xc00) == 0) {
                dirty or (if (if ((changed and 0x1000) == 0) r.g(imageLoader) else r.i(imageLoader)) 2048 else 1024)
            } else {
                dirty
            }) or 0x36000
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or
                    (if (if ((0x200000 and changed) == 0) r.g(style) else r.i(style)) 1048576 else 524288)
            }
            val rowModifier: h2.q_2
            // 599186 is 0x92492, so the check passes when bit 0 is clear and slots 0 to 6 all read
            // the unchanged code 2.
            if ((0x92493 and dirty2) == 599186 && r.B()) {
                r.S()
                rowModifier = modifier
            } else {
                r.U()
                if ((changed and 1) != 0 && !r.z()) {
                    r.S()
                    rowModifier = modifier
                } else {
                    rowModifier = h2.n.b
                }
                r.r()
                r.Z(-1609013721)
                // The icon resource is derived from the fields d, e and l of the payment method.
                val iconRes = p8.u_2.L(displayablePaymentMethod.d, displayablePaymentMethod.e, displayablePaymentMethod.l, r)
                r.q(false)
                r.Z(475424180)
                val lightIconUrl = displayablePaymentMethod.f
                val darkIconUrl = displayablePaymentMethod.g
                r.Z(-201455451)
                r.Z(-1529074886)
                // a dark surface picks the dark icon when one is available
                val isDark = o2.c0_2.s(du.s_2.k(r).a) < 0.5
                r.q(false)
                // Example: for a surface value of 0.3 the dark URL is used if present; if g is
                // null the light URL f is used even on a dark surface.
                val iconUrl = if (isDark && darkIconUrl != null) darkIconUrl else lightIconUrl
                r.q(false)
                r.q(false)
                val title = com.bumptech.glide.c_2.G(displayablePaymentMethod.c, r)
                val subtitleText = displayablePaymentMethod.i
                r.Z(-1560062245)
                // A missing subtitle stays null instead of being resolved.
                val subtitle = if (subtitleText == null) null else com.bumptech.glide.c_2.G(subtitleText, r)
                r.q(false)
                val promoText = displayablePaymentMethod.j
                val tintIcon = displayablePaymentMethod.h
                // The test tag ends with the payment method's a field, so each row gets its own
                // tag.
                val taggedModifier = androidx.compose.ui.platform.a_2.a(
                    rowModifier,
                    "TEST_TAG_NEW_PAYMENT_METHOD_ROW_BUTTON_" + displayablePaymentMethod.a
                )
                r.Z(-1560057012)
                val methodChanged = r.i(displayablePaymentMethod)
                var clickHolder = r.M()
                // The click action is rebuilt only when r.i reports a different payment method, so
                // recompositions with the same method reuse it.
                if (methodChanged || clickHolder === s1.m.a) {
                    clickHolder = MergedAction(displayablePaymentMethod, 7)
                    r.k0(clickHolder)
                }
                val onClick = clickHolder as dw.a_2
                r.q(false)
                // The masks repack slots: imageLoader moves from slot 3 to the callee's slot 4
                // through shl 3, and style moves from bits 0x380000 to changed1 bits 0x380 through
                // shr 12.
                paymentMethodRow(
                    isSelected, isEnabled, iconRes, iconUrl, imageLoader, title, subtitle, promoText, tintIcon,
                    onClick, taggedModifier, style, r,
                    (dirty2 and 0x7e) or 0x8000 or ((dirty2 shl 3) and 0xe000),
                    (dirty2 shr 12) and 0x3f0
                )
            }
            val scope = r.s()
            if (scope != null) {
                // The scope's d is set to at.v_2 holding rowModifier instead of the modifier
                // argument.
                scope.d = at.v_2(isSelected, isEnabled, displayablePaymentMethod, imageLoader, rowModifier, style, changed)
            }
        }

        @JvmStatic
        fun closeBadge(modifier: h2.q_2, composer: s1.n, changed: Int) {
            val r = composer as s1.r_2
            r.b0(949852527)
            // With no comparisons of its own, this skip check uses only bits 0-1 of the caller's
            // changed value.
            if ((changed and 3) == 2 && r.B()) {
                r.S()
            } else {
                val colorsLocal = g1.y0_2.a
                // The icon tint is o2.t_2.b or o2.t_2.f, chosen by du.s_2.p applied to the surface
                // color from colorsLocal.
                val tint = if (du.s_2.p((r.k(colorsLocal) as g1.x0_2).f())) o2.t_2.b else o2.t_2.f
                val alignment = h2.d_2.e
                // Size 24 is applied after the modifier and the shape from t0.g_2.a, and the same
                // surface color fills the background.
                val boxModifier = f0.p_2.f(
                    androidx.compose.foundation.layout.b_2.l(l2.g_2.a(modifier, t0.g_2.a), 24),
                    (r.k(colorsLocal) as g1.x0_2).f(),
                    o2.c0_2.b
                )
                val measurePolicy = l0.p_2.d(alignment, false)
                val compositeKeyHash = r.T.hashCode()
                val localMap = r.m()
                val materialized = fw.a_2.Y(boxModifier, r)
                val factory = h3.g_2.b
                r.d0()
                if (r.S) {
                    r.l(factory)
                } else {
                    r.n0()
                }
                s1.z_2.G(measurePolicy, h3.g_2.f, r)
                s1.z_2.G(localMap, h3.g_2.e, r)
                val setCompositeKeyHash = h3.g_2.g
                if (r.S || r.M() != compositeKeyHash) {
                    f0.z_2.w(compositeKeyHash, r, compositeKeyHash, setCompositeKeyHash)
                }
                s1.z_2.G(materialized, h3.g_2.d, r)
                // The icon is drawn at size 12 inside the 24 box, centred by the alignment from
                // h2.d_2.e.
                f2_2.a(
                    k0.a_2.T(2131231416, r, 0), null, androidx.compose.foundation.layout.b_2.l(h2.n.b, 12), tint, r,
                    432, 0
                )
                r.q(true)
            }
            val scope = r.s()
            if (scope != null) {
                scope.d = h4_2(modifier, changed, 1)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendToFile(
            file: java.io.File, content: String
        ) = java.io.FileOutputStream(file, true)
            .use { fileOutputStream: java.io.FileOutputStream ->
                fileOutputStream.write(content.toByteArray())
                // Bytes are Kotlin's default UTF-8 encoding of the content.
                fileOutputStream.flush()
            }

        @JvmStatic
        fun arrayToString(
            array: kotlin.Array<kotlin.Any?>,
            offset: kotlin.Int,
            length: kotlin.Int,
            self: ov.h_2?,
        ) = with(StringBuilder(2 + length * 3).append('[')) {
            for (index in 0 until length) {
                if (index > 0) append(", ")
                val element = array[offset + index]
                // The self check stops an element that is the collection itself from being printed
                // recursively: [a, self] prints "[a, (this Collection)]", and length 0 prints
                // "[]".
                if (element === self) append("(this Collection)") else append(element)
            }
            append(']')
            toString()
        }

        @JvmStatic
        fun wrapCollector(collector: jz.j_2, context: CoroutineContext): jz.j_2 =
            if (collector is kz.v_2 || collector is kz.q_2) collector else `is`.s0_2(collector, context)

        @JvmStatic
        fun cancelJob(
            job: gz.l_2
        ) {
            // A null cause cancels the job without a specific exception.
            job.cancel(null)
        }

        @JvmStatic
        fun checkArgument(
            expression: kotlin.Boolean, errorMessage: String?
        ) {
            // A null errorMessage yields an exception with a null message.
            if (!expression) throw IllegalArgumentException(errorMessage)
        }

        @JvmStatic
        fun checkArgumentFormat(
            expression: Boolean, template: String, vararg args: Any?
        ) {
            if (!expression) {
                // The message is built only when the check fails, so passing checks never format
                // their arguments.
                val message = StringBuilder(template.length + args.size * 16).run {
                    var templateStart: Int = 0
                    var i: Int = 0
                    while (i < args.size) {
                        val placeholderStart = template.indexOf("%s", templateStart)
                        if (placeholderStart == -1) break
                        append(template, templateStart, placeholderStart)
                        append(args[i])
                        // Skips past the two-character placeholder; extra "%s" markers beyond the
                        // argument count stay in the text literally.
                        templateStart = placeholderStart + 2
                        i += 1
                    }
                    append(template, templateStart, template.length)

                    // arguments without a placeholder are listed at the end
                    if (i < args.size) {
                        append(" [")
                        append(args[i++])
                        while (i < args.size) {
                            append(", ")
                            append(args[i++])
                        }
                        append(']')
                    }
                    toString()
                }
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotNull(
            reference: Any?,
            errorMessage: String?
        ) {
            // The value is not returned; the helper only throws when the reference is null.
            if (reference == null) throw NullPointerException(errorMessage)
        }

        @JvmStatic
        fun unboxIfNeeded(value: Any?, descriptor: tw.c_2): Any? {
            // Descriptors that are tw.p0_2 and pass ay.f_2.d get the value back unchanged without
            // any reflection.
            if (descriptor is tw.p0_2 && ay.f_2.d(descriptor as tw.z0_2)) {
                return value
            }
            val type = getDescriptorType(descriptor) ?: return value
            val inlineClass = getInlineClass(type) ?: return value
            // Calls the unbox method reflectively on value; if there is no receiver type, or it is
            // not inline, the value comes back unchanged.
            return getUnboxMethod(inlineClass, descriptor).invoke(value)
        }

        @JvmStatic
        fun matchesAny(s: String, list: List<String>): Boolean {
            // An empty list returns false at once; otherwise each entry is tried first as a plain
            // substring and then as a regex.
            return list.isNotEmpty() && list.any {
                s.contains(it) || try {
                    // matches needs the whole string to match: "api/v2/users" matches "^api/.*"
                    // but not "v2", which the substring test already covers.
                    s.matches(it.toRegex())
                } catch (e: Exception) {
                    // Entries that are not valid regex patterns, or fail in any other way, count
                    // as no match rather than throwing.
                    false
                }
            }
        }

        @JvmStatic
        fun createInteractor(viewModel: dt.c_2, paymentMethodMetadata: wq.n): at.l0_2 {
            val dispatcher = lz.o_2.a
            // The scope combines the dispatcher from lz.o_2.a with the element from gz.e0_2.e(),
            // and the same dispatcher is later handed to the interactor.
            val scope = gz.e0_2.c(dispatcher.plus(gz.e0_2.e()))
            val formHelper = hs.o_2.b(viewModel, paymentMethodMetadata, 4)
            // The selection holder starts from field v of the current value in viewModel.j, or
            // null when that value is null.
            val selectionHolder = v1_2((viewModel.j.value as wq.n?)?.v)
            // Selection updates go through the selection holder, while the wrapped callable names
            // the updateSelection method on the view model.
            val selectionUpdater = ct.a_2(
                a1.f_2(
                    1, viewModel, dt.c_2::class.java, "updateSelection",
                    "updateSelection(Lcom/stripe/android/paymentsheet/model/PaymentSelection;)V", 0, 14
                ),
                selectionHolder
            )
            val selectedCode = viewModel.f()
            val processing = viewModel.n_2
            val selection = viewModel.o
            val mostRecentSelection = selectionHolder.d as jz.d1_2
            val supportedMethods = paymentMethodMetadata.p()
            // Each a1.f_2 or at.*_2 wrapper binds a receiver to a method name and JVM signature
            // string, with the arity as the first argument and a distinct trailing number.
            val createFormArguments = a1.f_2(
                1, formHelper, hs.d_2::class.java, "createFormArguments",
                "createFormArguments(Ljava/lang/String;)Lcom/stripe/android/paymentsheet/paymentdatacollection/FormArguments;",
                0, 4
            )
            val formElementsForCode = a1.f_2(
                1, formHelper, hs.d_2::class.java, "formElementsForCode",
                "formElementsForCode(Ljava/lang/String;)Ljava/util/List;", 0, 5
            )
            val clearErrorMessages = at.j0_2(
                0, viewModel, dt.c_2::class.java, "clearErrorMessages", "clearErrorMessages()V", 0, 0
            )
            val reportFieldInteraction = a1.f_2(
                1, viewModel.w, ks.d_2::class.java, "reportFieldInteraction",
                "reportFieldInteraction(Ljava/lang/String;)V", 0, 6
            )
            val onFormFieldValuesChanged = at.k0_2(
                2, formHelper, hs.d_2::class.java, "onFormFieldValuesChanged",
                "onFormFieldValuesChanged(Lcom/stripe/android/paymentsheet/forms/FormFieldValues;Ljava/lang/String;)V",
                0, 0
            )
            val onSelectPaymentMethod = a1.f_2(
                1, viewModel.b, ks.a_2::class.java, "onSelectPaymentMethod",
                "onSelectPaymentMethod(Ljava/lang/String;)V", 0, 7
            )
            val errorMessage = viewModel.m_2
            // The last interactor argument comes from Z0() on field a of the metadata.
            val flag = paymentMethodMetadata.a.Z0()
            return at.l0_2(
                selectedCode, processing, selection, errorMessage, mostRecentSelection, supportedMethods,
                createFormArguments, formElementsForCode, clearErrorMessages, reportFieldInteraction,
                onFormFieldValuesChanged, onSelectPaymentMethod,
                w1_2(viewModel, paymentMethodMetadata, selectionUpdater, 1), scope, dispatcher, flag
            )
        }

        @JvmStatic
        fun createTypeParameterTable(
            kmTypeParameters: ArrayList<cx.b1_2>,
            parent: h2_2?,
            container: s1_2,
            loader: ClassLoader
        ): h2_2 {
            val typeParameters = kmTypeParameters.map { kmTypeParameter ->
                val name = kmTypeParameter.b
                // The enum ordinal maps 0, 1 and 2 to invariant, in and out; any other ordinal
                // throws.
                val variance = when (kmTypeParameter.d.ordinal) {
                    0 -> kw.a0_2.INVARIANT
                    1 -> kw.a0_2.IN
                    2 -> kw.a0_2.OUT
                    else -> throw NoWhenBranchMatchedException()
                }
                cx.p_2.j.l(kmTypeParameter, cx.p_2.a[49])
                r1_2(container, name, variance)
            }
            // Parameters are keyed by their id c, so a duplicate id keeps only the later
            // parameter.
            val typeParametersById = kmTypeParameters.withIndex()
                .associate { (index, kmTypeParameter) -> kmTypeParameter.c to typeParameters[index] }
            val table = h2_2(typeParameters, typeParametersById, parent)
            // bounds are resolved after the table exists so they can refer to any of its parameters
            typeParameters.forEachIndexed { index, typeParameter ->
                val upperBounds = kmTypeParameters[index].e.map { bound: cx.z0_2 -> a.a_2.e0(bound, loader, table, null) }
                // A parameter with no declared bounds gets a single default bound, e2_2.b.
                typeParameter.f = if (upperBounds.isEmpty()) listOf(e2_2.b) else upperBounds
            }
            return table
        }

        @JvmStatic
        fun wrapValueClassCaller(caller: ow.g_2, descriptor: tw.c_2, isDefault: Boolean): ow.g_2 {
            // A wrapper is needed if the descriptor, any entry of t0(), any parameter, the return
            // type's class, or the receiver type from getDescriptorType involves a value class.
            val needsWrapper = ay.f_2.a(descriptor) ||
                descriptor.t0().any { receiver -> ay.f_2.f((receiver as ww.w_2).type) } ||
                descriptor.E().any { parameter -> ay.f_2.f((parameter as ww.t0_2).type) } ||
                descriptor.returnType?.x()?.g()?.let { ay.f_2.b(it) } == true ||
                getDescriptorType(descriptor)?.let { ay.f_2.f(it) } == true
            // Callers with no such involvement get the original caller back unchanged.
            return if (needsWrapper) ow.d0_2(caller, descriptor, isDefault) else caller
        }

        @JvmStatic
        fun matchesDescriptor(current: String, target: String?): Boolean {
            // Example: "( foo )" matches target "foo" after stripping the outer pair and trimming,
            // "((a))" matches "(a)", and "(a)(b)" fails because depth returns to 0 before the last
            // char.
            return when {
                // Exact match
                current == target -> true

                current.isNotEmpty() -> {
                    var depth = 0
                    current.forEachIndexed { index, c ->
                        if (index == 0 && c != '(') return false
                        if (c == '(') {
                            depth++
                        } else if (c == ')') {
                            depth--

                            // Only one pair of parentheses may enclose the whole string
                            if (depth == 0 && index != current.length - 1) return false
                        }
                    }

                    // Unbalanced input such as "(a" ends with depth 1 and returns false; "()"
                    // reduces to an empty core that matches only the target "".
                    if (depth == 0) {
                        val core = current.substring(1, current.length - 1)
                        core.trim() == target
                    } else {
                        false
                    }
                }

                else -> false
            }
        }

        @JvmStatic
        fun deserializeEventField(event: m4_2, name: String, reader: c2_2, logger: io.sentry.u0_2): Boolean {
            // Each known field name reads one value from the reader into a matching event field;
            // nested objects are read through their own readers passed to O.
            when (name) {
                "debug_meta" -> event.n = reader.O(logger, io.sentry.clientreport.a_2(8)) as io.sentry.protocol.d_2?
                "server_name" -> event.k = reader.R()
                "contexts" -> event.b.l(io.sentry.clientreport.a_2.c(reader, logger))
                "environment" -> event.g = reader.R()
                "breadcrumbs" -> event.m = reader.A(logger, io.sentry.d_2(0))
                "sdk" -> event.c = reader.O(logger, io.sentry.clientreport.a_2(21)) as io.sentry.protocol.t_2?
                "dist" -> event.l = reader.R()
                "tags" -> event.e = z00.b_2.N(reader.K() as Map<*, *>?)
                "user" -> event.i = reader.O(logger, io.sentry.protocol.c0_2(1)) as io.sentry.protocol.h0_2?
                "extra" -> event.o = z00.b_2.N(reader.K() as Map<*, *>?)
                "event_id" -> event.a = reader.O(logger, io.sentry.clientreport.a_2(23)) as io.sentry.protocol.v_2?
                "release" -> event.f = reader.R()
                "request" -> event.d = reader.O(logger, io.sentry.clientreport.a_2(19)) as io.sentry.protocol.p_2?
                "platform" -> event.h = reader.R()
                else -> return false
            }
            // True means the field was consumed; unknown names return false so the caller can deal
            // with them.
            return true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getCanonicalDirPath(file: File): String {
            // canonicalPath resolves "." and ".." and links, and may throw IOException.
            val canonicalPath = file.canonicalPath
            // Guarantees exactly one trailing slash: "/data/x" becomes "/data/x/", while the root
            // "/" is returned as is.
            return if (canonicalPath.endsWith("/")) {
                canonicalPath
            } else {
                "$canonicalPath/"
            }
        }
    }
}
