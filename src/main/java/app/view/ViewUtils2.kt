package app.view

import android.os.Build
import android.util.Log
import android.view.View
import app.callbacks.ViewAlphaCompat
import app.paymentsheet.coroutines.MetadataDto
import app.ui.screens.CartCallbacks
import app.ui.screens.NodeType
import app.util2.DfsHandler
import app.wrapper2.TypeWrapper
import app.entity.UserExistence
import data.model.user.UserExistenceDto
import collections.internal.ChildSelector
import search.PredicateHandler
import fields.ParamValue
import config.PlainConfig
import cards.AuthCredentials
import cards.AuthHeader
import cards.CardRef
import cards.ErrorSink
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale

abstract class ViewUtils2 {

    /**
     * The first NoSuchMethodError from the compat call clears the shared companion flag, so this
     * and every later call on any instance fall back to plain View.alpha without retrying.
     */
    fun getTransitionAlpha(view: View): Float {
        if (alphaCompatEnabled) {
            try {
                return ViewAlphaCompat.getTransitionAlpha(view)
            } catch (e2: NoSuchMethodError) {
                alphaCompatEnabled = false
            }
        }
        return view.alpha
    }
    /**
     * The fallback mirrors getTransitionAlpha: once the compat setter is missing, the value is
     * written to View.alpha, which is the regular alpha rather than a separate transition alpha.
     */
    fun setTransitionAlpha(view: View, f: Float) {
        if (alphaCompatEnabled) {
            try {
                ViewAlphaCompat.setTransitionAlpha(view, f)
                return
            } catch (_: NoSuchMethodError) {
                alphaCompatEnabled = false
            }
        }
        view.alpha = f
    }
    /**
     * The caller passes the new visibility bits in i, and they are ORed in unmasked. For example,
     * with flags 13 (0b1101) and i = 8, the result is (13 and 12.inv()) or 8 = 1 or 8 = 9.
     */
    fun setVisibility(i: Int, view: View) {
        var i2: Int
        if (!viewFlagsFieldFetched) {
            try {
                val declaredField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = declaredField
                declaredField.isAccessible = true
            } catch (_: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // The flag is set even when the lookup fails, so the reflective search runs at most
            // once and later calls return early on a null field.
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field == null) return

        try {
            i2 = field.getInt(view)
        } catch (_: IllegalAccessException) {
            return
        }

        // Replaces the visibility bits (mask 0xC) of the view's flags with the given value.
        try {
            field.setInt(view, i or (i2 and 12.inv()))
        } catch (_: IllegalAccessException) {
        }
    }

    companion object {
        @JvmField
        var alphaCompatEnabled: Boolean = true
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        // Stores the value under the nested path of keys, creating intermediate maps as needed.
        @JvmStatic
        fun putNested(
            value: String?,
            map: MutableMap<String, Any?>,
            keys: List<String>
        ) {
            // An empty key list is a no-op. A single key stores the value directly, even when that
            // replaces an existing nested map.
            if (keys.isEmpty()) return

            val head = keys[0]
            if (keys.size == 1) {
                map[head] = value
                return
            }

            // If the slot holds a non-map value such as a String, it is replaced by a fresh map
            // and the old value is lost. For example, {a: "x"} with keys [a, b] becomes {a: {b:
            // value}}.
            val existing = map[head]

            val child = when {
                existing is MutableMap<*, *> -> {
                    @Suppress("UNCHECKED_CAST")
                    existing as MutableMap<String, Any?>
                }

                else -> {
                    val newMap = LinkedHashMap<String, Any?>()
                    map[head] = newMap
                    newMap
                }
            }

            // Each recursion consumes one key, so the depth equals the number of keys.
            putNested(value, child, keys.subList(1, keys.size))
        }
        /**
         * Copies the metadata fields one to one, except that request is always null.
         */
        @JvmStatic
        fun toPlainConfig(metadataDto: MetadataDto): PlainConfig = PlainConfig(
            page = metadataDto.page,
            method = metadataDto.method,
            transport = metadataDto.transport,
            contentType = metadataDto.contentType,
            compression = metadataDto.compression,
            redirect = metadataDto.redirect,
            maxRedirects = metadataDto.maxRedirects,
            followAuth = metadataDto.followAuth,
            tlsVerify = metadataDto.tlsVerify,
            profile = metadataDto.profile,
            dnsPolicy = metadataDto.dnsPolicy,
            hostFilters = metadataDto.hostFilters,
            connection = metadataDto.connection,
            keepAlive = metadataDto.keepAlive,
            protocol = metadataDto.protocol,
            proxyAuth = metadataDto.proxyAuth,
            cacheMode = metadataDto.cacheMode,
            request = null,
            timeout = metadataDto.timeout,
            backoff = metadataDto.backoff,
            headers = metadataDto.headers,
        )
        @JvmStatic
        fun collectDfs(roots: List<Any>, children: ChildSelector, handler: DfsHandler): Any? {
            // visited.value must hold a HashSet, because dfsVisit casts it. The same set is shared
            // across all roots, so a node reachable from several roots is handled once.
            val visited = TypeWrapper(27, 0.toByte())
            for (root in roots) {
                dfsVisit(root, children, visited, handler)
            }
            return handler.result()
        }
        @JvmStatic
        fun dfsVisit(node: Any, children: ChildSelector, visited: TypeWrapper, handler: DfsHandler) {
            // A node is marked visited before beforeChildren is consulted. If beforeChildren
            // returns false, its subtree is skipped, afterChildren is not called for it, and it is
            // still never revisited. The visited check also stops cycles.
            @Suppress("UNCHECKED_CAST")
            if (!(visited.value as HashSet<Any>).add(node) || !handler.beforeChildren(node)) return
            for (child in children.selectChildren(node)) {
                dfsVisit(child, children, visited, handler)
            }
            handler.afterChildren(node)
        }
        @JvmStatic
        fun anyReachable(
            roots: List<Any>,
            children: ChildSelector,
            predicate: (Any) -> Boolean
        ): Boolean? {
            // The answer comes from PredicateHandler's own result and is cast without checking, so
            // it is null only if the handler yields null.
            return collectDfs(
                roots = roots,
                children = children,
                handler = PredicateHandler(predicate, BooleanArray(1), 2)
            ) as Boolean?
        }
        @JvmStatic
        fun isSpecialFlag(value: Int): Boolean = (value and 0x8000) != 0

        @JvmStatic
        fun needsLegacyPatch(flag: Int): Boolean {
            return when {
                flag == 0 -> true
                flag == 15 -> true
                flag == 255 -> true
                // Only these exact values match, and two of them also depend on the running SDK
                // level, so the same flag can give different answers on different devices.
                flag == 0x8000 && Build.VERSION.SDK_INT >= 30 -> true
                flag == 0x800F && (Build.VERSION.SDK_INT !in 28..29) -> true
                flag == 0x80FF -> true
                else -> false
            }
        }
        @JvmStatic
        fun <T> immutableList(self: List<T>): List<T> {
            // In every case the result is detached from the input, since the multi-element case
            // copies into a new ArrayList before wrapping, so later changes to self do not show
            // through.
            return when (self.size) {
                0 -> emptyList()
                1 -> listOf(self.single())
                else -> Collections.unmodifiableList(ArrayList(self))
            }
        }
        @JvmStatic
        fun <K, V> immutableMap(self: Map<out K, V>): Map<K, V> {
            // The copy into a LinkedHashMap keeps the input's iteration order and decouples the
            // result from later changes to self.
            return when (self.size) {
                0 -> emptyMap()
                1 -> {
                    val single = self.entries.single()
                    Collections.singletonMap(single.key, single.value)
                }

                else -> Collections.unmodifiableMap(LinkedHashMap<K, V>(self))
            }
        }
        @JvmStatic
        fun UserExistenceDto.toEntryModel(): UserExistence {
            // A null userId is replaced by an empty string, and providers are passed through as
            // is.
            return UserExistence(
                providers,
                userId ?: "",
            )
        }
        @JvmStatic
        fun buildResult(
            fields: Map<CartCallbacks, ParamValue>,
            code: String,
            autoAttached: Boolean,
            error: ErrorSink,
        ): CardRef {
            // Only Params-bound fields are kept, minus the Skipped and Omitted markers. This
            // filtered map feeds both the nested values and the auth lookups below.
            val normalizedFields = fields.filter { (callbacks, _) ->
                callbacks.destination == NodeType.Params
            }.filterNot { (callbacks, _) ->
                callbacks == CartCallbacks.Skipped
                        || callbacks == CartCallbacks.Omitted
            }
            val rawValues = LinkedHashMap<String, Any?>()
            // "type" is written first so it leads the insertion-ordered map. A field whose path is
            // also "type" would overwrite it later.
            putNested(code, rawValues, listOf("type"))
            // Fields marked ignoreField are left out of the nested values, but they can still
            // supply the auth entries read from normalizedFields.
            normalizedFields.filter { (callbacks, _) ->
                !callbacks.ignoreField
            }.mapValues { (_, field) ->
                field.value
            }.mapKeys { (callbacks, _) ->
                callbacks.path
            }.forEach { (key, value) ->
                // Splits a path such as "a[b][c]" into its key segments.
                val keys = Regex("[*([A-Za-z_0-9]+)]*")
                    .findAll(key)
                    .map { it.groupValues }
                    .flatMap { it }
                    .filterNot { it.isEmpty() }
                    .toList()
                // Matches that are empty are dropped, so "a[b][c]" yields [a, b, c], and each path
                // then becomes a chain of nested maps.
                putNested(value, rawValues, keys)
            }
            // Only top-level null values are removed here. Nulls inside nested maps stay.
            val values = rawValues.filterValues { it != null }.toMap()
            val body = normalizedFields[CartCallbacks.Body]?.value
            val host = normalizedFields[CartCallbacks.Host]?.value
            val digest = normalizedFields[CartCallbacks.Digest]?.value
            val bind = normalizedFields[CartCallbacks.Bind]?.value
            val curve = normalizedFields[CartCallbacks.Curve]?.value
            val key = normalizedFields[CartCallbacks.Key]?.value
            val profile = normalizedFields[CartCallbacks.Profile]?.value
            // Locale.ROOT keeps the uppercasing independent of the device locale, so a locale with
            // special casing rules, such as Turkish, cannot change letters like i.
            val value = normalizedFields[CartCallbacks.Value]?.value?.uppercase(Locale.ROOT)
            val group = normalizedFields[CartCallbacks.Group]?.value
            return CardRef(
                code = code,
                autoAttached = autoAttached,
                auth = AuthHeader(
                    auth = AuthCredentials(
                        key = key,
                        value = value,
                        bind = bind,
                        curve = curve,
                        group = group,
                        profile = profile,
                    ),
                    host = host,
                    body = body,
                    digest = digest,
                ).takeUnless {
                    // When all nine values are null, auth becomes null instead of an AuthHeader
                    // full of nulls.
                    key == null
                            && value == null
                            && bind == null
                            && curve == null
                            && group == null
                            && profile == null
                            && host == null
                            && body == null
                            && digest == null
                },
                error = error,
                tags = emptySet(),
                number = values,
            )
        }
    }
}
