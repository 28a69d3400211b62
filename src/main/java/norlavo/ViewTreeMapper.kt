/*
 * Turns a queue of Android views and Compose layout nodes into a tree of TreeNode records,
 * handling one source per call to buildNode. Each call pops the front source and checks that it is
 * shown. It then assigns an id through the capturer's id map, attaches the new node to the parent
 * node carried by the source, and appends the node's child sources to the back of the same queue.
 * The caller therefore drains the tree breadth-first, and a parent node always exists before its
 * children are built. View sources go through the lazily built viewMapper and layout node sources
 * through composeMapper, while a Compose node hosting an Android view hands that view back as a
 * view source. Maps kept across passes (ids, modifier hashes, renderers, draw spec states, web
 * channels, Flutter recorders) let later passes reuse what earlier passes created.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package norlavo

import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.WebView
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.InteroperableComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.KeyboardType
import androidx.webkit.WebViewFeature
import com.amplitude.android.norlavo.config.MaskLevel
import com.google.common.util.concurrent.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the four collaborators that both resolvers are built from; each resolver is created only
 * when the first source of its kind is popped.
 */
internal class ViewTreeMapper(
    val sink: DelegatingLogger,
    val cache: PixelCopyCapturer,
    val state: WebViewManager,
    val flutterState: NorlaVoDispatcher,
) {
    val viewMapper by lazy { ViewAttachResolver(sink, cache, state, flutterState) }

    val composeMapper by lazy { NodeResolver(cache, sink) }

    val idGenerator = lazy(idGeneratorFactory)

    /**
     * Keyed by node id, holding the last [masked, parent alpha, modifier offset] seen for a
     * Compose node with draw nodes; each pass compares against it to decide whether the cached
     * renderer must be rebuilt.
     */
    private val drawSpecStates = HashMap<Any, List<Any?>>()

    /**
     * Maps the next queued source to a node, queues the sources of its children and returns the node,
     * or null when the source is not recorded.
     */
    fun buildNode(sourceList: ArrayDeque<NodeSource>): TreeNode? {
        // Taking from the front while children are added at the back gives FIFO order; removeFirst
        // throws on an empty deque, so the caller must only call this while sources remain.
        val source = sourceList.removeFirst()
        // First is the node, or null when the source is skipped; second is the list of child
        // sources queued at the end.
        val result: Pair<TreeNode?, List<NodeSource>>

        when (source) {
            is ViewNodeHolder -> {
                val resolver = viewMapper
                val capturer = resolver.capturer
                val view = source.view
                // Only attached, shown, non-empty and not fully transparent views are recorded
                if (view.isAttachedToWindow && view.visibility == View.VISIBLE && view.width > 0 && view.height > 0 &&
                    view.alpha >= 0.001 && view !is ViewStub
                ) {
                    // Null for a root view source, in which case no parent gets the node and
                    // privacy starts out null.
                    val parent = source.parent
                    // Stays (0, 0) for non-root views, so their x and y are relative to the
                    // parent; a root whose left is 0 and which sits at screen (0, 63) gets y = 63,
                    // while a child with top 20 gets y = 20.
                    val location = IntArray(2)
                    // Root views are placed by their position on screen
                    if (view.parent !is View) {
                        view.getLocationOnScreen(location)
                    }
                    // Used only for the web view node, which is stored in density-independent
                    // units: a 1080 px wide web view at density 2.625 gets width 411.
                    val density = view.context.resources.displayMetrics.density
                    val onIdAssigned = androidx.room.g_2(16, view, resolver)
                    // Ids are keyed by the identity hash of the view object, so the same view
                    // keeps its id across passes; only a view seen for the first time draws
                    // nextNodeId() and triggers onIdAssigned once.
                    val id = capturer.viewIds.value.getOrPut(System.identityHashCode(view)) {
                        val newId = nextNodeId()
                        onIdAssigned.invoke(newId)
                        newId
                    }
                    // Starts from the parent's privacy and is only replaced below when viewPrivacy
                    // ends up non-null.
                    var privacy = parent?.privacy
                    // A tag on the view wins; texture and surface views are masked unless the parent says otherwise
                    var viewPrivacy: String? = "amp-mask"
                    // viewPrivacy ends as amp-mask, amp-unmask, the parent's privacy or null. A
                    // TextureView under a parent with no privacy keeps amp-mask. The same view
                    // under an amp-unmask parent takes amp-unmask. A plain view matching neither
                    // check gets null and so inherits.
                    if (!u_2.e(view, "amp-mask")) {
                        if (u_2.e(view, "amp-unmask")) {
                            viewPrivacy = "amp-unmask"
                        } else if (view !is TextureView && view !is SurfaceView) {
                            viewPrivacy = null
                        } else if (privacy != null) {
                            viewPrivacy = privacy
                        }
                    }
                    if (viewPrivacy != null) {
                        privacy = viewPrivacy
                    }
                    // Web views become iframe nodes scaled by density and placed by left and top
                    // only. Other views become div nodes in pixels, carrying scroll and clipping
                    // and, for roots, the screen offset.
                    val isWebView = view is WebView
                    val node = if (isWebView) {
                        TreeNode(
                            id = id,
                            name = view.javaClass.name,
                            blocked = u_2.e(view, "amp-block"),
                            tag = "iframe",
                            x = (view.left / density).toInt(),
                            y = (view.top / density).toInt(),
                            z = view.z,
                            width = (view.width / density).toInt(),
                            height = (view.height / density).toInt(),
                            matrix = Matrix(view.matrix),
                            privacy = privacy,
                            density = density,
                            alpha = view.alpha,
                        )
                    } else {
                        TreeNode(
                            id = id,
                            name = view.javaClass.name,
                            blocked = u_2.e(view, "amp-block"),
                            tag = "div",
                            x = view.left + location[0],
                            y = view.top + location[1],
                            z = view.z,
                            width = view.width,
                            height = view.height,
                            scrollX = view.scrollX,
                            scrollY = view.scrollY,
                            matrix = Matrix(view.matrix),
                            privacy = privacy,
                            clipChildren = view is ViewGroup && view.clipChildren,
                            alpha = view.alpha,
                        )
                    }
                    // The node is attached before any of its children are queued, so a child's
                    // parent node is complete by the time the child is popped.
                    parent?.addChild(node)

                    // A blocked node is kept in the tree, but nothing under it is traversed and no
                    // content is captured.
                    if (node.blocked) {
                        result = Pair(node, emptyList())
                    } else {
                        val privacyMode = node.privacy
                        // Only unmasked web views get a message channel. Any other web view falls
                        // through to the generic branch below and is captured and traversed like
                        // any ViewGroup.
                        if (isWebView && privacyMode == "amp-unmask") {
                            val webViews = resolver.webViewManager
                            val channels = webViews.channels
                            val webView = view as WebView
                            // When either feature is missing, no channel is made, but the node is
                            // still returned without children.
                            if (WebViewFeature.isFeatureSupported("CREATE_WEB_MESSAGE_CHANNEL") &&
                                WebViewFeature.isFeatureSupported("POST_WEB_MESSAGE")
                            ) {
                                val channelId = node.id
                                // One channel per node id; because the id is stable for the same
                                // view, later passes reuse the channel and only connect it again.
                                val channel = channels.getOrPut(channelId) {
                                    val newChannel = WebViewChannel(
                                        channelId,
                                        webViews.channelConfig.value,
                                        webViews.channelOrigin,
                                        webViews::storeEvent,
                                        webViews.logger,
                                        androidx.lifecycle.v1_2(26, 0.toByte()),
                                        Dispatchers.Main,
                                        Dispatchers.Default,
                                    )
                                    if (!webView.isAttachedToWindow) {
                                        newChannel.close()
                                        newChannel.target = null
                                        newChannel.handler = null
                                        channels.remove(channelId)
                                    } else {
                                        // The listener receives the channel, the manager and the
                                        // id so the entry can be cleaned up once the web view
                                        // detaches.
                                        webView.addOnAttachStateChangeListener(
                                            DetachCleanupListener(webView, newChannel, webViews, channelId, 0)
                                        )
                                    }
                                    newChannel
                                }
                                // The channel is itself a coroutine scope, so connecting runs
                                // asynchronously and buildNode returns without waiting; it is
                                // launched on every pass.
                                channel.launch { channel.connect(webView) }
                            }
                            // The web view's own children are not traversed; its content comes
                            // through the channel instead.
                            result = Pair(node, emptyList())
                        } else {
                            val flutterAvailable = flutterEmbeddingAvailable.value
                            val nodeId = node.id
                            // The class name must match exactly, so a subclass of the Flutter view
                            // takes the generic path.
                            if (flutterAvailable && view.javaClass.name == "io.flutter.embedding.android.FlutterView") {
                                val dispatcher = resolver.dispatcher
                                val recorders = dispatcher.flutterRecorders
                                // One recorder per node id, created on the first pass and reused
                                // afterwards, as with web channels.
                                val recorder = recorders.getOrPut(nodeId) {
                                    val newRecorder = FlutterRecorder(dispatcher::storeEvent, dispatcher.logger)
                                    if (!view.isAttachedToWindow) {
                                        newRecorder.close()
                                        newRecorder.target = null
                                        newRecorder.handler = null
                                        recorders.remove(nodeId)
                                    } else {
                                        view.addOnAttachStateChangeListener(
                                            DetachCleanupListener(view, newRecorder, dispatcher, nodeId, 1)
                                        )
                                    }
                                    newRecorder
                                }
                                val frameCapture = recorder.frameCapture
                                val iframeId = recorder.iframeId
                                val flutterDensity = view.context.resources.displayMetrics.density
                                // The recorder's iframe id gives the Flutter content a child node
                                // the same size as the host, with an identity matrix and the
                                // host's privacy.
                                node.addChild(
                                    TreeNode(
                                        id = iframeId,
                                        name = "FlutterIframe",
                                        tag = "iframe",
                                        width = node.width,
                                        height = node.height,
                                        matrix = Matrix(),
                                        privacy = node.privacy,
                                        density = flutterDensity,
                                    )
                                )
                                // Frame capture starts on the first pass over this view
                                if (frameCapture.attachedView == null) {
                                    // The timer is reset before attach so frame timing counts from
                                    // this moment.
                                    val timer = recorder.timer
                                    timer.startTime = System.currentTimeMillis()
                                    timer.lastFrameTime = 0L
                                    timer.stopped = false
                                    frameCapture.attach(view)
                                }
                                var children: List<View> = emptyList()
                                if (view is ViewGroup) {
                                    // Native children of the Flutter view are kept only when
                                    // flutterChildFilter accepts them.
                                    children = bz.z_2.p0(bz.q_2(view, 3), flutterChildFilter).toList()
                                }
                                // childSource may return null for a child, and such children are
                                // dropped.
                                result = Pair(node, children.mapNotNull { resolver.childSource(it, node) })
                            } else {
                                val content = node.content
                                if (view is ViewGroup) {
                                    // A ViewGroup with a solid color background records just that
                                    // color and is not captured; a group with any other
                                    // background, or none, is captured. Its children are traversed
                                    // either way.
                                    val color = (view.background as? ColorDrawable)?.color
                                    if (color == null) {
                                        content.renderer = capturer.captureView(view, nodeId, privacyMode)
                                    } else {
                                        node.backgroundColor = color
                                    }
                                    val children = bz.q_2(view, 3).mapNotNull { resolver.childSource(it, node) }
                                    result = Pair(node, children.toList())
                                } else {
                                    // A leaf view is always captured, with the node's privacy
                                    // passed along.
                                    content.renderer = capturer.captureView(view, nodeId, privacyMode)
                                    result = Pair(node, emptyList())
                                }
                            }
                        }
                    }
                } else {
                    // Skipped views are logged lazily at debug level, and their subtree is never
                    // queued.
                    resolver.logger.debugLazy(androidx.room.g0_2(source, 19))
                    result = EMPTY_RESULT
                }
            }

            is LayoutNodeInfo -> {
                val resolver = composeMapper
                val hashCache = resolver.modifierHashes
                val logger = resolver.logger
                val capturer = resolver.capturer
                val layoutInfo = source.layoutNode
                // Unlike views, layout nodes have no alpha or visibility check; transparency is
                // tracked through layerAlpha instead.
                if (layoutInfo.isAttached && layoutInfo.isPlaced && layoutInfo.width > 0 && layoutInfo.height > 0) {
                    val renderers = capturer.renderers
                    // Shares the id map with views, keyed by the layout node's identity hash, but
                    // no callback runs when a new id is made.
                    val id = capturer.viewIds.value.getOrPut(System.identityHashCode(layoutInfo)) { nextNodeId() }
                    // Compose sources always carry a parent node; its alpha and privacy are read
                    // without a null check.
                    val parent = source.ownerRef
                    val modifierInfo = layoutInfo.getModifierInfo()
                    val nodeBounds = f3.a0_2.e(layoutInfo.coordinates)
                    val edgeInfo = ov.s_2.M0(modifierInfo)
                    // Without edgeInfo, modifierBounds equals nodeBounds, so the offset passed to
                    // the children comes from identical points.
                    val modifierBounds = if (edgeInfo != null) {
                        f3.a0_2.e(edgeInfo.coordinates)
                    } else {
                        nodeBounds
                    }
                    val offset = n2.b_2.f(nodeBounds.d(), modifierBounds.d())
                    // A child's bounds are shifted by the offset its parent computed here and
                    // stored in the child's LayoutNodeInfo.
                    val bounds = (if (modifierInfo.isEmpty()) nodeBounds else modifierBounds).j(source.offset)

                    // Multiplied by the alpha of each graphicsLayer modifier in turn: a parent
                    // alpha of 0.8 with two layers of 0.5 gives 0.2.
                    var layerAlpha = parent.alpha
                    val entries = ArrayList<ModifierEntry>(modifierInfo.size)
                    var layoutId: String? = null
                    var modifierPrivacy: String? = null
                    var scrollX = 0
                    var scrollY = 0
                    var keyboardType: KeyboardType? = null
                    var isText = false
                    for (info in modifierInfo) {
                        val modifier = info.modifier
                        val inspectable = modifier as? InspectableValue
                        val hash = modifier.hashCode()
                        // The first PrivacyModifier in the chain decides, and later ones are
                        // ignored.
                        if (modifierPrivacy == null && modifier is PrivacyModifier) {
                            modifierPrivacy = modifier.privacy
                        }
                        var layer: GraphicsLayerScope? = null
                        if (inspectable != null) {
                            // Modifiers with no matching name are still recorded below; only their
                            // hash and draw node matter to them.
                            when (inspectable.nameFallback) {
                                "layoutInScroll", "scroll" -> {
                                    // Elements are gathered by name, so if a name repeats, the
                                    // last value wins.
                                    val properties = LinkedHashMap<String, Any?>()
                                    for (element in inspectable.inspectableElements) {
                                        properties[element.name] = element.value
                                    }
                                    // A missing or non-Boolean isVertical counts as horizontal,
                                    // and a later scroll modifier overwrites an earlier one on the
                                    // same axis.
                                    val isVertical = properties["isVertical"] as? Boolean ?: false
                                    val scrollState = properties["state"] as? ScrollState
                                    if (scrollState != null) {
                                        val scroll = scrollState.value
                                        if (isVertical) {
                                            scrollY = scroll
                                        } else {
                                            scrollX = scroll
                                        }
                                    }
                                }

                                "layoutId" -> layoutId = inspectable.valueOverride as? String

                                "graphicsLayer" -> {
                                    val properties = LinkedHashMap<String, Any?>()
                                    for (element in inspectable.inspectableElements) {
                                        properties[element.name] = element.value
                                    }
                                    @Suppress("UNCHECKED_CAST")
                                    val block = properties["block"] as? (GraphicsLayerScope) -> Unit
                                    val scope = GraphicsLayerScope()
                                    if (block != null) {
                                        block(scope)
                                    } else {
                                        scope.alpha = properties["alpha"] as? Float ?: 1.0f
                                        scope.translationX = properties["translationX"] as? Float ?: 0.0f
                                        scope.translationY = properties["translationY"] as? Float ?: 0.0f
                                    }
                                    layer = scope
                                }

                                "semantics" -> if (keyboardType == null) {
                                    val configuration = (inspectable as? SemanticsModifier)?.semanticsConfiguration
                                    if (configuration?.getOrNull(p3.z_2.F) != null) {
                                        keyboardType = KeyboardType.Unspecified
                                    }
                                }

                                "TextStringSimpleElement" -> isText = true

                                "CoreTextFieldSemanticsModifier" -> {
                                    // Not guarded like the semantics case, so the text field's own
                                    // keyboard type replaces an Unspecified set earlier.
                                    val imeOptions = (modifier as? CoreTextFieldSemanticsModifier)?.imeOptions
                                    if (imeOptions != null) {
                                        keyboardType = imeOptions.keyboardType
                                    } else {
                                        logger.delegate?.warn("Unable to extract ImeOptions from CoreTextFieldSemanticsModifier")
                                    }
                                }
                            }
                        }
                        // Every modifier is recorded in chain order; the hash list built from
                        // these entries is compared with the previous pass.
                        entries.add(ModifierEntry(info, hash, inspectable, layer))
                        if (layer != null) {
                            layerAlpha *= layer.alpha
                        }
                    }

                    // Without a layoutId the node is named "unknown", which is also the name
                    // handed to the draw spec.
                    val name = layoutId ?: "unknown"
                    var privacy = parent.privacy
                    if (modifierPrivacy != null) {
                        privacy = modifierPrivacy
                    }
                    // Compose nodes are blocked only through privacy, whether inherited or from a
                    // modifier.
                    val blocked = privacy == "amp-block"
                    // A non-null interop view means this node hosts an Android view, which is
                    // handed back to the view branch as the node's only child.
                    val interopView = (layoutInfo as? InteroperableComposeUiNode)?.getInteropView()
                    val left = bounds.a
                    val top = bounds.b
                    val node = TreeNode(
                        id = id,
                        name = name,
                        blocked = blocked,
                        x = left.toInt(),
                        y = top.toInt(),
                        width = (bounds.c - left).toInt(),
                        height = (bounds.d - top).toInt(),
                        scrollX = scrollX,
                        scrollY = scrollY,
                        privacy = privacy,
                        alpha = parent.alpha,
                        effectiveAlpha = layerAlpha,
                    )
                    parent.addChild(node)

                    if (node.blocked) {
                        result = Pair(node, emptyList())
                    } else if (interopView == null) {
                        // On the first pass, getOrPut stores an empty list, so a node with
                        // modifiers counts as changed and a node with none counts as unchanged.
                        val hashes = entries.map { it.hash }
                        val hashMap = hashCache.hashes
                        val previous = hashMap.getOrPut(layoutInfo) { emptyList() }
                        val unchanged = previous == hashes
                        if (!unchanged && logger.isEnabled(bb.a_2.DEBUG)) {
                            // Only a mismatch at an index within the previous list is logged, so
                            // the first pass and appended modifiers log nothing.
                            for (i in previous.indices) {
                                if (i < hashes.size && previous[i] == hashes[i]) {
                                    continue
                                }
                                val modifiers = modifierInfo.map { it.modifier }
                                logger.debug(
                                    "Modifier hash changed for node: $id, layoutInfo: $layoutInfo, modifiers: $modifiers "
                                )
                                break
                            }
                        }
                        if (!unchanged) {
                            // Stored only when changed; the unchanged flag later forces a new
                            // renderer when it is false.
                            hashMap[layoutInfo] = hashes
                        }

                        // The modifier node chain is internal to Compose and read by reflection
                        val nodeChain = try {
                            // Any failure, or a missing field, leaves the chain null, and then no
                            // draw nodes are found and no renderer is set.
                            layoutNodeNodesField.value?.get(layoutInfo)
                        } catch (e: Throwable) {
                            null
                        }
                        val headNode = if (nodeChain != null) {
                            try {
                                nodeChainHeadField.value?.get(nodeChain) as? Modifier.Node
                            } catch (e: Throwable) {
                                null
                            }
                        } else {
                            null
                        }
                        // Walks from the head node through nextModifierNode until it yields null.
                        val modifierNodes = generateSequence(headNode, nextModifierNode).toList()
                        var hasDrawNodes = false
                        // Entries and modifier nodes are paired by position, and zip stops at the
                        // shorter list.
                        val drawEntries = entries.zip(modifierNodes) { entry, modifierNode ->
                            val drawNode = NodeResolver.drawNodeOf(modifierNode)
                            if (drawNode != null) {
                                hasDrawNodes = true
                            }
                            DrawModifierEntry(entry, drawNode)
                        }
                        if (keyboardType == null) {
                            // Inherited from the ancestor that passed it down at the child
                            // construction below, so descendants of a text field keep its keyboard
                            // type.
                            keyboardType = source.keyboardType
                        }
                        // Explicit privacy decides first; otherwise the mask level applies. Under
                        // MEDIUM, a Password field that is not text is masked. Under LIGHT, a Text
                        // keyboard is not masked. Under CONSERVATIVE, any text node is masked.
                        // With no level, nothing is masked.
                        val masked = if (privacy == "amp-unmask") {
                            false
                        } else if (privacy == "amp-mask") {
                            true
                        } else {
                            when (capturer.privacyConfig.maskLevel) {
                                null -> false
                                MaskLevel.LIGHT -> keyboardType != null &&
                                    (keyboardType == KeyboardType.Phone || keyboardType == KeyboardType.Password ||
                                        keyboardType == KeyboardType.NumberPassword || keyboardType == KeyboardType.Email) &&
                                    !isText
                                MaskLevel.MEDIUM -> keyboardType != null && !isText
                                MaskLevel.CONSERVATIVE -> keyboardType != null || isText
                            }
                        }
                        // A renderer is set only when at least one modifier node has a draw node.
                        if (hasDrawNodes) {
                            val width = node.width
                            val height = node.height
                            val spec = ComposeDrawSpec(
                                node.name,
                                width,
                                height,
                                layoutInfo.density,
                                layoutInfo.layoutDirection,
                                modifierBounds.d(),
                                drawEntries,
                                parent.alpha,
                                masked,
                            )
                            val nodeId = node.id
                            // A cached entry of another type counts as missing and is replaced.
                            var renderer = renderers.get(nodeId) as? ComposeDrawRenderer
                            val specState = listOf<Any?>(masked, parent.alpha, modifierBounds.d())
                            // put returns the previous state, so the first pass compares null with
                            // the new list and counts as changed; the lists compare element by
                            // element.
                            val specChanged = drawSpecStates.put(nodeId, specState) != specState
                            // Reuse the renderer unless the size, the modifiers, the masking, the parent alpha or the offset changed
                            if (renderer == null || renderer.width != width || renderer.height != height || !unchanged || specChanged) {
                                renderer = ComposeDrawRenderer(spec, capturer.logger)
                                renderers.put(nodeId, renderer)
                            }
                            node.content.renderer = renderer
                        }
                        // Children are queued in z order, each carrying this node as parent, the
                        // root view id, the offset and the keyboard type.
                        val children = (layoutInfo as LayoutNode).zSortedChildren.asMutableList().map {
                            LayoutNodeInfo(it, node, source.rootViewId, offset, keyboardType)
                        }
                        result = Pair(node, children)
                    } else {
                        result = Pair(node, listOf(ViewNodeHolder(interopView, node)))
                    }
                } else {
                    // Skipped layout nodes are not logged, and their subtree is never queued.
                    result = EMPTY_RESULT
                }
            }
        }

        // Appending to the back keeps the breadth-first order the caller relies on.
        sourceList.addAll(result.second)
        // Null for skipped sources; the caller keeps calling until the queue is empty.
        return result.first
    }
}
