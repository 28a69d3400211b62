package app.dispatch

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import aead.AeadSetup
import app.annotation.model.JavaClassNode
import app.callbacks.PointerRecord
import app.callbacks.RawPointer
import app.callbacks.SamplePoint
import app.callbacks.SelectionState
import app.coroutines.EventSink
import app.defaults.DeviceInfo
import app.defaults.FraudData
import app.defaults.Request
import app.holder.ObjectHolder
import collectionutil.CollectionConversions
import cryptocore.AuthCipher
import cryptocore.DeterministicCipher
import cryptocore.KeyHandle
import cryptocore.KeyRegistry
import cryptocore.TemplateLookup
import daead.DaeadSetup
import daead.SivKeyManager
import daead.SivKeyTypeManager
import daead.SivPrimitiveFactory
import delivery.EventDelivery
import meta.kinds.TypeDescriptor
import emoji.EmojiLoader
import errors.ErrorReporter
import fips.FipsMode
import flows.ContinuationState
import flows.StateFactory
import fontload.FixedState
import fontload.LoadCallback
import geometry.Direction
import geometry.IntBounds
import geometry.PackedOffset
import json.pool.SharedDefaults
import jsonparse.JsonModelParser
import jsonutil.JsonUtils2
import keysets.KeysetBuilder
import layout.SortedNodeSet
import lazies.LazyFactory
import logging.Logger2
import lookup.LookupSource
import netutil.SocketUtils
import origin.OriginKind
import outcome.Failure
import outcome.Outcome
import outcome.Success
import packageproviders.PackageProvider
import packages.PackageFragment
import placement.PositionMath
import pool.PooledConnection
import pool.SocketPool
import popup.PopupPlacer
import primchecks.RangeErrors
import primcollections.LongArrayList
import primcollections.LongKeyMap
import primitives.PrimitiveFactory
import proto.SivKeyProto
import providers.ProviderLambdas
import reflectmodel.ClassModel
import scopes.MemberLookup
import securestore.EncryptedPrefs
import securestore.MasterKeyLock
import state.ComposerUtils
import state.ObservableState
import storestate.InitialState
import storestate.InvalidState
import storestate.ReplaceableState
import storestate.RetainedState
import storestate.SequencedValue
import storestate.VersionedState
import tasks.TaskScheduler
import java.io.IOException
import java.net.Socket
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.KeyGenerator
import org.json.JSONObject

/**
 * Holds one object in target and records in kind which constructor built it. Each method casts
 * target to the type it needs, so a method called on an instance built for another kind fails with
 * a ClassCastException rather than a clear error.
 */
class TaggedWrapper : VectorTimeline, JsonModelParser<FraudData>, PopupPlacer {
    /**
     * Set once by each constructor. Only getChild and toString branch on it; the other methods
     * trust the caller to know what target holds.
     */
    val kind: Int
    /**
     * Stays null when the Int constructor gets a kind it does not list, or when the first
     * constructor is given null.
     */
    var target: Any? = null

    constructor(any: Any?, kind: Int) {
        this.kind = kind
        this.target = any
    }

    /**
     * Sets up encrypted preferences backed by the named file. It ensures an AES master key exists
     * in the Android keystore, registers the cipher key types, and builds two keysets wrapped by
     * that master key. The deterministic keyset encrypts preference names and the authenticated
     * keyset encrypts values. Keystore and crypto failures surface as GeneralSecurityException or
     * IOException.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    constructor(context: Context, fileName: String) {
        kind = 19
        context.applicationContext
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build()
        if (spec == null) {
            throw NullPointerException("KeyGenParameterSpec was null after build() check")
        }
        MasterKeyLock.lock
        // These checks restate the builder's own settings. Any change to the builder must keep a
        // 256-bit key, GCM as the only block mode, NoPadding as the only padding and purposes
        // equal to 3, or the constructor throws IllegalArgumentException.
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
        }
        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
        }
        if (spec.purposes != 3) {
            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes)
        }
        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings))
        }
        // User authentication is accepted only when it stays valid for at least one second. A
        // validity below 1 means per-operation authentication, which is rejected.
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }
        // Creates the master key in the Android keystore if it does not exist yet.
        synchronized(MasterKeyLock.lock) {
            // The alias check and key generation run under one lock, so two threads cannot both
            // see the alias missing and generate the key twice.
            val alias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded before containsAlias can be queried;
            // there is no file to load, hence null.
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                try {
                    val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    generator.init(spec)
                    generator.generateKey()
                } catch (e: ProviderException) {
                    // ProviderException is unchecked. Wrapping it keeps keystore failures within
                    // the GeneralSecurityException this constructor declares.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val keystoreAlias = spec.keystoreAlias
        DaeadSetup.version
        KeyRegistry.registerKeyManager(SivKeyManager.instance)
        // In FIPS mode the deterministic key type manager is left unregistered, and only the key
        // manager from the line above is registered.
        if (!FipsMode.isEnabled()) {
            val factories = arrayOf<PrimitiveFactory>(SivPrimitiveFactory(DeterministicCipher::class.java, 0))
            KeyRegistry.registerKeyTypeManager(SivKeyTypeManager(SivKeyProto::class.java, factories, 0), true)
        }
        AeadSetup.register()
        val appContext = context.applicationContext
        val keyBuilder = KeysetBuilder()
        // SIV is deterministic, so the same preference name always encrypts to the same stored
        // name. Without that, a name could not be found again.
        keyBuilder.template = TemplateLookup.byName("AES256_SIV")
        // A null application context stops setup before either keyset is built.
        if (appContext == null) {
            throw IllegalArgumentException("need an Android context")
        }
        keyBuilder.context = appContext
        // Both keysets name the same preference file as the encrypted data and are told apart only
        // by their keyset names. Changing a name here means an existing keyset under the old name
        // is no longer used.
        keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        keyBuilder.prefFileName = fileName
        // The master key URI is the keystore scheme followed by the alias created above, which
        // ties both keysets to that one keystore key.
        val keyUri = TextHelpers.concat("android-keystore://", keystoreAlias)
        if (!keyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyBuilder.masterKeyUri = keyUri
        val keySource = keyBuilder.build()
        // The current handle is read while holding the source's monitor.
        val keyHandle: KeyHandle = synchronized(keySource) {
            keySource.manager.currentHandle()
        }
        val valueBuilder = KeysetBuilder()
        // Values use GCM, an authenticated and non-deterministic mode, so equal values need not
        // produce equal ciphertexts.
        valueBuilder.template = TemplateLookup.byName("AES256_GCM")
        valueBuilder.context = appContext
        valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        valueBuilder.prefFileName = fileName
        val valueUri = TextHelpers.concat("android-keystore://", keystoreAlias)
        if (!valueUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueBuilder.masterKeyUri = valueUri
        val valueSource = valueBuilder.build()
        val valueHandle: KeyHandle = synchronized(valueSource) {
            valueSource.manager.currentHandle()
        }
        val keyCipher = keyHandle.primitive(DeterministicCipher::class.java) as DeterministicCipher
        val valueCipher = valueHandle.primitive(AuthCipher::class.java) as AuthCipher
        val sharedPreferences = appContext.getSharedPreferences(fileName, 0)
        // The value cipher is passed before the name cipher; swapping them would encrypt names
        // non-deterministically.
        target = EncryptedPrefs(fileName, sharedPreferences, valueCipher, keyCipher)
    }

    /**
     * Kind 26 keeps the system ConnectivityManager. Every other kind builds a DeviceInfo from the
     * context, which buildEventPayload reads later.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                target = context.applicationContext.getSystemService("connectivity") as ConnectivityManager
            }
            else -> {
                target = DeviceInfo(context)
            }
        }
    }

    constructor(context: Context, logger: Logger2, delivery: EventDelivery) {
        kind = 9
        target = delivery
    }

    constructor(value: Boolean) {
        kind = 25
        target = AtomicBoolean(value)
    }

    /**
     * Builds one row of ArcSegment per interval between consecutive times. Each row holds one
     * segment per coordinate pair, running from that interval's start point to its end point.
     * modes needs at least times.size - 1 entries, and points needs at least times.size rows.
     */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        kind = 0
        // With n times there are n - 1 intervals. One time gives an empty table, and an empty
        // times array makes the size -1, so the array allocation throws.
        val count = times.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(count)
        var lastMode = 1
        var mode = 1
        var index = 0
        while (index < count) {
            // Mode 0 maps to 3, while 1 and 2 set both the mode and lastMode. Mode 3 flips
            // lastMode between 1 and 2, and 4 and 5 pass through. Any other value reuses the
            // previous mode. For example, modes [1, 3, 3] give segment modes 1, 2, 1.
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode == 1) 2 else 1
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val end = points[index + 1]
            val startTime = times[index]
            val endTime = times[index + 1]
            // This rounds half the row length up, so a row of 4 values gives 2 segments.
            val segmentCount = start.size / 2 + start.size % 2
            val row = arrayOfNulls<ArcSegment>(segmentCount)
            for (segment in 0 until segmentCount) {
                val offset = segment * 2
                row[segment] = ArcSegment(mode, startTime, endTime, start[offset], start[offset + 1], end[offset], end[offset + 1])
            }
            segments[index] = row
            index++
        }
        target = segments
    }

    /**
     * Kinds not listed here leave target null. Methods that cast target will then fail for such an
     * instance.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> target = LazyFactory.create(ProviderLambdas.loggerFactory)
            10 -> target = LongKeyMap()
            11 -> target = ConcurrentHashMap<Any, Any>(16)
            12 -> target = com.bumptech.glide.d_2.d()
            16 -> target = AtomicInteger(0)
            17 -> target = StateFactory.create(InitialState.instance)
            18 -> target = Executors.newSingleThreadExecutor()
            24 -> target = SortedNodeSet()
            29 -> target = SocketPool(TaskScheduler.shared)
            else -> {
            }
        }
    }

    /**
     * Wraps the values in a LongArrayList. A null input gives an empty list.
     */
    constructor(values: LongArray?) {
        kind = 20
        val list: LongArrayList
        if (values != null) {
            val copy = values.copyOf()
            list = LongArrayList(copy.size)
            val size = list.size
            if (size < 0) {
                RangeErrors.throwIndexOutOfBounds("")
            }
            // Follows an insert-all pattern with the insert index set to the list's size right
            // after construction, so the values are placed after any elements the list already
            // holds.
            if (copy.size != 0) {
                val required = copy.size + size
                val content = list.content
                // When capacity is short, the array grows to the larger of the required size and
                // 1.5 times the current capacity. For example, capacity 4 with 10 needed grows to
                // max(10, 6) = 10.
                if (content.size < required) {
                    list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val grown = list.content
                val currentSize = list.size
                if (size != currentSize) {
                    // This shift only happens when the insert index is below the current size. It
                    // moves the existing tail right to make room.
                    grown.copyInto(grown, copy.size + size, size, currentSize)
                }
                copy.copyInto(grown, size, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = LongArrayList(16)
        }
        target = list
    }

    /**
     * With a threshold vector, one spring per component is built. Without one, a single spring is
     * used for all components. Either way the result is wrapped in a VectorizedAnimation, which
     * the animation overrides below delegate to.
     */
    constructor(dampingRatio: Float, stiffness: Float, threshold: AnimVector?) {
        kind = 4
        AnimationTables.values
        val inner = if (threshold != null) TaggedWrapper(threshold, dampingRatio, stiffness) else TaggedWrapper(dampingRatio, stiffness)
        target = VectorizedAnimation(inner)
    }

    constructor(vector: AnimVector, dampingRatio: Float, stiffness: Float) {
        kind = 1
        val size = vector.size()
        val springs = arrayOfNulls<CartTransferResult>(size)
        // The spring for component i gets that component of the vector as its third argument. The
        // two-float constructor passes 0.01f instead.
        for (i in 0 until size) {
            springs[i] = CartTransferResult(dampingRatio, stiffness, vector.get(i))
        }
        target = springs
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 2
        target = CartTransferResult(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Throws ClassCastException unless target is a VectorizedAnimation; otherwise it returns
     * false.
     */
    override fun isReady(): Boolean {
        target as VectorizedAnimation
        return false
    }

    /**
     * This override and the three bounds overrides below forward their arguments unchanged to the
     * VectorizedAnimation.
     */
    override fun computeSize(start: AnimVector, end: AnimVector, startVelocity: AnimVector): Long {
        return (target as VectorizedAnimation).computeSize(start, end, startVelocity)
    }

    /**
     * Longs here pack x in the high 32 bits and y in the low 32 bits. For example, an offset of
     * (10, 20) with an anchor at left 100 and top 50 asks resolveX for 110 and resolveY for 70,
     * each with the popup and window extent on that axis. Masking y before the OR stops a negative
     * y from sign-extending over the x bits.
     */
    override fun calculateOffset(anchorBounds: IntBounds, windowSize: Long, direction: Direction, popupSize: Long): Long {
        val offset = ((target as Function0<*>).invoke() as PackedOffset).packedValue
        return (PositionMath.resolveX(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            direction == Direction.Ltr
        ).toLong() shl 32) or (PositionMath.resolveY(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt()
        ).toLong() and 0xffffffffL)
    }

    override fun clipBounds(time: Long, start: AnimVector, end: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as VectorizedAnimation).clipBounds(time, start, end, startVelocity)
    }

    override fun clipBoundsAt(time: Long, start: AnimVector, end: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as VectorizedAnimation).clipBoundsAt(time, start, end, startVelocity)
    }

    override fun resolveBounds(start: AnimVector, end: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as VectorizedAnimation).resolveBounds(start, end, startVelocity)
    }

    /**
     * Kind 1 returns the spring at index, which throws if index is out of range. Kind 2 ignores
     * index and returns its single spring. Other kinds cast target directly.
     */
    fun getChild(index: Int): FloatAnimSpec {
        return when (kind) {
            1 -> (target as Array<CartTransferResult>)[index]
            2 -> target as CartTransferResult
            else -> target as FloatAnimSpec
        }
    }

    override fun toString(): String {
        return when (kind) {
            24 -> (target as SortedNodeSet).toString()
            else -> super.toString()
        }
    }

    /**
     * An unattached node is reported through ErrorReporter.fail before the add is attempted;
     * removeNode does the same.
     */
    fun addNode(node: LayoutNode) {
        if (!node.isAttached) {
            ErrorReporter.fail("DepthSortedSet.add called on an unattached node")
        }
        (target as SortedNodeSet).add(node)
    }

    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached) {
            ErrorReporter.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (target as SortedNodeSet).remove(node)
    }

    fun getState(): SequencedValue {
        return (this.target as ContinuationState).value as SequencedValue
    }

    // Replaces the stored state with newState unless the current state should be kept.
    fun updateState(newState: SequencedValue) {
        val conflated = target as ContinuationState
        // Compare-and-set loop: if another thread replaced the state between the read and
        // compareAndSet, the decision is made again against the newer state.
        do {
            val value = conflated.value
            val current = value as SequencedValue
            val next: SequencedValue = if (current is ReplaceableState || current == InitialState.instance) {
                newState
            } else if (current is VersionedState) {
                // A versioned state is replaced only by a strictly newer version. With current
                // version 3, a new version 3 keeps the current state, while version 4 replaces it.
                if (newState.version <= current.version) current else newState
            } else if (current is RetainedState) {
                current
            } else if (current is InvalidState) {
                // An invalid current state ends the update with IllegalStateException, and nothing
                // is written.
                throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            } else {
                throw NoWhenBranchMatchedException()
            }
        } while (!conflated.compareAndSet(value, next))
    }

    /**
     * Two-level lookup, first by descriptor and then by defaults. It returns null when either
     * level has no entry.
     */
    fun findCachedValue(descriptor: TypeDescriptor, defaults: SharedDefaults): Any? {
        val cache = target as ConcurrentHashMap<Any, Map<Any?, Any?>>
        return cache[descriptor]?.get(defaults)
    }

    /**
     * Runs the task on the executor and blocks the calling thread until it finishes. A Success
     * result is unwrapped and a Failure is rethrown. Executor-level interruption or execution
     * exceptions from get propagate unchanged.
     */
    fun runBlockingTask(task: Function0<*>): Any? {
        val result = (target as ExecutorService).submit(com.google.firebase.crashlytics.internal.common.g_2(task)).get() as Outcome
        return when (result) {
            is Success -> result.value
            is Failure -> throw result.error()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * target maps pointer ids to the last record of each pointer that was down. Each incoming
     * pointer becomes a sample that pairs its current values with its previous ones. A pointer
     * with no record counts as a new contact: its previous uptime and position equal the current
     * ones and previousDown is false.
     */
    fun buildPointerEvents(holder: ObjectHolder, view: AndroidComposeView): SelectionState {
        val previous = target as LongKeyMap
        val pointers = holder.first as List<RawPointer>
        val changes = LongKeyMap(pointers.size)
        val size = pointers.size
        for (i in 0 until size) {
            val pointer: RawPointer = pointers[i]
            val id = pointer.id
            val record = previous.get(id) as PointerRecord?
            val previousPosition: Long
            val previousDown: Boolean
            val previousUptime: Long
            if (record != null) {
                previousUptime = record.uptime
                previousDown = record.down
                // The stored position is in screen coordinates and is converted against the view
                // now. If the view moved between events, the previous position is still in the
                // view's current local space.
                previousPosition = view.screenToLocal_MK_Hz9U(record.positionOnScreen)
            } else {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            }
            val pointerId = pointer.id
            changes.put(
                pointerId, SamplePoint(
                    pointerId,
                    pointer.uptime,
                    pointer.position,
                    pointer.down,
                    pointer.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    pointer.type,
                    pointer.historical,
                    pointer.scrollDelta,
                    pointer.originalEventPosition
                )
            )
            // Only pointers still down are remembered. Releasing a pointer drops its record, so
            // the same id arriving later is treated as a fresh contact.
            val down = pointer.down
            if (down) {
                previous.put(id, PointerRecord(pointer.uptime, pointer.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        return SelectionState(changes, holder)
    }

    fun getLongPref(key: String, defaultValue: Long): Long {
        return (target as SharedPreferences).getLong(key, defaultValue)
    }

    fun putLongPref(value: Long, key: String): Boolean {
        // commit writes synchronously and returns whether the write succeeded. removeKey commits
        // the same way but discards that result.
        return (target as SharedPreferences).edit().putLong(key, value).commit()
    }

    fun removeKey(key: String) {
        (target as SharedPreferences).edit().remove(key).commit()
    }

    /**
     * Builds the request body as nested maps. The locale and device identifiers go under "a", and
     * the build fields and fraud ids go under "b". A null fraud fills muid, session id and the
     * request guid with empty strings.
     */
    fun buildEventPayload(fraud: FraudData?): Request {
        val deviceInfo = target as DeviceInfo
        val appParams = mapOf(
            "c" to TextHelpers.mapOfPair("v", Locale.getDefault().toString()),
            "d" to TextHelpers.mapOfPair("v", deviceInfo.deviceId as String?),
            "f" to TextHelpers.mapOfPair("v", deviceInfo.fid as String?),
            "g" to TextHelpers.mapOfPair("v", deviceInfo.gaid as String?)
        )
        val deviceParams = mapOf<String, Any?>(
            "d" to (fraud?.muid ?: ""),
            "e" to (fraud?.sessionId ?: ""),
            "k" to (deviceInfo.apiKey as String?),
            "o" to Build.VERSION.RELEASE,
            "p" to Build.VERSION.SDK_INT,
            "q" to Build.MANUFACTURER,
            "r" to Build.BRAND,
            "s" to Build.MODEL,
            "t" to Build.TAGS
        )
        val language = deviceInfo.language as String?
        val languageParams: Map<String, Any?> = (if (language != null) TextHelpers.mapOfPair("l", language) else null) ?: emptyMap()
        return Request(
            mapOf(
                "v2" to 1,
                "tag" to "21.27.0",
                "src" to "android-sdk",
                "a" to appParams,
                "b" to deviceParams + languageParams
            ), fraud?.guid ?: ""
        )
    }

    /**
     * Returns null if any of guid, muid or sid is missing. Otherwise the first field comes from
     * invoking target and converting the result to a Long.
     */
    override fun parse(json: JSONObject): FraudData? {
        val guid = JsonUtils2.getStringOrNull("guid", json) ?: return null
        val muid = JsonUtils2.getStringOrNull("muid", json) ?: return null
        val sessionId = JsonUtils2.getStringOrNull("sid", json) ?: return null
        return FraudData(
            ((target as com.braze.ui.inappmessage.h_2).invoke() as Number).toLong(),
            guid,
            muid,
            sessionId
        )
    }

    /**
     * When getLoadState returns 1, the state is a fixed true. Otherwise it starts false, and the
     * registered callback receives the state and this instance.
     */
    fun acquireLock(): ObservableState {
        val loader = EmojiLoader.getInstance()
        if (loader.getLoadState() == 1) {
            return FixedState(true)
        }
        val loaded = ComposerUtils.stateOf(java.lang.Boolean.FALSE)
        loader.registerCallback(LoadCallback(loaded, this))
        return loaded
    }

    fun getAmplitudeClient(amplitude: EventSink): Logger2 {
        // The lazy creates the logger on the first call, and later calls return that same
        // instance.
        return (target as Lazy<Logger2>).value
    }

    /**
     * Closes every pooled connection that has no open streams and leaves busy ones in place. If no
     * connections remain afterwards, the pool's scheduled tasks are cancelled.
     */
    fun closeConnections() {
        val connectionPool = target as SocketPool
        val iterator = connectionPool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as PooledConnection
            var socket: Socket? = null
            // Idleness is checked, and the connection removed and marked closed, under its own
            // lock so no stream can be opened in between. The socket is closed after the lock is
            // released, keeping I/O outside the monitor.
            synchronized(connection) {
                if (connection.streams.isEmpty()) {
                    iterator.remove()
                    connection.closed = true
                    socket = connection.socket!!
                }
            }
            socket?.let {
                SocketUtils.closeQuietly(it)
            }
        }
        if (connectionPool.connections.isEmpty()) {
            connectionPool.pool.cancelAll()
        }
    }

    /**
     * A nested class is found by resolving its outer class recursively and then looking its name
     * up in that class's inner scope. A top-level class is looked up in the first package fragment
     * of its parent package. Any miss returns null; a nested class is never retried through the
     * package path.
     */
    fun findClass(node: JavaClassNode): ClassModel? {
        val fqName = node.fqName()
        if (fqName != null) {
            OriginKind.values()
        }
        val parentNode = node.outerClass()
        if (parentNode != null) {
            val outerModel = findClass(parentNode)
            val scope: MemberLookup? = outerModel?.innerScope()
            val classifier = scope?.findClassifier(node.name(), LookupSource.FROM_JAVA_LOADER)
            if (classifier is ClassModel) {
                return classifier
            }
        } else if (fqName != null) {
            val fragment = CollectionConversions.toList(
                (target as PackageProvider).getPackageFragments(fqName.parent())
            ).firstOrNull() as PackageFragment?
            if (fragment != null) {
                val classFinder = fragment.components.classFinder
                return classFinder.findClass(node.name(), node)
            }
        }
        return null
    }
}
