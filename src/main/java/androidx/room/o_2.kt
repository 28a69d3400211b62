/*
 * Acts as one of several unrelated helpers, chosen by the constructor that sets the kind tag `a`
 * and reuses the generic fields c, d, b and e in a different role for each kind. The roles are a
 * cache editor, a table-observation tracker, a JSON intent parser, a bean-property namer, a
 * name=value string builder and a preference reader. Each method casts the fields to the types its
 * kind stores, so calling it on an instance of another kind throws ClassCastException. Editors
 * keep the cache in e, the entry in c and per-slot written flags in d. Slot writers (j, n, r, s)
 * come before the closing calls (a, g, h).
 */
package androidx.room

import androidx.lifecycle.v1_2
import app.payment.MultiNetworkCallback
import app.payment.StateChangeNotifier
import codec.StorageDefaults
import codec.ValueDecoder
import com.stripe.android.model.StripeIntent
import features.MappingFeature
import fileio.FileStreamFactory
import filecache.FileCache
import filecache.FileCacheEntry
import flows.EventFlow
import flows.StateHolder
import flows.StateView
import fsutil.FileSystemUtils
import holders.UnconditionalHolder
import imagecache.ImageStore
import imagecache.ImageStoreEntry
import intents.CaptureMode
import intents.PaymentIntentData
import intents.PaymentMode
import intents.SetupIntentData
import intents.SetupMode
import introspect.MethodInfo
import io.sentry.android.core.util.b_2
import io.sentry.v3_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.Locale
import journalcache.GuardedOutputStream
import journalcache.JournalCache
import journalcache.JournalEntry
import jsonutil.JsonFields
import mapping.MappingConfig
import models.ApiModel
import org.json.JSONObject
import parsers.JsonModelParser
import parsers.JsonUtils
import prefs.PreferenceStore
import responsecache.ErrorHidingSink
import responsecache.ResponseStore
import responsecache.ResponseStoreEntry
import sheet.SheetConfig
import streams.DataSink
import streams.Deadline
import streams.DiscardingSink
import streams.FilePath
import streams.StreamSink
import uistate.ValueFlow

open class o_2 : JsonModelParser {

	/**
	 * Kind tag, set once. parse switches on 1, a() on 4 and 8, and toString on 10; any other value
	 * takes the else branch.
	 */
	@JvmField
	val a: Int

	/**
	 * Holds the cache entry, intent URL, "get" prefix, builder label, per-table counts or
	 * preference file name, depending on the kind.
	 */
	@JvmField
	var c: Any? = null

	/**
	 * Holds the written-slot flags, payment or setup mode, "is" prefix, builder head node or last
	 * reported observed states, depending on the kind.
	 */
	@JvmField
	val d: Any?

	@JvmField
	var b: Boolean = false

	/**
	 * Holds the cache, amount supplier, caller prefix, builder tail node, change-code array or
	 * decoded preference value, depending on the kind.
	 */
	@JvmField
	var e: Any? = null

	constructor() {
		a = 7
		c = null
		d = v3_2.AUTO
		b = false
		e = "manual"
	}

	constructor(url: String?, mode: PaymentMode, finalUrlBoolean: Boolean, getMaxPackets: () -> Long) {
		a = 1
		c = url
		d = mode
		b = finalUrlBoolean
		e = getMaxPackets
	}

	constructor(url: String?, mode: SetupMode, finalUrlBoolean: Boolean, getMaxPackets: () -> Long) {
		a = 2
		c = url
		d = mode
		b = finalUrlBoolean
		e = getMaxPackets
	}

	/**
	 * When the standard bean naming feature is on, b makes the name methods use v; otherwise they
	 * use p.
	 */
	constructor(config: MappingConfig, decapitalizedName: String?) {
		a = 12
		b = config.isEnabled(MappingFeature.USE_STD_BEAN_NAMING)
		e = decapitalizedName
		c = "get"
		d = "is"
	}

	constructor(
		config: SheetConfig,
		prButtonsEnabled: Boolean,
		currentScreenFlow: ValueFlow,
		buttonsEnabledFlow: ValueFlow,
		imageLoader: EventFlow?,
		selectionFlow: StateHolder,
		customPrimaryButtonUiStateFlow: StateView,
		cvcCompleteFlow: StateView,
		density: () -> Any?,
		backgroundCorner: () -> Any?
	) {
		a = 5
		c = config
		b = prButtonsEnabled
		d = density
		e = backgroundCorner
	}

	constructor(namespace: String, mapper: PreferenceStore) {
		a = 11
		val decoder = ValueDecoder.instance
		val defaultFlags = StorageDefaults.flags
		c = namespace
		d = mapper
	}

	/**
	 * d and e start at the same empty node, so d stays fixed as the list start while e moves to
	 * each appended node.
	 */
	constructor(name: String?) {
		a = 10
		val head = v1_2(27, 0.toByte())
		d = head
		e = head
		b = false
		c = name
	}

	constructor(value: b_2, listener: StateChangeNotifier) {
		a = 3
		e = MultiNetworkCallback(this, 0)
		d = value
		c = listener
	}

	/**
	 * Three parallel arrays with one slot per table, so every index in o() must be below size.
	 */
	constructor(size: Int) {
		a = 0
		c = LongArray(size)
		d = BooleanArray(size)
		e = IntArray(size)
	}

	constructor(cache: ImageStore, entry: ImageStoreEntry) {
		a = 6
		e = cache
		c = entry
		d = BooleanArray(2)
	}

	/**
	 * d is allocated only for entries that are not yet readable, one flag per value, so r can
	 * record which slots were written.
	 */
	constructor(cache: JournalCache, entry: JournalEntry) {
		a = 4
		e = cache
		c = entry
		d = if (entry.readable) null else BooleanArray(cache.valueCount)
	}

	constructor(cache: FileCache, entry: FileCacheEntry) {
		a = 9
		e = cache
		c = entry
		d = if (entry.readable) null else BooleanArray(cache.valueCount)
	}

	/**
	 * Response-store entries always have two slots, so s accepts index 0 or 1 when the flags
	 * exist.
	 */
	constructor(cache: ResponseStore, entry: ResponseStoreEntry) {
		a = 8
		e = cache
		c = entry
		d = if (entry.readable) null else BooleanArray(2)
	}

	/**
	 * Closes the edit as failed. Kind 4 goes to the journal cache, and kind 8 closes under the
	 * store lock. Every other kind is handled as a FileCache editor.
	 */
	fun a() {
		when (a) {
			4 -> JournalCache.completeEdit(e as JournalCache, this, false)
			8 -> {
				val cache = e as ResponseStore
				synchronized(cache) {
					// Throws IllegalStateException if this editor was already committed or
					// aborted, so each response editor closes at most once.
					check(!b)
					// If the entry now has a different editor, completion is skipped, but this
					// editor is still marked closed.
					if ((c as ResponseStoreEntry).currentEditor == this) {
						cache.completeEdit(this, false)
					}
					b = true
				}
			}
			else -> FileCache.completeEdit(e as FileCache, this, false)
		}
	}

	/**
	 * Stores the number as text, e.g. b(42, "id") adds id=42.
	 */
	fun b(value: Long, key: String) {
		e(key, value.toString())
	}

	/**
	 * Links a new node after the tail and makes it the tail. Its raw value is kept, so toString
	 * can render arrays and omit it when it is null.
	 */
	fun c(value: Any?, key: String?) {
		val holder = v1_2(27, 0.toByte())
		(e as v1_2).d = holder
		e = holder
		holder.c = value
		holder.b = key
	}

	fun d(key: String, value: Boolean) {
		e(key, value.toString())
	}

	/**
	 * UnconditionalHolder nodes are printed by toString even when their value is null and null
	 * omission is on.
	 */
	fun e(key: String?, value: String?) {
		val holder: v1_2 = UnconditionalHolder(27, 0.toByte())
		(e as v1_2).d = holder
		e = holder
		holder.c = value
		holder.b = key
	}

	/**
	 * Kind 1 builds payment data; every other kind goes to u, which expects a SetupMode in d.
	 */
	override fun parse(json: JSONObject): ApiModel {
		return when (a) {
			1 -> t(json)
			else -> u(json)
		}
	}

	/**
	 * Commits with success true, under the same lock and closed check as the abort path in a().
	 */
	fun g() {
		val cache = e as ResponseStore
		synchronized(cache) {
			check(!b)
			if ((c as ResponseStoreEntry).currentEditor == this) {
				cache.completeEdit(this, true)
			}
			b = true
		}
	}

	/**
	 * A second call on the same editor fails the closed check with "editor is closed".
	 */
	fun h(success: Boolean) {
		val cache = e as ImageStore
		synchronized(cache.lock) {
			check(!b) { "editor is closed" }
			if ((c as ImageStoreEntry).currentEditor == this) {
				ImageStore.completeEdit(cache, this, success)
			}
			b = true
		}
	}

	/**
	 * If this is still the entry's editor, it aborts at once when the store aborts on detach.
	 * Otherwise it only marks the entry detached and leaves the edit open.
	 */
	fun i() {
		val entry = c as ResponseStoreEntry
		if (entry.currentEditor == this) {
			val cache = e as ResponseStore
			if (cache.abortsOnDetach) {
				cache.completeEdit(this, false)
				return
			}
			entry.detached = true
		}
	}

	/**
	 * Marks the slot as written and creates its dirty file before returning the path; index must
	 * be 0 or 1, matching the two flags in d.
	 */
	fun j(index: Int): FilePath {
		val cache = e as ImageStore
		synchronized(cache.lock) {
			check(!b) { "editor is closed" }
			(d as BooleanArray)[index] = true
			val path = (c as ImageStoreEntry).dirtyFiles[index] as FilePath
			FileSystemUtils.createFile(cache.fileSystem, path)
			return path
		}
	}

	/**
	 * Applies only to Boolean or boolean return types and skips two characters. For isURLSafe, v
	 * keeps "URLSafe", while p lowercases the leading capitals to give "urlsafe".
	 */
	fun k(method: MethodInfo, getterPrefix: String): String? {
		val isPrefix = d as String?
		if (isPrefix != null) {
			val type = method.method.returnType
			if ((type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType) && getterPrefix.startsWith(isPrefix)) {
				return if (b) {
					v(2, getterPrefix)
				} else {
					p(2, getterPrefix)
				}
			}
		}
		return null
	}

	/**
	 * Returns null when no caller prefix was set or the name does not start with it.
	 */
	fun l(getterPrefix: String): String? {
		val prefix = e as String?
		if (prefix != null && getterPrefix.startsWith(prefix)) {
			return if (b) {
				v(prefix.length, getterPrefix)
			} else {
				p(prefix.length, getterPrefix)
			}
		}
		return null
	}

	/**
	 * Returns null for cglib callback-array getters and Groovy getMetaClass. Otherwise it strips
	 * the prefix, e.g. getFirstName gives firstName in either mode.
	 */
	fun m(method: MethodInfo, getterPrefix: String): String? {
		val javaMethod = method.method
		val prefix = c as String?
		if (prefix != null && getterPrefix.startsWith(prefix)) {
			if ("getCallbacks" == getterPrefix) {
				val returnType = javaMethod.returnType
				if (returnType.isArray) {
					val componentName = returnType.componentType.name
					if (componentName.contains(".cglib") && (componentName.startsWith("net.sf.cglib")
							|| componentName.startsWith("org.hibernate.repackage.cglib")
							|| componentName.startsWith("org.springframework.cglib"))) {
						return null
					}
				}
			} else if ("getMetaClass" == getterPrefix && javaMethod.returnType.name.startsWith("groovy.lang")) {
				return null
			}
			return if (b) {
				v(prefix.length, getterPrefix)
			} else {
				p(prefix.length, getterPrefix)
			}
		}
		return null
	}

	/**
	 * Throws IllegalStateException if another editor now owns the entry; flags slot 0 only while
	 * the entry is not yet readable.
	 */
	fun n(): File {
		val cache = e as FileCache
		synchronized(cache) {
			val entry = c as FileCacheEntry
			if (entry.currentEditor !== this) {
				throw IllegalStateException()
			}
			if (!entry.readable) {
				(d as BooleanArray)[0] = true
			}
			val file = entry.files[0]
			cache.directory.mkdirs()
			return file
		}
	}

	// Per table: 1 = became observed, 2 = no longer observed, 0 = unchanged.
	fun o(): IntArray? {
		// Returns null unless b records a pending change. For example, a count of 3 after a stored
		// false gives 1, a count of 0 after a stored true gives 2, and an unchanged state gives 0.
		// b is then cleared.
		synchronized(this) {
			if (b) {
				val counts = c as LongArray
				var index = 0
				for (count in counts) {
					val observed = count > 0L
					val states = d as BooleanArray
					if (observed != states[index]) {
						(e as IntArray)[index] = if (observed) 1 else 2
					} else {
						(e as IntArray)[index] = 0
					}
					states[index] = observed
					index++
				}
				b = false
				// The copy keeps later calls from changing an array already handed to the caller.
				return (e as IntArray).clone()
			}
		}
		return null
	}

	/**
	 * Reads the string under "value" from the preferences file named by c and decodes it. A
	 * missing value stores null. b then marks the load as done.
	 */
	fun q() {
		val store = d as PreferenceStore
		val key = c as String
		val value = synchronized(store) {
			store.context.getSharedPreferences(key, 0).getString("value", null)
		}
		e = if (value != null) ValueDecoder.instance.invoke(value) else null
		b = true
	}

	/**
	 * Throws IllegalStateException if this editor no longer owns the entry.
	 */
	fun r(index: Int): OutputStream {
		val cache = e as JournalCache
		synchronized(cache) {
			val entry = c as JournalEntry
			if (entry.currentEditor !== this) {
				throw IllegalStateException()
			}
			if (!entry.readable) {
				(d as BooleanArray)[index] = true
			}
			val file = entry.getDirtyFile(index)
			// On FileNotFoundException it creates the cache directory and retries once. A second
			// failure returns JournalCache.nullOutputStream instead of throwing.
			val stream: FileOutputStream = try {
				FileStreamFactory.wrap(FileOutputStream(file), file)
			} catch (ex: FileNotFoundException) {
				cache.directory.mkdirs()
				try {
					FileStreamFactory.wrap(FileOutputStream(file), file)
				} catch (retryEx: FileNotFoundException) {
					return JournalCache.nullOutputStream
				}
			}
			return GuardedOutputStream(this, stream)
		}
	}

	/**
	 * Returns a DiscardingSink when this is no longer the entry's editor, or when the file cannot
	 * be opened even after its parent directory is created.
	 */
	fun s(index: Int): DataSink {
		val cache = e as ResponseStore
		synchronized(cache) {
			check(!b)
			val entry = c as ResponseStoreEntry
			if (entry.currentEditor == this) {
				if (!entry.readable) {
					val written = d as BooleanArray?
					written!![index] = true
				}
				val file = entry.dirtyFiles[index] as File
				val sink: StreamSink
				try {
					sink = try {
						StreamSink(FileStreamFactory.wrapForWrite(file, FileOutputStream(file, false), false), Deadline())
					} catch (ex: FileNotFoundException) {
						file.parentFile.mkdirs()
						StreamSink(FileStreamFactory.wrapForWrite(file, FileOutputStream(file, false), false), Deadline())
					}
				} catch (ex: FileNotFoundException) {
					return DiscardingSink()
				}
				return ErrorHidingSink(sink, g_2(14, cache, this))
			}
			return DiscardingSink()
		}
	}

	/**
	 * Maps the capture method by enum ordinal and lowercases the type and funding lists with
	 * Locale.ROOT, so results do not vary with the device locale.
	 */
	fun t(json: JSONObject): PaymentIntentData {
		val mode = d as PaymentMode
		val paymentMethodTypes = JsonUtils.jsonArrayToList(json.optJSONArray("payment_method_types"))
		val unactivatedTypes = JsonUtils.jsonArrayToList(json.optJSONArray("unactivated_payment_method_types"))
			.map { it.lowercase(Locale.ROOT) }
		val fundingArray = json.optJSONArray("link_funding_sources")
		// A missing link_funding_sources array yields an empty list rather than null.
		val fundingSources: List<String> = if (fundingArray != null) {
			(0 until fundingArray.length()).map { fundingArray.getString(it) }
		} else {
			emptyList()
		}
		val linkFundingSources = fundingSources.map { it.lowercase(Locale.ROOT) }
		val countryCode = JsonFields.optString("country_code", json)
		val captureMode = when (mode.captureMethod.ordinal) {
			0 -> CaptureMode.Automatic
			1 -> CaptureMode.AutomaticAsync
			2 -> CaptureMode.Manual
			else -> throw NoWhenBranchMatchedException()
		}
		val id = c as String?
		val flag = b
		@Suppress("UNCHECKED_CAST")
		val supplied = (e as () -> Number).invoke().toLong()
		val usage: StripeIntent.Usage? = mode.usage
		return PaymentIntentData(
			id, paymentMethodTypes, mode.amount, captureMode, countryCode, supplied,
			mode.currency, flag, usage, unactivatedTypes, linkFundingSources, mode.paymentMethodOptions, 5105816
		)
	}

	override fun toString(): String {
		when (a) {
			10 -> {
				val omitNullValues = b
				val builder = StringBuilder(32)
				builder.append(c as String?)
				builder.append('{')
				// Starts after the head node. For example, label Point with nodes x=1 and y=2
				// prints Point{x=1, y=2}, and a node without a name prints only its value.
				var holder = (d as v1_2).d as v1_2?
				var separator = ""
				while (holder != null) {
					val value = holder.c
					if (holder is UnconditionalHolder || value != null || !omitNullValues) {
						builder.append(separator)
						val name = holder.b as String?
						if (name != null) {
							builder.append(name)
							builder.append('=')
						}
						// Wrapping an array lets deepToString render nested contents. Cutting the
						// outer brackets turns [[1, 2]] into [1, 2].
						if (value != null && value.javaClass.isArray) {
							val text = Arrays.deepToString(arrayOf(value))
							builder.append(text, 1, text.length - 1)
						} else {
							builder.append(value)
						}
						separator = ", "
					}
					holder = holder.d as v1_2?
				}
				return builder.append('}').toString()
			}
			else -> return super.toString()
		}
	}

	/**
	 * Uses the same list parsing as t, but the setup data has no amount, capture method or
	 * currency.
	 */
	fun u(json: JSONObject): SetupIntentData {
		val paymentMethodTypes = JsonUtils.jsonArrayToList(json.optJSONArray("payment_method_types"))
		val unactivatedTypes = JsonUtils.jsonArrayToList(json.optJSONArray("unactivated_payment_method_types"))
			.map { it.lowercase(Locale.ROOT) }
		val fundingArray = json.optJSONArray("link_funding_sources")
		val fundingSources: List<String> = if (fundingArray != null) {
			(0 until fundingArray.length()).map { fundingArray.getString(it) }
		} else {
			emptyList()
		}
		val linkFundingSources = fundingSources.map { it.lowercase(Locale.ROOT) }
		val countryCode = JsonFields.optString("country_code", json)
		val id = c as String?
		val flag = b
		@Suppress("UNCHECKED_CAST")
		val supplied = (e as () -> Number).invoke().toLong()
		val usage: StripeIntent.Usage? = (d as SetupMode).usage
		return SetupIntentData(id, supplied, countryCode, flag, paymentMethodTypes, usage, unactivatedTypes, linkFundingSources)
	}

	companion object {
		// Lowercases the leading run of uppercase characters starting at the given offset.
		@JvmStatic
		fun p(offset: Int, input: String): String? {
			// Returns null when nothing follows the offset, e.g. p(3, "getURL") gives "url" and
			// p(3, "getName") gives "name".
			val length = input.length
			if (length == offset) {
				return null
			}
			val first = input[offset]
			val lowerFirst = Character.toLowerCase(first)
			if (first == lowerFirst) {
				return input.substring(offset)
			}
			val builder = StringBuilder(length - offset)
			builder.append(lowerFirst)
			var index = offset + 1
			while (index < length) {
				val ch = input[index]
				val lowerCh = Character.toLowerCase(ch)
				if (ch == lowerCh) {
					builder.append(input, index, length)
					break
				}
				builder.append(lowerCh)
				index++
			}
			return builder.toString()
		}

		// Lowercases only the first character, unless the next one is uppercase as well.
		@JvmStatic
		fun v(offset: Int, input: String): String? {
			// Returns null when nothing follows the offset, e.g. v(3, "getURL") keeps "URL", while
			// v(3, "getName") gives "name".
			val length = input.length
			if (length == offset) {
				return null
			}
			val first = input[offset]
			val lowerFirst = Character.toLowerCase(first)
			if (first == lowerFirst) {
				return input.substring(offset)
			}
			val next = offset + 1
			if (next < length && Character.isUpperCase(input[next])) {
				return input.substring(offset)
			}
			return StringBuilder(length - offset).append(lowerFirst).append(input, next, length).toString()
		}
	}
}
