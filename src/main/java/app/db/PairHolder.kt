/*
 * Bundles two untyped slots, first and second, behind many interfaces. Each constructor fills them
 * with a different pair, and each method casts them back to the types that one particular
 * constructor stored. Calling a method on an instance built by a different constructor fails with
 * ClassCastException or NullPointerException, so the constructor chosen decides which methods can
 * be used. The kind-5 constructor pairs a set of used property names with an operation map, which
 * addOperation, setProperty, unsetProperty and deepCopy share under the instance lock. The
 * class-loader constructor feeds loadDslJsonConverters, the size constructor feeds codedOutput and
 * finish, and the database constructor feeds getDependentWorkIds.
 */
package app.db

import address.ui.AutocompleteLauncher
import address.ui.LoadingResultCallback
import analytics.IdentifyOperation
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import androidx.room.c0_2
import androidx.work.impl.WorkDatabase_Impl
import app.payment.PaymentSupport
import app.ui.NavigationHost
import app.ui.ValueProvider
import app.ui.screens.BagLoadingCallbacks
import app.ui.screens.StateProvider
import app.ui.util.UiHelpers
import app.util.ActionEvent
import bitfield.BitFieldConverter
import bitmap.BitmapFileEncoder
import bitmap.BitmapHolder
import collectionutil.MapOps
import com.braze.ui.inappmessage.i_2
import com.google.common.util.concurrent.u_2
import com.google.protobuf.j_2
import com.google.protobuf.r_2
import com.google.protobuf.t_2
import dsljson.JsonConfiguration
import encoding.EncodeOptions
import encoding.ResourceFileEncoder
import kotlin.jvm.functions.Function0
import io.ktor.util.collections.a_2
import io.sentry.android.replay.d_2
import io.sentry.h0_2
import io.sentry.h4_2
import io.sentry.j1
import io.sentry.p5
import keys.KeyExtractor
import kotlin.jvm.internal.s_2
import logging.ConsoleLogger
import lookup.LookupKey
import marker.MarkerDefaults
import marker.MarkerSpec
import marker.MarkerState
import marker.StateDefaults
import matching.BodyMatcher
import matching.CombinedMatcher
import matching.RequestMatcher
import numbers.IntUtils
import pool.BitmapReusePool
import query.AppBarIcons
import query.QueryFactory
import query.RestaurantsWithinRadiusQuery
import reflection.KProperty
import registry.ItemKey
import registry.RegisteredItem
import resource.ResourceHolder
import sqlite.SqlProgram
import sqlite.SqlQuery
import state.MutableState2
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.MalformedURLException
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Logger

/**
 * Holds two values whose meaning depends on the constructor that created the instance.
 */
class PairHolder : AppBarIcons, p5, StateProvider, NavigationHost, SqlQuery, ResourceFileEncoder {
    /**
     * Holds the value whose type each method assumes; it is assigned once per constructor, though
     * the object it refers to may later be mutated, as addOperation does with the used-property
     * set.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(required: Any?, optional: Any?) {
        first = required
        second = optional
    }

    constructor(packageName: String?, data: String) {
        first = packageName
        second = data
    }

    /**
     * Starts with an empty set of already processed class names and snapshots the given loaders
     * into an array; a null set throws NullPointerException from the !! assertion.
     */
    constructor(classNames: HashSet<ClassLoader>?) {
        first = HashSet<String?>()
        second = classNames!!.toTypedArray()
    }

    constructor(dismissKeyboard: Function0, isKeyboardVisible: MutableState2) {
        first = dismissKeyboard
        second = isKeyboardVisible
    }

    /**
     * Checks url with ActionEvent.requireValue before parsing. Syntax errors from URI.create
     * already surface as IllegalArgumentException, and only a MalformedURLException from toURL,
     * for example for an unknown protocol, is wrapped here with the original as cause.
     */
    constructor(url: String?, options: HashMap<*, *>?) {
        ActionEvent.requireValue(url, "url is required")
        first = try {
            URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        second = options
    }

    /**
     * Pairs the database with a DatabaseAdapter built from it; getDependentWorkIds later reads the
     * database back from first.
     */
    constructor(database: WorkDatabase_Impl?) {
        first = database
        second = DatabaseAdapter(database, 0)
    }

    constructor(query: String, args: Array<Any?>?) {
        first = query
        second = args
    }

    /**
     * Accepts only converters that describe a single-bit flag whose set value is 1, so
     * getBooleanFlag tests exactly one bit; for example, bitWidth 2 or value 0 throws
     * IllegalArgumentException after both fields are assigned.
     */
    constructor(property: s_2?, options: BitFieldConverter) {
        first = property
        second = options
        require(!((options.bitWidth != 1) || (options.value != 1))) {
            "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but $options was passed"
        }
    }

    /**
     * Delegates with no bind arguments, so dispatch later hands null arguments to
     * UiHelpers.bindStatementArgs.
     */
    constructor(query: String) : this(query, null as Array<Any?>?)

    /**
     * Picks the slot contents by kind, and flag is not read. Kind 5 builds the empty property-name
     * set and operation map used by addOperation and deepCopy, kind 6 builds two empty Rects, and
     * kind 20 builds two objects from fixed arguments. Any other kind, such as 0, builds a HashMap
     * with initial capacity 64 and an empty AtomicReference, and that map is what findByClass and
     * findByKey query.
     */
    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            5 -> {
                first = LinkedHashSet<String?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            6 -> {
                first = Rect()
                second = Rect()
            }
            20 -> {
                first = io.sentry.internal.debugmeta.c_2("DecodingManager", 21)
                second = IntUtils.create(KeyExtractor(23))
            }
            else -> {
                first = HashMap<Any?, Any?>(64)
                second = AtomicReference<Any?>()
            }
        }
    }

    constructor(launcher: AutocompleteLauncher, paymentSupport: PaymentSupport?) {
        first = launcher
        second = paymentSupport
    }

    /**
     * The slots are reversed relative to the parameter order: first takes the options and second
     * the replay id, which matches addNetworkDetails, since it delegates to first and records into
     * second.
     */
    constructor(replayId: d_2?, options: p5?) {
        second = replayId
        first = options
    }

    /**
     * Both arrays are null-checked before they are stored, so a null for either argument throws
     * NullPointerException and no instance is produced.
     */
    constructor(arrayOfByte1: ByteArray?, arrayOfByte2: ByteArray?) {
        Objects.requireNonNull(arrayOfByte1)
        first = arrayOfByte1
        Objects.requireNonNull(arrayOfByte2)
        second = arrayOfByte2
    }

    constructor(myMarker: MarkerSpec?, markerState: MarkerState?) {
        val defaultMarker = MarkerDefaults.instance
        val defaultState = StateDefaults.instance
        first = myMarker
        second = markerState
    }

    /**
     * Allocates a byte array of exactly size bytes into second and passes it with its size to r_2
     * in first; codedOutput exposes first for writing, and finish later inspects it before
     * wrapping the array.
     */
    constructor(size: Int) {
        val buffer = ByteArray(size)
        second = buffer
        val logger: Logger = t_2.d
        first = r_2(buffer, size)
    }

    /**
     * Valid only for instances from the launcher constructor; it builds a fresh callback from the
     * stored launcher and optional payment support on every call.
     */
    override fun getState(): BagLoadingCallbacks {
        return LoadingResultCallback(first as AutocompleteLauncher, second as PaymentSupport?)
    }

    /**
     * Instantiates the first DslJson converter found for [type] in the known class loaders,
     * at most once per class name.
     */
    @Synchronized
    fun loadDslJsonConverters(type: Class<*>) {
        val className: String = type.name
        // The synchronized add both records and tests the name, so a repeated call for the same
        // type returns at once; the name is recorded even when no converter is found, so a failed
        // lookup is never retried.
        if (!((first as HashSet<String?>)).add(className)) return
        val classNames: Array<String> = dslJsonConverterNames(className)
        // Loaders are tried in array order, and each loader tries every candidate name, so a
        // lower-priority name found in an earlier loader wins over a higher-priority name in a
        // later loader.
        for (loader in second as Array<ClassLoader>) {
            for (name in classNames) {
                try {
                    val loaded: Class<*> = loader.loadClass(name)
                    // Classes that load but do not implement JsonConfiguration are skipped, and
                    // the search continues with the next name.
                    if (!JsonConfiguration::class.java.isAssignableFrom(loaded)) {
                        continue
                    }
                    // Needs an accessible no-argument constructor; every reflection failure caught
                    // below just moves on to the next candidate.
                    a_2.j(loaded.getDeclaredConstructor().newInstance())
                } catch (e: ClassNotFoundException) {
                    continue
                } catch (e: IllegalAccessException) {
                    continue
                } catch (e: InstantiationException) {
                    continue
                } catch (e: InvocationTargetException) {
                    continue
                } catch (e: NoSuchMethodException) {
                    continue
                }
                // Returns once a matching converter has been instantiated.
                return
            }
        }
    }

    /**
     * Valid when both slots hold ValueProviders: first supplies the request matcher and second the
     * body matcher, both resolved on every call, so a provider returning another type throws
     * ClassCastException.
     */
    override fun get(): CombinedMatcher {
        val bodyMatchers: ValueProvider = second as ValueProvider
        val headerMatchers: ValueProvider = first as ValueProvider
        val requestPredicate = headerMatchers.get()
        val bodyPredicate = bodyMatchers.get()
        return CombinedMatcher(requestPredicate as RequestMatcher, bodyPredicate as BodyMatcher)
    }

    /**
     * Unwraps the resource to a BitmapDrawable, wraps its bitmap with the reuse pool from first
     * and returns the result of the encoder in second; data whose drawable is not a BitmapDrawable
     * throws ClassCastException.
     */
    override fun encode(data: Any?, file: File?, options: EncodeOptions?): Boolean {
        val drawable = (data as ResourceHolder).get()
        val bitmap = (drawable as BitmapDrawable).bitmap
        val resource = BitmapHolder(
            bitmap,
            (first as BitmapReusePool)
        )
        return (second as BitmapFileEncoder).encode(resource, file, options)
    }

    override fun getVersion(options: EncodeOptions?): Int {
        return 2
    }

    /**
     * Builds the query by passing second, as stored, to the factory held in first.
     */
    override fun apply(): RestaurantsWithinRadiusQuery {
        val request: RestaurantsWithinRadiusQuery = (first as QueryFactory).create(second)
        return request
    }

    /**
     * Call only after all data has been written through codedOutput; the check throws
     * IllegalStateException unless H() returns 0, and otherwise the array from second is passed to
     * j_2.
     */
    fun finish(): j_2 {
        val posAfterWritingData: Int = (first as r_2).H()
        check(posAfterWritingData == 0) { "Did not write as much data as expected." }
        return j_2(second as ByteArray?)
    }

    fun codedOutput(): r_2 {
        return first as r_2
    }

    /**
     * Always reports ready, shouldDisplay always accepts, and cancel does nothing.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun cancel() {
    }

    override fun shouldDisplay(message: i_2?): Boolean {
        return true
    }

    /**
     * Passes the breadcrumb to the wrapped callback, then records the network details
     * attached to HTTP breadcrumbs for session replay.
     */
    fun addNetworkDetails(breadcrumbIn: io.sentry.e_2, hintIn: h0_2?): io.sentry.e_2? {
        var breadcrumb: io.sentry.e_2? = breadcrumbIn
        // When first holds a delegate, it runs before recording and may replace the breadcrumb or
        // return null, which skips recording; a null incoming breadcrumb with a delegate present
        // throws from the !! assertion.
        val deleg: p5? = first as p5?
        if (deleg != null) breadcrumb = deleg.addNetworkDetails(breadcrumb!!, hintIn)
        if (breadcrumb != null) {
            val replay = second as d_2
            val isHttpType = breadcrumb.e == "http"
            var networkDetails: io.sentry.util.network.e_2? = null
            // Either field e or g equal to "http" marks the breadcrumb as HTTP; only then is the
            // hint read, and hintIn must be non-null in that case.
            if (isHttpType || breadcrumb.g == "http") {
                val detail = hintIn!!.b("sentry:replayNetworkDetails")
                // A hint value of any other type is ignored, leaving nothing to record.
                if (detail is io.sentry.util.network.e_2) {
                    networkDetails = detail
                }
            }
            if (networkDetails != null) {
                // Stores the details in map b of second, keyed by the breadcrumb object itself;
                // the breadcrumb is returned as it stands.
                val httpNetworkDetails = replay.b
                httpNetworkDetails.put(breadcrumb, networkDetails)
            }
        }
        return breadcrumb
    }

    /**
     * Binds the stored arguments to the statement; second is null when the single-argument query
     * constructor was used.
     */
    override fun dispatch(statement: SqlProgram?) {
        UiHelpers.bindStatementArgs(statement, second as Array<Any?>?)
    }

    /**
     * Returns the ids of the work specs that list s as their prerequisite, in cursor order, with
     * one entry per matching row.
     */
    fun getDependentWorkIds(s: String?): ArrayList<String?> {
        val _db: WorkDatabase_Impl = first as WorkDatabase_Impl
        val _span: j1?
        val _currentSpan: j1? = h4_2.d()
        // A child span is created only when h4_2.d() returns a current one, so _span may be null
        // and the finally block finishes it only if present.
        if (_currentSpan != null) {
            _span = _currentSpan.y("db.sql.room", "androidx.work.impl.model.DependencyDao")
        } else {
            _span = null
        }
        // Declares one bind slot; argument indexes start at 1, as in SQLite binding.
        val _statement: c0_2 = c0_2.c(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        var _argIndex: Int = 1
        _statement.g0(_argIndex, s)
        // Room's check against running this blocking query inside a suspending transaction.
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = u_2.v(_db, _statement, false)
        val _result: ArrayList<String?> = try {
            // Presizes the list to the cursor's row count, and a null column value is added as
            // null.
            val items: ArrayList<String?> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: String?
                _item = _cursor.getString(0)
                items.add(_item)
            }
            items
        } finally {
            // The cursor is closed, the span finished and the statement released even when reading
            // throws.
            _cursor.close()
            _span?.e()
            _statement.release()
        }
        return _result
    }

    @Synchronized
    fun deepCopy(): LinkedHashMap<Any?, Any?> {
        // Copies the operation map and then replaces each nested map value with its own copy, so
        // two levels are copied; deeper maps and non-map values stay shared with the original, and
        // a non-String key throws ClassCastException.
        val targetMap: LinkedHashMap<Any?, Any?> = MapOps.copyToLinkedMap(second as LinkedHashMap<Any?, Any?>)
        for (nextEntry in targetMap.entries) {
            val key: String = nextEntry.key as String
            val entryValue: Any? = nextEntry.value
            if (entryValue is Map<*, *>) {
                targetMap.put(key, MapOps.copyToLinkedMap(entryValue as Map<Any?, Any?>))
            }
        }
        return targetMap
    }

    fun getBooleanFlag(thisRef: Any?, property: KProperty<*>): Boolean {
        val converter: BitFieldConverter = second as BitFieldConverter
        val bitField: s_2 = first as s_2
        val number: Int = (bitField.get(thisRef) as Number).toInt()
        val offset: Int = converter.position
        // Shifts the stored integer right by position and masks bitWidth bits. With bitWidth 1 and
        // value 1, number 0b1010 at position 1 gives 5 and 1 = 1, so true, while position 2 gives
        // 2 and 1 = 0, so false.
        return (number.ushr(offset) and ((1 shl converter.bitWidth) - 1)) == converter.value
    }

    fun setProperty(value: Any?, property: String) {
        // Records a SET for property, subject to the same rejection rules as addOperation.
        addOperation(IdentifyOperation.SET, property, value)
    }

    @Synchronized
    fun addOperation(operation: IdentifyOperation, property: String, value: Any?) {
        // Only an empty property is rejected here, because property is non-null by type.
        if (property.length == 0) {
            ConsoleLogger.logger.warn(
                "Attempting to perform operation " + operation.operationString + " with a null or empty string property, ignoring"
            )
            return
        }
        val ops: LinkedHashMap<Any?, Any?> = second as LinkedHashMap<Any?, Any?>
        val op: IdentifyOperation = IdentifyOperation.SET

        // A $clearAll entry blocks every later operation on this instance.
        if (ops.containsKey("\$clearAll")) {
            ConsoleLogger.logger.warn(
                "This Identify already contains a \$clearAll operation, ignoring operation " + operation.operationString
            )
            return
        }

        // Each property may appear in only one operation; for example, setProperty(1, "a")
        // followed by unsetProperty("a") keeps the SET and logs a warning for the UNSET.
        if ((first as LinkedHashSet<String?>).contains(property)) {
            ConsoleLogger.logger.warn(
                "Already used property " + property + " in previous operation, ignoring operation " + operation.operationString
            )
            return
        }

        // Groups operations by operationString, each group being a LinkedHashMap so properties
        // keep insertion order.
        if (!ops.containsKey(operation.operationString)) {
            ops.put(operation.operationString, LinkedHashMap<String, Any?>())
        }

        // The property is marked as used only after its value has been stored.
        val values: MutableMap<String, Any?> = ops.get(operation.operationString) as MutableMap<String, Any?>
        values.put(property, value)

        (first as LinkedHashSet<String?>).add(property)
    }

    fun unsetProperty(property: String) {
        // Records an UNSET for property with the fixed placeholder value "-".
        addOperation(IdentifyOperation.UNSET, property, "-")
    }

    @Synchronized
    fun findByClass(ofInterface: Class<*>?): RegisteredItem? {
        // Looks up with a LookupKey built from the class and false, so matches depend on
        // LookupKey's equality; a missing entry returns null.
        return (first as HashMap<Any?, RegisteredItem?>)[LookupKey(ofInterface, false)]
    }

    @Synchronized
    fun findByKey(key: ItemKey?): RegisteredItem? {
        return (first as HashMap<Any?, RegisteredItem?>)[LookupKey(key, false)]
    }

    /**
     * Valid only when first holds a String, as with the package-name or query constructors.
     */
    override fun getValue(): String {
        return first as String
    }

    companion object {
        /**
         * Resolves the set of potential DslJsonConverter
         * class names in priority order for a target class.
         */
        @JvmStatic
        fun dslJsonConverterNames(targetClass: String): Array<String> {
            // Example: "com.a.Foo" yields com.a._Foo_DslJsonConverter,
            // dsl_json.com.a._Foo_DslJsonConverter and dsl_json.com.a.FooDslJsonConverter, while
            // "Foo" with no dot yields only _Foo_DslJsonConverter.
            val lastDot: Int = targetClass.lastIndexOf('.')
            if (lastDot == -1) {
                return arrayOf("_" + targetClass + "_DslJsonConverter")
            }
            val packageName: String = targetClass.substring(0, lastDot)
            val className: String = targetClass.substring(lastDot + 1)
            return arrayOf(
                "$packageName._${className}_DslJsonConverter",
                "dsl_json.$packageName._${className}_DslJsonConverter",
                "dsl_json.$packageName.${className}DslJsonConverter"
            )
        }
    }
}
