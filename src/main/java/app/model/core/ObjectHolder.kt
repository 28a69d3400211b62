/*
 * Packs many unrelated roles into one class: each constructor sets kind and fills the three
 * untyped slots primary, secondary and tertiary, and each method casts those slots to the types
 * its role expects, so a method called on an instance built for another role fails at its first
 * cast. One role records tree edits as opcodes in an int stack and values in an object stack, then
 * replays them onto a TargetApplier. Others walk a code-point trie to find emoji, compute AES-CMAC
 * with subkeys derived at construction, resolve Java type models into Kotlin types, and copy
 * events, stored values and identities between storages. Smaller roles wrap a TypedArray of styled
 * attributes, a properties file, per-thread values, layout-node invalidation sets, widget
 * measurement and snap offsets. Only get() reads kind; every other method relies on the caller
 * holding an instance of the right role.
 */
package app.model.core

import analytics.AnalyticsCore
import anchoring.DraggableAnchorState
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.node.LayoutNode
import annotations.AnnotationSet
import annotations.CombinedAnnotations
import annotations.EmptyAnnotations
import attributes.AttributeFactory
import bindings.InstanceProvider
import builtins.KotlinNames
import builtins.ReflectTypes
import builtinsutil.BuiltInsLookup
import bytes.ByteOps
import ciphers.EngineFactories
import ciphers.KeySizes
import collections.IntObjectMap
import collections.IntStack
import collections.ObjectStack
import collections.ScatterMultiMap
import com.google.common.util.concurrent.u_2
import compat.ContextCompatibility
import container.Container
import contracts.HolderContract
import descriptors.ClassInfo
import dragging.TargetComputation
import drawing.CanvasScope
import drawing.DrawingContext
import drawing.TransformControl
import editing.IdentityEditor
import emoji.DefaultGlyphChecker
import emoji.EmojiCharSpan
import emoji.GlyphChecker
import emoji.GlyphMetadata
import emoji.ProcessCallback
import emoji.ProcessorState
import emoji.TrieNode
import errors.ErrorKind
import errors.ErrorTypes
import eventcallbacks.ListenerCallback
import events.BaseEventData
import events.IdentifyOp
import factories.SimpleFactory
import fips.FipsStatus
import fonts.FontLoader
import fqnames.FqNameLookup
import identify.IdentifyStorageHandler
import inject.ValueProvider
import io.sentry.config.a_2
import java.io.File
import java.io.FileNotFoundException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.Properties
import java.util.WeakHashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import javamodel.ArrayTypeModel
import javamodel.ClassModel
import javamodel.ClassifierTypeModel
import javamodel.PrimitiveTypeModel
import javamodel.TypeParameterModel
import javamodel.WildcardTypeModel
import javastructure.TypeElement
import javatypes.AnnotationNames
import javatypes.ErasedBoundComputation
import javatypes.Flexibility
import javatypes.RawFlexibleType
import javatypes.TypeResolveAttributes
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import json.JsonEvents
import keys.StorageKey
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import layers.DrawLayer
import layout.InvalidationKind
import layout.NodeTreeSet
import lazyjava.LazyAnnotations
import lazyjava.ResolverComponents
import lazyjava.TypeParamResolver
import logging.Logger
import lookup.LookupLocation
import mapping.ClassMapper
import mapping.ClassMapping
import mapping.TypeUtilities
import names.ClassIdentifier
import names.SimpleName
import naming.ClassNames
import observable.ObservedState
import org.json.JSONArray
import org.koin.core.error.InstanceCreationException
import paint.GlyphSupport
import payments.PaymentSettings
import payments.PaymentSettingsStore
import plugins.IdentityPlugin
import prf.PseudoRandomFunction
import priorities.EventPriority
import projection.ProjectionComputer
import providers.DelegateProvider
import qualifiers.ScopeQualifier
import registry.BlockMath
import registry.InstanceFactory
import resolution.ResolutionContext
import resources.DrawableLoader
import runtime.ApplyFailure
import runtime.RecordingApplier
import runtime.ReusableNode
import runtime.RuntimeChecks
import runtime.TargetApplier
import runtime.ValueState
import scan.StringScanCallback
import scheduling.WorkScheduler
import scopes.MemberScopeView
import shared.ContextContainer
import shared.SortedNodeSet
import shared.ThresholdSource
import snapping.SnapOffsetProvider
import storage.EventStorage
import stores.SharedStore
import tint.FontCallback
import tint.ResourceManager
import transforms.ScopeTransform
import transport.ContextInfo
import transport.TransportRuntimeImpl
import typesystem.ArgumentProjection
import typesystem.ArgumentProjectionImpl
import typesystem.DeferredType
import typesystem.PlainType
import typesystem.Projections
import typesystem.ResolvedType
import typesystem.TypeFactory
import typesystem.TypeShape
import typesystem.UnwrappedResolvedType
import typesystem.Usage
import typesystem.VarianceKind
import typing.resolveAnnotations
import typing.toAttributes
import units.DensityInfo
import units.Direction
import upload.EventUploader

/**
 * Implements several unrelated interfaces at once; a member is meaningful only when the
 * constructor used filled the slots it casts.
 */
@Suppress("UNCHECKED_CAST")
class ObjectHolder : SnapOffsetProvider, HolderContract, IdentifyStorageHandler, PseudoRandomFunction,
    DrawingContext, ValueProvider, RecordingApplier {

    // Selects which of the merged roles this instance plays.
    @JvmField
    var kind: Int = 0

    /**
     * First untyped slot; its type depends on the role, for example the opcode IntStack of the
     * recorder, the SecretKeySpec for CMAC or the source storage for migrations.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot, for example the shared MeasureSpec, the first CMAC subkey, the wrapped
     * TypedArray or the destination storage.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third untyped slot, for example the recorder's value stack, the second CMAC subkey, a Logger
     * or the CanvasScope behind the drawing properties.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Sets only kind; flag is not stored and all three slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    companion object {
        /**
         * Wraps the styled attributes in a kind-16 holder with defStyleRes 0; the TypedArray stays
         * open until releaseAttributes recycles it, so all index reads must happen before that
         * call.
         */
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ObjectHolder {
            return ObjectHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        // Deletes a whole emoji span when the cursor touches or sits inside it.
        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Only plain keys qualify: with any modifier such as shift or alt held, the event is
            // left to default handling and false is returned.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // A collapsed cursor is required; a range selection or a missing selection (-1) is
                // never treated as an emoji deletion.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiCharSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Example: with the cursor at 5, backspace removes a span 3..5 because
                            // it ends at the cursor, forward delete removes a span 5..7 because it
                            // starts there, and either key removes a span 3..7 that the cursor
                            // sits inside. Only the first matching span is deleted.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * Returns the process-wide cached settings, filling the cache from preferences on first
         * use; without a stored publishable key it throws instead of returning null. The account
         * id may be null.
         */
        private fun loadPaymentSettings(context: Context): PaymentSettings {
            var settings = PaymentSettings.instance
            if (settings == null) {
                val preferences = PaymentSettingsStore(context).preferences
                val publishableKey = preferences.getString("key_publishable_key", null)
                settings = if (publishableKey != null) {
                    PaymentSettings(publishableKey, preferences.getString("key_account_id", null))
                } else {
                    null
                }
                if (settings == null) {
                    throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                }
                PaymentSettings.instance = settings
            }
            return settings
        }
    }

    /**
     * True when the observed state's value is no longer the reference captured at construction,
     * compared by identity (!==), or when any parent holder up the chain reports the same; an
     * equal but new object counts as a change.
     */
    fun hasPendingWork(): Boolean {
        return (this.primary as ValueState).value !== this.secondary ||
            this.tertiary != null && (this.tertiary as ObjectHolder).hasPendingWork()
    }

    /**
     * Fills the shared MeasureSpec from the widget, lets the measurer compute, then copies the
     * measured size and baseline back onto the widget. Returns whether the measurer asked for
     * another solver pass.
     */
    fun measure(strategy: Int, widget: LayoutWidget, measurer: WidgetMeasurer): Boolean {
        val measure = secondary as MeasureSpec
        val behaviors = widget.listDimensionBehaviors
        val matchDefaults = widget.resolvedMatchConstraintDefault
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.width
        measure.verticalDimension = widget.height
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        // Index 0 of the behavior and match-default arrays is horizontal, index 1 vertical.
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        // Example: horizontal behavior 3 with dimension ratio 1.5 and match default 4 makes the
        // measurer see horizontal behavior 1; with ratio 0 the behavior stays 3.
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        // The strategy is reset after each call, so the spec reused by the next call never carries
        // the previous strategy.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Copies every event file from the source storage into the destination event by event, then
     * clears the source bookkeeping keys and rolls the destination over. Any exception outside a
     * single event write aborts the rest of the move and is only logged.
     */
    suspend fun moveEventFiles() {
        try {
            (primary as EventStorage).rollover()
            val files = (primary as EventStorage).readEventFiles()
            // With no files there is nothing to copy, so only the source's index and version keys
            // are dropped.
            if (files.isEmpty()) {
                val fileManager = (primary as EventStorage).fileManager
                val keyStore = fileManager.keyStore
                keyStore.remove(fileManager.indexKey)
                keyStore.remove(fileManager.versionKey)
                return
            }
            // Each file is parsed as a JSON array of events and removed from the source once all
            // its events were tried, even if some writes failed.
            for (file in files) {
                val path = file as String
                val content = (primary as EventStorage).readFile(path)
                val fileEvents = JsonEvents.toEvents(JSONArray(content))
                var movedCount = 0
                for (event in fileEvents) {
                    // movedCount rises before each write, so the debug line counts attempted
                    // events, failed writes included.
                    movedCount++
                    try {
                        (secondary as EventStorage).writeEvent(event)
                    } catch (e: Exception) {
                        (tertiary as Logger).error("can't move event (" + event + ") from file " + path + ": " + e.message)
                    }
                }
                (tertiary as Logger).debug("Migrated " + movedCount + "/" + fileEvents.size + " events from " + path)
                (primary as EventStorage).removeFile(path)
            }
            // Runs only after every file was processed, so the keys survive when the loop aborts.
            val fileManager = (primary as EventStorage).fileManager
            val keyStore = fileManager.keyStore
            keyStore.remove(fileManager.indexKey)
            keyStore.remove(fileManager.versionKey)
            (secondary as EventStorage).rollover()
        } catch (e: Exception) {
            (tertiary as Logger).error("can't move event files: " + e.message)
        }
    }

    /**
     * Moves one stored value from source to destination and then deletes it from the source; every
     * error is logged, never thrown.
     */
    suspend fun moveValue(key: StorageKey) {
        val destination = secondary as EventStorage
        try {
            val sourceValue = (primary as EventStorage).read(key) ?: return
            val destinationValue = destination.read(key)
            // An existing destination value wins: the source value is written only when the
            // destination has none, yet the source key is removed in both cases.
            if (destinationValue == null) {
                try {
                    (tertiary as Logger).debug("Migrating " + key + " with value " + sourceValue)
                    destination.write(key, sourceValue)
                } catch (e: Exception) {
                    (tertiary as Logger).error("can't write destination " + key + ": " + e.message)
                    // A failed write returns before the source key is removed, so the value stays
                    // in the source.
                    return
                }
            }
            // Removal goes through the source preferences by raw key and apply(), which persists
            // asynchronously.
            val editor = (primary as EventStorage).preferences.edit()
            editor.remove(key.rawValue)
            editor.apply()
        } catch (e: Exception) {
            (tertiary as Logger).error("can't move " + key + ": " + e.message)
        }
    }

    /**
     * Moves each key independently; a failure on one is logged inside moveValue and does not stop
     * the others.
     */
    suspend fun moveValues() {
        moveValue(StorageKey.PREVIOUS_SESSION_ID)
        moveValue(StorageKey.LAST_EVENT_TIME)
        moveValue(StorageKey.LAST_EVENT_ID)
        moveValue(StorageKey.OPT_OUT)
        moveValue(StorageKey.Events)
        moveValue(StorageKey.APP_VERSION)
        moveValue(StorageKey.APP_BUILD)
    }

    /**
     * Replays the stream that up, down, remove, move, clear, insertBottomUp, insertTopDown, apply
     * and reuse recorded as opcodes 0 to 8 in that order; they are followed by 0, 0, 2, 3, 0, 1,
     * 1, 0 and 0 int operands, while opcodes 1, 5 and 6 take one value and opcode 7 takes two from
     * the object stack, in recording order.
     */
    fun applyRecordedOperations(applier: TargetApplier, context: ApplyContext) {
        val operations = primary as IntStack
        val operationCount = operations.size
        val values = tertiary as ObjectStack
        val reusedNodes = ObjectStack()
        try {
            // Index of the next int to read; on failure the last index touched is reported.
            var cursor = 0
            var valueIndex = 0
            try {
                // Example: ints [1, 3, 0, 2, 1] with values [n] call down(n) and then move(0, 2,
                // 1), consuming all five ints and the one value.
                while (cursor < operationCount) {
                    // Unknown opcodes are skipped without consuming operands.
                    when (operations.get(cursor++)) {
                        0 -> applier.up()
                        1 -> {
                            applier.down(values.get(valueIndex))
                            valueIndex++
                        }
                        2 -> {
                            val index = operations.get(cursor++)
                            val count = operations.get(cursor++)
                            applier.remove(index, count)
                        }
                        3 -> {
                            val from = operations.get(cursor++)
                            val to = operations.get(cursor++)
                            val count = operations.get(cursor++)
                            applier.move(from, to, count)
                        }
                        4 -> applier.clear()
                        5 -> {
                            val index = operations.get(cursor++)
                            applier.insertBottomUp(index, values.get(valueIndex++))
                        }
                        6 -> {
                            val index = operations.get(cursor++)
                            applier.insertTopDown(index, values.get(valueIndex++))
                        }
                        7 -> {
                            val block = values.get(valueIndex) as Any?.(Any?) -> Unit
                            val value = values.get(valueIndex + 1)
                            valueIndex += 2
                            applier.apply(block, value)
                        }
                        8 -> {
                            // For opcode 8 a ReusableNode that the context lists as pending is
                            // deactivated before reuse; every current node, reusable or not, is
                            // kept in reusedNodes for the failure report.
                            val current = applier.current
                            if (current is ReusableNode) {
                                if (context.pending.contains(current)) {
                                    current.onDeactivate()
                                }
                            }
                            reusedNodes.add(current)
                            applier.reuse()
                        }
                        else -> Unit
                    }
                }
                // Checks that the number of values consumed equals the number recorded before both
                // buffers are emptied.
                if (valueIndex != values.size) {
                    RuntimeChecks.fail("Applier operation size mismatch")
                }
                // Buffers are cleared only after a full replay, so after a failure they still hold
                // the whole recording.
                values.clear()
                operations.size = 0
            } catch (e: Exception) {
                // cursor - 1 is the last int read, the opcode or operand in use when the exception
                // arose.
                throw ApplyFailure(values, reusedNodes, operations, cursor - 1, e)
            }
        } finally {
            // onEndChanges runs whether the replay succeeded or threw.
            applier.onEndChanges()
        }
    }

    /**
     * Scans sequence from start to end for emoji sequences by walking the trie rooted at the
     * repository's root node, reports each match to callback.handleEmoji and returns
     * callback.result. It stops after maxEmojiCount matches or once the callback returns false;
     * unless processAll is set, matches whose glyph the paint can already draw are skipped. start
     * must index a code point of sequence, since the first code point is read before any bounds
     * check.
     */
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: ProcessCallback
    ): Any? {
        // A fresh state per call, so no partial match carries over between calls.
        val processorState = ProcessorState((secondary as ContextContainer).rootNode as TrieNode)
        var currentOffset = start
        var codePoint = Character.codePointAt(sequence, currentOffset)
        var emojiCount = 0
        var keepProcessing = true
        outer@ while (true) {
            // emojiStart marks where the current candidate began; each restart of the outer loop
            // takes the current offset as the new start.
            val emojiStart = currentOffset
            while (currentOffset < end && emojiCount < maxEmojiCount && keepProcessing) {
                val children = processorState.currentNode.children
                val node: TrieNode? = if (children == null) null else children.get(codePoint)
                // Action 1 drops the candidate and restarts one code point after emojiStart,
                // action 2 consumes the code point and continues, action 3 ends a match just
                // before the current code point.
                val action: Int
                // State 2 means a candidate is in progress; in any other state a candidate starts
                // only if the code point is a child of the current node.
                if (processorState.state != 2) {
                    if (node == null) {
                        processorState.reset()
                        action = 1
                    } else {
                        processorState.state = 2
                        processorState.currentNode = node
                        processorState.currentDepth = 1
                        action = 2
                    }
                } else if (node != null) {
                    processorState.currentNode = node
                    processorState.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    // Text presentation selector ends the sequence.
                    processorState.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val currentNode = processorState.currentNode
                    if (currentNode.data != null) {
                        if (processorState.currentDepth == 1) {
                            if (!processorState.shouldFlush()) {
                                processorState.reset()
                                action = 1
                            } else {
                                processorState.flushNode = processorState.currentNode
                                processorState.reset()
                                action = 3
                            }
                        } else {
                            processorState.flushNode = currentNode
                            processorState.reset()
                            action = 3
                        }
                    } else {
                        processorState.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                processorState.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // The match spans emojiStart to currentOffset, excluding the code point
                        // that ended it, which then begins the next candidate.
                        if (!processAll && hasGlyph(sequence, emojiStart, currentOffset, processorState.flushNode.data)) {
                            continue@outer
                        }
                        // Example: with a trie path A then B holding data, the text A B x reaches
                        // depth 2 at B; at x there is no child, data is present and depth is 2, so
                        // handleEmoji gets the range of A and B and scanning resumes at x.
                        keepProcessing = callback.handleEmoji(sequence, emojiStart, currentOffset, processorState.flushNode.data)
                        emojiCount++
                        continue@outer
                    }
                    currentOffset = Character.charCount(codePoint) + currentOffset
                    if (currentOffset < end) {
                        codePoint = Character.codePointAt(sequence, currentOffset)
                    }
                    continue
                }
                // Restarting at emojiStart plus one code point means a failed candidate of several
                // code points is rescanned from its second code point.
                currentOffset = Character.charCount(Character.codePointAt(sequence, emojiStart)) + emojiStart
                if (currentOffset < end) {
                    codePoint = Character.codePointAt(sequence, currentOffset)
                }
                continue@outer
            }
            // A candidate still open when the loop stopped is reported under the same rules as a
            // flush, but only while the count limit and the callback still allow it; the count is
            // not increased.
            if (processorState.state == 2 && processorState.currentNode.data != null &&
                (processorState.currentDepth > 1 || processorState.shouldFlush()) && emojiCount < maxEmojiCount && keepProcessing &&
                (processAll || !hasGlyph(sequence, emojiStart, currentOffset, processorState.currentNode.data))
            ) {
                callback.handleEmoji(sequence, emojiStart, currentOffset, processorState.currentNode.data)
            }
            return callback.result
        }
    }

    /**
     * Every call rewrites the whole properties file at once through saveProperties.
     */
    fun setProperty(key: String?, value: String) {
        (secondary as Properties).setProperty(key, value)
        saveProperties()
    }

    /**
     * Recycles the wrapped TypedArray; the getters read it from secondary, so none of them may be
     * called afterwards.
     */
    fun releaseAttributes() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Schedules the file removal on the core's storage dispatcher and returns at once, so the file
     * may still exist when the caller continues.
     */
    fun removeKey(key: String) {
        val core = tertiary as AnalyticsCore
        core.scope.launch(core.storageDispatcher) {
            (primary as EventStorage).removeFile(key)
        }
    }

    /**
     * Looks up an instance factory by a key of full class name, scope value and qualifier joined
     * by colons; a null scope adds an empty segment, giving a key like fullName::qualifier.
     * Returns null when no factory is registered or it yields null.
     */
    @Throws(InstanceCreationException::class)
    fun getEntry(scope: ScopeQualifier?, clazz: KClass<*>, scopeQualifier: ScopeQualifier, instanceContext: ResolutionContext): Any? {
        val scopeId = scope?.value ?: ""
        val key = ClassNames.fullName(clazz) + ':' + scopeId + ':' + scopeQualifier
        val entry = (secondary as ConcurrentHashMap<String, InstanceFactory<*>?>)[key]
        val instance = if (entry != null) entry.get(instanceContext) else null
        if (instance == null) {
            return null
        }
        return instance
    }

    /**
     * Writes all properties to the file in tertiary; any failure, including opening the file, is
     * caught and logged with its stack trace when a logger was given, and nothing is thrown.
     */
    fun saveProperties() {
        val propertyFile = tertiary as File
        try {
            propertyFile.outputStream().use { stream -> (secondary as Properties).store(stream, null as String?) }
        } catch (exception: Throwable) {
            val logger = primary as Logger?
            logger?.error("Failed to save property file with path ${propertyFile.absolutePath}, error stacktrace: ${exception.stackTraceToString()}")
        }
    }

    /**
     * The main thread writes tertiary without locking; other threads lock on secondary and either
     * overwrite their slot in the current thread map or publish a new map from newWith, so get
     * reads the AtomicReference without locking.
     */
    fun setValueAtCurrentTime(value: Any?) {
        val currentThread = ThreadIds.currentThreadId()
        if (currentThread == MainThreadInfo.id) {
            tertiary = value
            return
        }
        synchronized(secondary!!) {
            val threadMap = (primary as AtomicReference<ThreadMap>).get()
            val index = threadMap.indexOf(currentThread)
            if (index >= 0) {
                // An existing slot is updated in place inside the current map rather than by
                // publishing a new one.
                threadMap.values[index] = value
                return
            }
            (primary as AtomicReference<ThreadMap>).set(threadMap.newWith(currentThread, value))
        }
    }

    /**
     * Null is rejected here with a NullPointerException rather than later in build.
     */
    fun setBackendName(name: String?) {
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = name
    }

    /**
     * Stores the key, then commits it as the user id of every plugin's current identity, one
     * editor per plugin.
     */
    fun setApiKey(apiKey: String?) {
        secondary = apiKey
        for (plugin in tertiary as ArrayList<IdentityPlugin>) {
            val identityContainer = plugin.connector.identityContainer
            val editor = IdentityEditor(identityContainer.currentIdentity(), identityContainer)
            editor.setUserId(apiKey)
            editor.commit()
        }
    }

    /**
     * Stores the id, then commits it as the device id of every plugin's current identity, one
     * editor per plugin.
     */
    fun setAccountId(accountId: String?) {
        this.primary = accountId
        for (plugin in tertiary as ArrayList<IdentityPlugin>) {
            val identityContainer = plugin.connector.identityContainer
            val editor = IdentityEditor(identityContainer.currentIdentity(), identityContainer)
            editor.setDeviceId(accountId)
            editor.commit()
        }
    }

    /**
     * Clears the root's minimum sizes while width and height are set, then restores them with
     * negatives replaced by 0. The layout pass then runs on the holder's own root in tertiary,
     * which need not be the root argument.
     */
    fun applyContainerSize(root: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = root.minWidth
        val minHeight = root.minHeight
        root.minWidth = 0
        root.minHeight = 0
        root.setWidth(width)
        root.setHeight(height)
        if (minWidth < 0) {
            root.minWidth = 0
        } else {
            root.minWidth = minWidth
        }
        if (minHeight < 0) {
            root.minHeight = 0
        } else {
            root.minHeight = minHeight
        }
        val layoutRoot = tertiary as WidgetContainer
        layoutRoot.pass = pass
        layoutRoot.layout()
    }

    /**
     * Turns a Java array model into a Kotlin array type, flexible outside annotation parameters.
     */
    fun resolveArrayType(arrayType: ArrayTypeModel, attr: TypeResolveAttributes, isVararg: Boolean): UnwrappedResolvedType {
        val context = primary as ContextContainer
        val components = context.components as ResolverComponents
        val componentType = arrayType.componentType()
        val primitiveModel = if (componentType is PrimitiveTypeModel) componentType else null
        val primitiveKind = if (primitiveModel != null) primitiveModel.primitiveKind() else null
        val arrayAnnotations = LazyAnnotations(context, arrayType, true)
        // Primitive components map to the built-in primitive array type, with the Java annotations
        // combined with that type's own.
        if (primitiveKind != null) {
            val arrayKotlinType = components.module.builtIns().primitiveArrayType(primitiveKind)
            val annotationSets = arrayOf<AnnotationSet>(arrayKotlinType.annotations, arrayAnnotations)
            val annotatedType = TypeUtilities.replaceAnnotations(arrayKotlinType, CombinedAnnotations(annotationSets))
            val plainType = annotatedType as PlainType
            // In annotation parameters the type is used as is; elsewhere it becomes flexible
            // between its non-null and nullable forms.
            if (attr.isForAnnotationParameter()) {
                return plainType
            }
            return TypeFactory.flexibleType(plainType, plainType.makeNullableAsSpecified(true))
        }
        // Example: outside annotations a Java String[] becomes flexible from an invariant array of
        // the resolved String type to a nullable out-projected array of it.
        val componentKotlinType = resolveType(componentType, Usage.COMMON.toAttributes(attr.isForAnnotationParameter()))
        if (attr.isForAnnotationParameter()) {
            // A vararg annotation parameter gets an out-projected array, any other annotation
            // parameter an invariant one.
            val projectionKind = if (isVararg) VarianceKind.OUT_VARIANCE else VarianceKind.INVARIANT
            return components.module.builtIns().arrayType(projectionKind, componentKotlinType, arrayAnnotations)
        }
        return TypeFactory.flexibleType(
            components.module.builtIns().arrayType(VarianceKind.INVARIANT, componentKotlinType, arrayAnnotations),
            components.module.builtIns().arrayType(VarianceKind.OUT_VARIANCE, componentKotlinType, arrayAnnotations)
                .makeNullableAsSpecified(true)
        )
    }

    /**
     * Maps a Java type model to a Kotlin type: primitives to built-ins (unit when the model has no
     * primitive kind), classifiers through resolveClassifierType, arrays through resolveArrayType
     * and wildcards to their bound. A null type and an unbounded wildcard both yield the default
     * bound; any other model kind throws.
     */
    fun resolveType(javaType: TypeElement?, attr: TypeResolveAttributes): ResolvedType {
        val components = (primary as ContextContainer).components as ResolverComponents
        if (javaType is PrimitiveTypeModel) {
            val primitiveKind = javaType.primitiveKind()
            if (primitiveKind != null) {
                return components.module.builtIns().primitiveType(primitiveKind)
            }
            return components.module.builtIns().unitType()
        }
        if (javaType is ClassifierTypeModel) {
            // Flexible types are used except in annotation parameters and supertypes; raw types
            // are always resolved in two bounds, even where flexibility is otherwise off.
            val allowFlexible = !attr.isForAnnotationParameter() && attr.usage() != Usage.SUPERTYPE
            val isRaw = javaType.isRaw()
            if (!isRaw && !allowFlexible) {
                val type = resolveClassifierType(javaType, attr, null)
                if (type != null) {
                    return type
                }
                return ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, javaType.presentableText())
            }
            // The lower bound is passed into the upper bound's resolution so it can reuse the
            // lower bound's attributes and shape; either bound failing yields an error type named
            // after the Java text.
            val lower = resolveClassifierType(javaType, attr.withFlexibility(Flexibility.FLEXIBLE_LOWER_BOUND), null)
                ?: return ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, javaType.presentableText())
            val upper = resolveClassifierType(javaType, attr.withFlexibility(Flexibility.FLEXIBLE_UPPER_BOUND), lower)
                ?: return ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, javaType.presentableText())
            if (isRaw) {
                return RawFlexibleType(lower, upper)
            }
            return TypeFactory.flexibleType(lower, upper)
        }
        if (javaType is ArrayTypeModel) {
            return resolveArrayType(javaType, attr, false)
        }
        if (javaType is WildcardTypeModel) {
            val bound = javaType.bound()
            if (bound != null) {
                return resolveType(bound, attr)
            }
            return components.module.builtIns().defaultBound()
        }
        if (javaType != null) {
            throw UnsupportedOperationException("Unsupported type: " + javaType)
        }
        return components.module.builtIns().defaultBound()
    }

    /**
     * Removes the stored callback from the list for the stored event type; the list is written
     * back only when callbacks remain.
     */
    fun removeListener() {
        val listeners = this.primary as ScatterMultiMap
        val eventType = secondary as String
        val callbacks = listeners.get(eventType) as MutableList<Any?>?
        if (callbacks != null) {
            callbacks.remove(tertiary as ListenerCallback)
            if (callbacks.isNotEmpty()) {
                listeners.set(eventType, callbacks)
            }
        }
    }

    /**
     * Rebuilds the list of direct children that have behavior 3 in either direction, then marks
     * the root's dependency graph invalidated.
     */
    fun collectMatchConstraintWidgets(root: WidgetContainer) {
        val widgets = primary as ArrayList<LayoutWidget>
        widgets.clear()
        val size = root.children.size
        for (i in 0 until size) {
            val widget = root.children[i] as LayoutWidget
            val behaviors = widget.listDimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget)
            }
        }
        root.dependencyGraph.invalidated = true
    }

    /**
     * Computes an AES-CMAC tag of data truncated to outputLength bytes, using the key and the two
     * subkeys prepared by the byte-array constructor. All blocks but the last are chained from a
     * zero state; the last block is XORed with the first subkey when full, otherwise padded and
     * XORed with the second, then chained in and encrypted.
     */
    @Throws(GeneralSecurityException::class)
    override fun compute(outputLength: Int, data: ByteArray): ByteArray {
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (!FipsStatus.isCompatible(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = EngineFactories.CIPHER.policy.getInstance("AES/ECB/NoPadding") as Cipher
        cipher.init(Cipher.ENCRYPT_MODE, primary as SecretKeySpec)
        // At least one block, so empty data is handled as a single padded block.
        val blockCount = Math.max(1, Math.ceil(data.size / 16.0).toInt())
        val lastBlock: ByteArray
        // Example: 32 bytes give 2 full blocks and the last is XORed with secondary; 20 bytes give
        // 2 blocks with 4 bytes in the last, padded to 16 with 0x80 at index 4 and zeros after,
        // then XORed with tertiary; empty data gives one block with 0x80 at index 0.
        if (blockCount * 16 == data.size) {
            lastBlock = ByteOps.xorRange(data, (blockCount - 1) * 16, secondary as ByteArray, 0, 16)
        } else {
            val tail = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.size)
            if (tail.size >= 16) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            val padded = Arrays.copyOf(tail, 16)
            padded[tail.size] = (-128).toByte()
            lastBlock = ByteOps.xor(padded, tertiary as ByteArray)
        }
        // CBC chaining over the complete blocks: each block is XORed into the state and encrypted.
        var chainState = ByteArray(16)
        for (i in 0 until blockCount - 1) {
            chainState = cipher.doFinal(ByteOps.xorRange(chainState, 0, data, i * 16, 16))
        }
        // Only the first outputLength bytes of the final encrypted block are returned.
        return Arrays.copyOf(cipher.doFinal(ByteOps.xor(lastBlock, chainState)), outputLength)
    }

    /**
     * Records opcode 7 with no int operand and pushes block then value, which the replay reads in
     * that order.
     */
    override fun apply(block: Any?.(Any?) -> Unit, value: Any?) {
        (primary as IntStack).add(7)
        val values = tertiary as ObjectStack
        values.add(block)
        values.add(value)
    }

    /**
     * Adds the node by invalidation ordinal: 0 to primary and the lookahead set, 1 to secondary
     * and the lookahead set; 2 and 3 add only to the lookahead set when the node has a lookahead
     * root and otherwise to primary or secondary respectively. Any other ordinal throws.
     */
    fun schedule(node: LayoutNode, invalidation: InvalidationKind) {
        val primarySet = primary as SortedNodeSet
        val secondarySet = secondary as SortedNodeSet
        val lookaheadSet = tertiary as SortedNodeSet
        when (invalidation.ordinal) {
            0 -> {
                primarySet.add(node)
                lookaheadSet.add(node)
            }
            1 -> {
                secondarySet.add(node)
                lookaheadSet.add(node)
            }
            2 -> {
                if (node.lookaheadRoot != null) {
                    lookaheadSet.add(node)
                    return
                }
                primarySet.add(node)
            }
            3 -> {
                if (node.lookaheadRoot != null) {
                    lookaheadSet.add(node)
                    return
                }
                secondarySet.add(node)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Folds all stored identify files into one event: the first event of the first usable file
     * becomes the result, its SET user properties seed the merged map, and the remaining events
     * pass through u_2.s with the output added to that map. Every file is queued for removal
     * whether it was empty, merged or failed; a missing storage file returns null after a warning.
     */
    override suspend fun mergeStoredIdentifies(): BaseEventData? {
        try {
            (primary as EventStorage).rollover()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null) {
                (secondary as Logger).warn("Event storage file not found: " + message)
            }
            return null
        }
        val files = (primary as EventStorage).readEventFiles()
        if (files.isEmpty()) {
            return null
        }
        var identifyEvent: BaseEventData? = null
        var userProperties: MutableMap<Any?, Any?>? = null
        for (file in files) {
            try {
                val content = (primary as EventStorage).readFile(file)
                if (content.isEmpty()) {
                    removeKey(file as String)
                    continue
                }
                val fileEvents = JsonEvents.toEvents(JSONArray(content))
                if (fileEvents.isEmpty()) {
                    removeKey(file as String)
                    continue
                }
                var remaining: List<BaseEventData> = fileEvents
                // Only the first usable file contributes its first event as the base; later files
                // add all their events to the properties.
                if (identifyEvent == null) {
                    val first = fileEvents[0]
                    identifyEvent = first
                    val setProperties = first.userProperties?.get(IdentifyOp.SET.operationType)
                    userProperties = u_2.n(setProperties as MutableMap<String, Any?>)
                    remaining = fileEvents.subList(1, fileEvents.size)
                }
                val merged = u_2.s(remaining)
                userProperties?.putAll(merged)
                removeKey(file as String)
            } catch (e: Exception) {
                (secondary as Logger).warn("Identify Merge error: " + e.message)
                removeKey(file as String)
            }
        }
        // The merged map replaces the base event's SET entry; with no usable file the result stays
        // null.
        identifyEvent?.userProperties?.put(IdentifyOp.SET.operationType, userProperties)
        return identifyEvent
    }

    /**
     * Records opcode 4 with no operands.
     */
    override fun clear() {
        (primary as IntStack).add(4)
    }

    /**
     * Finds the target anchor from the current offset, velocity and thresholds; if the state
     * rejects that change, the current value's anchor is used. Returns the distance still to
     * travel, e.g. offset 100 with the settled anchor at 300 gives 200.
     */
    override fun calculateSnapOffset(velocity: Float): Float {
        val anchorState = primary as DraggableAnchorState
        val offset = anchorState.requireOffset()
        val target = TargetComputation.computeTarget(
            anchorState.anchors(),
            offset,
            velocity,
            secondary as (Float) -> Float,
            tertiary as ThresholdSource
        )
        val settled = if (!anchorState.confirmValueChange(target)) anchorState.currentValueState.value else target
        return anchorState.anchors().positionOf(settled) - offset
    }

    /**
     * Records opcode 1 with its node as one value.
     */
    override fun down(node: Any?) {
        (primary as IntStack).add(1)
        (tertiary as ObjectStack).add(node)
    }

    /**
     * Reports all missing required fields at once: with neither backend name nor priority the
     * message is "Missing required properties: backendName priority". The byte array in secondary
     * is optional.
     */
    fun build(): ContextInfo {
        var missing = if (primary as String? == null) " backendName" else ""
        if (tertiary as EventPriority? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ContextInfo(primary as String, secondary as ByteArray?, tertiary as EventPriority)
    }

    /**
     * Returns the ScopeTransform made in the kind-20 constructor.
     */
    override val transform: TransformControl
        get() = primary as ScopeTransform

    /**
     * Dispatches on kind: kind 0 returns the calling thread's value (tertiary for the main thread,
     * otherwise its thread-map entry or null); every other kind builds a new TransportRuntimeImpl
     * from the three providers on each call.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                val currentThread = ThreadIds.currentThreadId()
                val value: Any?
                if (currentThread == MainThreadInfo.id) {
                    value = tertiary
                } else {
                    val threadMap = (primary as AtomicReference<ThreadMap>).get()
                    val index = threadMap.indexOf(currentThread)
                    value = if (index >= 0) threadMap.values[index] else null
                }
                return value
            }
            else -> {
                val eventClock = SimpleFactory(2)
                val uptimeClock = SimpleFactory(1)
                val scheduler = (primary as DelegateProvider).get() as WorkScheduler
                val uploader = (secondary as InstanceProvider).get() as EventUploader
                val initializer = (tertiary as ContextContainer).get() as ContextContainer
                return TransportRuntimeImpl(eventClock, uptimeClock, scheduler, uploader, initializer)
            }
        }
    }

    /**
     * Reports secondary, which the kind-23 constructor sets to the root; the recording methods
     * never change it.
     */
    override val current: Any?
        get() = secondary

    /**
     * Density, direction, size and canvas all read and write the draw parameters of the
     * CanvasScope in tertiary.
     */
    override var density: DensityInfo
        get() = (tertiary as CanvasScope).drawParams.density
        set(value) {
            (tertiary as CanvasScope).drawParams.density = value
        }

    override var layoutDirection: Direction
        get() = (tertiary as CanvasScope).drawParams.layoutDirection
        set(value) {
            (tertiary as CanvasScope).drawParams.layoutDirection = value
        }

    override var size: Size
        get() = (tertiary as CanvasScope).drawParams.size
        set(value) {
            (tertiary as CanvasScope).drawParams.size = value
        }

    /**
     * Resolves a Java classifier type to a simple Kotlin type, or null when a type parameter
     * cannot be resolved. lowerResult is non-null only while the upper flexible bound is built,
     * and then supplies the attributes and allows a shortcut. Class classifiers map to Kotlin
     * classes, with read-only collections switched to mutable depending on flexibility and usage,
     * and fall back to the module class resolver.
     */
    fun resolveClassifierType(javaType: ClassifierTypeModel, attr: TypeResolveAttributes, lowerResult: PlainType?): PlainType? {
        val context = primary as ContextContainer
        val components = context.components as ResolverComponents
        val typeAttributes = lowerResult?.attributes()
            ?: AttributeFactory.fromAnnotations(LazyAnnotations(context, javaType, false))
        val classifier = javaType.classifier()
        // A missing classifier throws a NullPointerException.
        if (classifier == null) {
            javaType.classifierQualifiedName()
            throw NullPointerException()
        }
        val typeShape: TypeShape?
        if (classifier is ClassModel) {
            val fqName = classifier.fqName() ?: throw AssertionError("Class type should have a FQ name: " + classifier)
            var classInfo: ClassInfo?
            if (attr.isForAnnotationParameter() && fqName == AnnotationNames.javaLangClass()) {
                val reflectTypes = components.reflectTypes
                val property = ReflectTypes.properties[0]
                val name = SimpleName.identifier(TypeUtilities.capitalize(property.name))
                val classifierInfo = (reflectTypes.scope.value as MemberScopeView)
                    .contributedClassifier(name, LookupLocation.FROM_REFLECTION)
                classInfo = if (classifierInfo is ClassInfo) classifierInfo else null
                if (classInfo == null) {
                    classInfo = reflectTypes.notFoundClasses.findClass(ClassIdentifier(KotlinNames.reflectPackage, name), listOf(1))
                }
            } else {
                classInfo = ClassMapper.mapJavaToKotlin(fqName, components.module.builtIns())
                if (classInfo != null) {
                    val fqNameUnsafe = FqNameLookup.fqNameUnsafe(classInfo)
                    // For a read-only collection with a mutable counterpart, lower bounds and
                    // supertypes always use the mutable class; other uses switch only when a_2.L
                    // returns true for the last Java type argument and the mutable class's last
                    // parameter has a variance other than out.
                    if (ClassMapping.readOnlyToMutable(fqNameUnsafe) != null) {
                        if (attr.flexibility() != Flexibility.FLEXIBLE_LOWER_BOUND && attr.usage() != Usage.SUPERTYPE) {
                            if (a_2.L(javaType.typeArguments().lastOrNull())) {
                                val mutableFqName = ClassMapping.readOnlyToMutable(FqNameLookup.fqNameUnsafe(classInfo))
                                    ?: throw IllegalArgumentException("Given class " + classInfo + " is not a read-only collection")
                                val parameters = BuiltInsLookup.builtIns(classInfo).builtInClassByFqName(mutableFqName)
                                    .typeShape().parameters
                                val lastParameter = parameters.lastOrNull()
                                if (lastParameter != null) {
                                    val variance = lastParameter.variance()
                                    if (variance != null && variance != VarianceKind.OUT_VARIANCE) {
                                        classInfo = ClassMapper.convertReadOnlyToMutable(classInfo)
                                    }
                                }
                            }
                        } else {
                            classInfo = ClassMapper.convertReadOnlyToMutable(classInfo)
                        }
                    }
                }
            }
            // Classes without a Kotlin mapping are resolved from the module.
            if (classInfo == null) {
                classInfo = (components.moduleClassResolver.resolver as SortedNodeSet).resolveClass(classifier)
            }
            typeShape = classInfo?.typeShape()
            if (typeShape == null) {
                javaType.classifierQualifiedName()
                throw NullPointerException()
            }
        } else {
            if (classifier !is TypeParameterModel) {
                throw IllegalStateException("Unknown classifier kind: " + classifier)
            }
            // Type parameters go through the resolver in secondary; an unknown one leads to a null
            // result instead of an exception.
            val typeParameter = (secondary as TypeParamResolver).resolveTypeParameter(classifier)
            typeShape = if (typeParameter != null) typeParameter.typeShape() else null
        }
        if (typeShape == null) {
            return null
        }
        // Nullable only for the upper bound of ordinary uses; lower bounds, annotation parameters
        // and supertypes stay non-null.
        val isNullable = !(attr.flexibility() == Flexibility.FLEXIBLE_LOWER_BOUND || attr.isForAnnotationParameter() ||
            attr.usage() == Usage.SUPERTYPE)
        // When the upper bound has the lower bound's shape and is not raw, it is the lower bound
        // made nullable, so arguments are not resolved twice.
        if (lowerResult != null && lowerResult.typeShape() == typeShape && !javaType.isRaw() && isNullable) {
            return lowerResult.makeNullableAsSpecified(true)
        }
        // Missing arguments on a generic class count as raw, e.g. a Java List written with no
        // arguments.
        val isRaw = javaType.isRaw() || (javaType.typeArguments().isEmpty() && typeShape.parameters.isNotEmpty())
        val typeParameters = typeShape.parameters
        val arguments: List<ArgumentProjection>
        if (isRaw) {
            // Raw arguments become star projections for parameters with recursive bounds, and
            // otherwise projections over a lazily computed erased upper bound.
            arguments = typeParameters.map { parameter ->
                if (TypeUtilities.hasRecursiveBounds(parameter, null, attr.visitedTypeParameters())) {
                    Projections.starProjection(parameter, attr)
                } else {
                    val erasedUpperBound = DeferredType(
                        components.storageManager,
                        ErasedBoundComputation(this, parameter, attr, typeShape, javaType)
                    )
                    ProjectionComputer.computeProjection(
                        parameter,
                        attr.withRaw(javaType.isRaw()),
                        tertiary as SharedStore,
                        erasedUpperBound
                    )
                }
            }
        } else if (typeParameters.size == javaType.typeArguments().size) {
            arguments = javaType.typeArguments().withIndex().map { (index, javaTypeArgument) ->
                val parameter = typeParameters[index]
                val commonAttributes = Usage.COMMON.toAttributes()
                // A wildcard keeps its bound only when the parameter is invariant or has the
                // wildcard's own variance; otherwise, or without a bound, it becomes a star
                // projection. Non-wildcard arguments are invariant.
                if (javaTypeArgument is WildcardTypeModel) {
                    val bound = javaTypeArgument.bound()
                    val projectionKind = if (javaTypeArgument.isExtends()) VarianceKind.OUT_VARIANCE else VarianceKind.IN_VARIANCE
                    if (bound != null && (parameter.variance() == VarianceKind.INVARIANT || projectionKind == parameter.variance())) {
                        val annotation = resolveAnnotations(context, javaTypeArgument)
                        var boundType = resolveType(bound, Usage.COMMON.toAttributes())
                        // Annotations on the wildcard are added to those of the resolved bound.
                        if (annotation != null) {
                            val allAnnotations = boundType.annotations + annotation
                            boundType = TypeUtilities.replaceAnnotations(
                                boundType,
                                if (allAnnotations.isEmpty()) EmptyAnnotations.instance else CombinedAnnotations(allAnnotations, 0)
                            )
                        }
                        TypeUtilities.createProjection(boundType, projectionKind, parameter)
                    } else {
                        Projections.starProjection(parameter, commonAttributes)
                    }
                } else {
                    ArgumentProjectionImpl(resolveType(javaTypeArgument, commonAttributes), VarianceKind.INVARIANT)
                }
            }.toList()
        } else {
            // An argument count that fits neither case gives each parameter an error argument,
            // e.g. two parameters with one Java argument.
            arguments = typeParameters.map { parameter ->
                val errorType = ErrorTypes.create(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, parameter.name.asText())
                ArgumentProjectionImpl(errorType)
            }.toList()
        }
        return TypeFactory.simpleType(arguments, typeAttributes, typeShape, isNullable)
    }

    override var canvas: Canvas
        get() = (tertiary as CanvasScope).drawParams.canvas
        set(value) {
            (tertiary as CanvasScope).drawParams.canvas = value
        }

    /**
     * Records opcode 5 with the index as int operand and the instance as one value.
     */
    override fun insertBottomUp(index: Int, instance: Any?) {
        val operations = primary as IntStack
        operations.add(5)
        operations.add(index)
        (tertiary as ObjectStack).add(instance)
    }

    /**
     * Records opcode 6 with the index as int operand and the instance as one value.
     */
    override fun insertTopDown(index: Int, instance: Any?) {
        val operations = primary as IntStack
        operations.add(6)
        operations.add(index)
        (tertiary as ObjectStack).add(instance)
    }

    /**
     * True only for nodes with a lookahead root that sit in the primary or secondary set; the
     * third set is not consulted.
     */
    fun containsLookaheadNode(node: LayoutNode): Boolean {
        val noLookaheadRoot = node.lookaheadRoot == null
        val scheduled = ((primary as SortedNodeSet).set as NodeTreeSet).contains(node) ||
            ((secondary as SortedNodeSet).set as NodeTreeSet).contains(node)
        return !noLookaheadRoot && scheduled
    }

    /**
     * Stored directly in secondary.
     */
    override var graphicsLayer: DrawLayer?
        get() = secondary as DrawLayer?
        set(value) {
            secondary = value
        }

    /**
     * Records opcode 3 followed by from, to and count.
     */
    override fun move(from: Int, to: Int, count: Int) {
        val operations = primary as IntStack
        operations.add(3)
        operations.add(from)
        operations.add(to)
        operations.add(count)
    }

    /**
     * Always zero, so no approach distance is added before snapping.
     */
    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        return 0.0f
    }

    /**
     * Rolls the storage over, then queues removal of every stored file; a missing storage file
     * only logs a warning.
     */
    override suspend fun clearStoredIdentifies() {
        try {
            (primary as EventStorage).rollover()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null) {
                (secondary as Logger).warn("Event storage file not found: " + message)
            }
            return
        }
        val files = (primary as EventStorage).readEventFiles()
        if (!files.isEmpty()) {
            for (file in files) {
                removeKey(file as String)
            }
        }
    }

    /**
     * Event files are moved before the single stored values.
     */
    suspend fun migrate() {
        moveEventFiles()
        moveValues()
    }

    /**
     * Records opcode 2 followed by index and count.
     */
    override fun remove(index: Int, count: Int) {
        val operations = primary as IntStack
        operations.add(2)
        operations.add(index)
        operations.add(count)
    }

    /**
     * Records opcode 8 with no operands; the replay reads the applier's current node at that
     * point.
     */
    override fun reuse() {
        (primary as IntStack).add(8)
    }

    /**
     * Copies the non-null user and device ids from the source identity to the destination; any
     * failure, loading included, is logged and nothing is thrown.
     */
    fun migrateIdentity() {
        val destination = secondary as SharedStore
        val logger = tertiary as Logger
        try {
            val identity = (primary as SharedStore).loadIdentity()
            logger.debug("Loaded old identity: " + identity)
            val userId = identity.userId
            if (userId != null) {
                destination.setUserId(userId)
            }
            val deviceId = identity.deviceId
            if (deviceId != null) {
                destination.setDeviceId(deviceId)
            }
        } catch (e: Exception) {
            logger.error("Unable to migrate file identity storage: " + e.message)
        }
    }

    /**
     * A resource id is resolved through the compat lookup first; with no id, or when that lookup
     * gives null, the TypedArray's own value is returned.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = ContextCompatibility.getColorStateList(primary as Context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Records opcode 0 with no operands.
     */
    override fun up() {
        (primary as IntStack).add(0)
    }

    /**
     * Resource ids load through DrawableLoader; other values fall back to the TypedArray.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return DrawableLoader.getDrawable(primary as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Only drawables given by resource id are returned, loaded through the shared ResourceManager
     * under its lock; any other value gives null.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resourceId = (secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = ResourceManager.get()
                val context = primary as Context
                val drawable = synchronized(manager) {
                    manager.delegate.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * The TypedValue in tertiary is created on first use and reused by later calls. Returns null
     * when the attribute has no resource id or the context is restricted.
     */
    fun getFont(index: Int, style: Int, fontCallback: FontCallback?): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if (tertiary as TypedValue? == null) {
                tertiary = TypedValue()
            }
            val context = primary as Context
            val typedValue = tertiary as TypedValue
            if (!context.isRestricted) {
                return FontLoader.loadFont(context, resourceId, typedValue, style, fontCallback, true, false)
            }
        }
        return null
    }

    // Caches in the metadata flags whether the paint can render the sequence itself.
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: GlyphMetadata): Boolean {
        var index = start
        // The two low flag bits cache the answer: 0 means unchecked, 1 no glyph, 2 glyph present,
        // and bit 4 is kept. Example: flags 4 with a glyph found become 6 and the result is true.
        if ((metadata.flags and 3) == 0) {
            val checker = tertiary as GlyphChecker
            val table = metadata.table()
            val offset = table.offsetOf(8)
            if (offset != 0) {
                table.buffer.getShort(offset + table.position)
            }
            val defaultChecker = checker as DefaultGlyphChecker
            // The StringBuilder is created on first use and reset before each use.
            val builders = DefaultGlyphChecker.builders
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val glyphAvailable = GlyphSupport.hasGlyph(defaultChecker.paint, builder.toString())
            val exclusionFlag = metadata.flags and 4
            metadata.flags = if (glyphAvailable) exclusionFlag or 2 else exclusionFlag or 1
        }
        return (metadata.flags and 3) == 2
    }

    /**
     * True when any of the three node sets holds a node.
     */
    fun hasScheduledNodes(): Boolean {
        return !(((primary as SortedNodeSet).set as NodeTreeSet).isEmpty() &&
            ((tertiary as SortedNodeSet).set as NodeTreeSet).isEmpty() &&
            ((secondary as SortedNodeSet).set as NodeTreeSet).isEmpty())
    }

    /**
     * Stores first in primary, second in tertiary and value in secondary.
     */
    constructor(first: Enum<*>, second: Enum<*>, value: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.tertiary = second
        this.secondary = value
    }

    /**
     * Fills the slots as given, for roles without a dedicated constructor.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 29: identity migration from source to destination, used by migrateIdentity.
     */
    constructor(source: SharedStore, destination: SharedStore?, logger: Logger) {
        kind = 29
        primary = source
        secondary = destination
        tertiary = logger
    }

    /**
     * Kind 27: a file named fileNameWithoutExtension plus .properties in directory; the Properties
     * start empty and are written by saveProperties.
     */
    constructor(directory: File?, fileNameWithoutExtension: String, logger: Logger?) {
        kind = 27
        primary = logger
        secondary = Properties()
        tertiary = File(directory, fileNameWithoutExtension + ".properties")
    }

    /**
     * Kind 28: event and value migration used by migrate.
     */
    constructor(source: EventStorage, destination: EventStorage?, logger: Logger) {
        kind = 28
        primary = source
        secondary = destination
        tertiary = logger
    }

    /**
     * Both arguments come from loadPaymentSettings; the second call reads the instance cached by
     * the first.
     */
    constructor(context: Context) : this(
        loadPaymentSettings(context).publishableKey,
        loadPaymentSettings(context).accountId
    )

    /**
     * Kind 12: a blank key, or one starting with the secret-key prefix sk_ (case-sensitive), is
     * rejected before it is stored; tertiary holds a fixed string.
     */
    constructor(publishableKey: String, accountId: String?) {
        kind = 12
        primary = accountId
        if (publishableKey.isBlank()) {
            throw IllegalArgumentException("Invalid Publishable Key: You must use a valid Stripe API key to make a Stripe API request. For more info, see https://stripe.com/docs/keys")
        }
        if (publishableKey.startsWith("sk_", false)) {
            throw IllegalArgumentException("Invalid Publishable Key: You are using a secret key instead of a publishable one. For more info, see https://stripe.com/docs/keys")
        }
        secondary = publishableKey
        tertiary = "21.27.0"
    }

    /**
     * Kind 9: identify storage handling and removeKey, with the core supplying the coroutine scope
     * and dispatcher.
     */
    constructor(storage: EventStorage?, logger: Logger, core: AnalyticsCore?) {
        kind = 9
        primary = storage
        secondary = logger
        tertiary = core
    }

    /**
     * Kinds 2, 6, 8, 15, 17 and 24 get their own slot contents; every other kind, 0 included, gets
     * an empty thread map and a lock object for per-thread values.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }
            6 -> tertiary = ArrayList<Any?>()
            8 -> {
                // The three node sets read and filled by schedule, containsLookaheadNode and
                // hasScheduledNodes.
                primary = SortedNodeSet(24)
                secondary = SortedNodeSet(24)
                tertiary = SortedNodeSet(24)
            }
            15 -> {
                secondary = Any()
                // A queue with a fixed capacity of 512.
                tertiary = ArrayBlockingQueue<Any?>(512)
            }
            17 -> primary = ScatterMultiMap()
            24 -> primary = IntObjectMap(8)
            else -> {
                primary = AtomicReference<ThreadMap>(ThreadIds.emptyThreadMap)
                secondary = Any()
            }
        }
    }

    /**
     * Kind 14: type resolution; tertiary holds the SharedStore used for raw argument projections.
     */
    constructor(context: ContextContainer, typeParameterResolver: TypeParamResolver) {
        kind = 14
        primary = context
        secondary = typeParameterResolver
        val projectionComputer = ProjectionComputer(3)
        tertiary = SharedStore(projectionComputer)
    }

    /**
     * Kind 18: instance factories keyed as getEntry builds its keys.
     */
    constructor(koin: Container?) {
        kind = 18
        primary = koin
        secondary = ConcurrentHashMap<String, InstanceFactory<*>>()
        tertiary = ConcurrentHashMap<Any, Any>()
    }

    // Derives the two CMAC subkeys from the AES key.
    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray) {
        kind = 10
        // The key size is validated before the FIPS check, so an invalid size fails first.
        KeySizes.validateAesKeySize(key.size)
        val spec = SecretKeySpec(key, "AES")
        primary = spec
        if (!FipsStatus.isCompatible(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = EngineFactories.CIPHER.policy.getInstance("AES/ECB/NoPadding") as Cipher
        cipher.init(Cipher.ENCRYPT_MODE, spec)
        // The first subkey doubles the encryption of an all-zero block and the second doubles the
        // first; compute uses them for full and padded last blocks.
        val firstSubKey = BlockMath.doubleBlock(cipher.doFinal(ByteArray(16)))
        secondary = firstSubKey
        tertiary = BlockMath.doubleBlock(firstSubKey)
    }

    constructor(drawScope: CanvasScope?) {
        // Kind 20: drawing context; tertiary is set before the ScopeTransform receives this.
        kind = 20
        tertiary = drawScope
        primary = ScopeTransform(this)
    }

    constructor(context: Context?, attributes: TypedArray?) {
        // Kind 16: styled attributes, usually from obtainStyledAttributes.
        kind = 16
        primary = context
        secondary = attributes
    }

    constructor(root: WidgetContainer?) {
        // Kind 26: holds the matched-widget list, one MeasureSpec reused by every measure call,
        // and the root laid out by applyContainerSize.
        kind = 26
        primary = ArrayList<Any?>()
        secondary = MeasureSpec()
        tertiary = root
    }

    constructor(repository: ContextContainer?, factory: SimpleFactory?, glyphChecker: DefaultGlyphChecker?, exclusions: Set<*>) {
        // Kind 11: secondary is set before the loop because process reads the trie root from it;
        // each exclusion code-point array runs once through process with a limit of one match and
        // processAll set, reporting to a StringScanCallback.
        kind = 11
        primary = factory
        secondary = repository
        tertiary = glyphChecker
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val scanCallback = StringScanCallback(text)
                process(text, 0, text.length, 1, true, scanCallback)
            }
        }
    }

    constructor(state: ObservedState, parent: ObjectHolder?) {
        // Kind 1: snapshots the state's current value in secondary for hasPendingWork; parent
        // links holders into a chain.
        kind = 1
        primary = state
        tertiary = parent
        secondary = state.value
    }

    constructor(root: Any?) {
        // Kind 23: recorder with empty opcode and value stacks and the root exposed as current.
        kind = 23
        primary = IntStack()
        tertiary = ObjectStack()
        secondary = root
    }
}
