/*
 * Converts embedded replay events into TimedEvents, keeping id maps, a time offset and the root id
 * between calls. A type 2 event clears the maps, renumbers its node tree, stamps root ids and sets
 * isReady. It then comes back as a type 3 mutation that adds the tree under parentNodeId at
 * startTime. Later type 3 events are renumbered by source through the same maps and shifted by the
 * offset; type 3 events before any full snapshot, and all other types, fail.
 */
package norlavo

import com.amplitude.android.internal.embedded.EmbeddedEvent
import app.json.o_2
import app.json.p_2
import app.json.r_2
import app.json.s_2
import app.json.t_2

/**
 * Maps events from the embedded Session Replay SDK to the replay event format.
 *
 * High level mapping consists of:
 * - Shifting timestamps so that the first full snapshot is placed at [startTime]
 * - Re-mapping all ids to be unique in the session
 *
 * @param parentNodeId the parent node id for the first full snapshot event.
 */
class SnapshotEventMapper(val parentNodeId: Int) {
    /**
     * Can be set before the first full snapshot, which fixes timeOffset from it.
     */
    var startTime = System.currentTimeMillis()
    private val jsonFormat: ol.n = o_2().apply {
        g = true
    }.a()
    /**
     * Old id to new id, shared by a full snapshot and every later event until the next full
     * snapshot clears it.
     */
    private val idMappings = mutableMapOf<Any, Any>()
    /**
     * Kept separate so an old styleId and an old node id with the same number map independently.
     */
    private val styleIdMappings = mutableMapOf<Any, Any>()

    private var timeOffset = 0L

    private var rootNodeId = -1

    var isReady = false

    fun mapEvent(event: EmbeddedEvent): Result<TimedEvent?> {
        if (event.type == 2) {
            // Ids seen before this snapshot get fresh ids if they reappear, not their earlier
            // ones.
            idMappings.clear()
            styleIdMappings.clear()
            val data = event.data
            // A missing or non-s_2 node throws here rather than returning a failure.
            val node = data.a["node"] as s_2
            remapNodeIds(node)

            // Read after remapping, so the root ids assigned next point at the new id.
            rootNodeId = node.h("id").a()

            // assign rootId to all nodes where type != 0
            assignRootId(node, rootNodeId)

            // The tree becomes the only add of a source-0 mutation with empty removes, texts and
            // attributes.
            val fullSnapshotAdd = s_2()
            fullSnapshotAdd.f("parentId", parentNodeId)
            fullSnapshotAdd.a.put("node", node)

            val mutationData = s_2()
            mutationData.f("source", 0)
            val adds = p_2()
            adds.a.add(fullSnapshotAdd)
            mutationData.a.put("adds", adds)
            mutationData.a.put("removes", p_2())
            mutationData.a.put("texts", p_2())
            mutationData.a.put("attributes", p_2())
            mutationData.a.put("isAttachIframe", t_2(true))

            // Offset that places the first full snapshot at startTime
            timeOffset = event.timestamp - startTime
            isReady = true
            // Example: startTime 1000 and snapshot timestamp 1500 give offset 500, so this event
            // lands at 1000 and a later one at 1800 is emitted at 1300.
            return Result.success(TimedEvent(3, startTime, mutationData, -1L))
        } else {
            if (isReady && event.type == 3) {
                val data = event.data
                val source = SnapshotSource.fromInt(data.h("source").a())
                val timedEvent: TimedEvent? = when (source) {
                    SnapshotSource.MUTATION -> {
                        // remap the ids to new session ids
                        val adds = data.i("adds")
                        val removes = data.i("removes")
                        val attributes = data.i("attributes")
                        val texts = data.i("texts")

                        // Links go through idMappings, so a reference to a snapshot node gets that
                        // node's new id, and an unseen id gets a fresh one that later removes
                        // reuse.
                        for (addItem in adds.a) {
                            val addItemObject = addItem.b()
                            remapIds(addItemObject, listOf("parentId", "nextId", "previousId"))

                            val node = addItemObject.h("node").b()
                            remapNodeIds(node)
                            // New subtrees get the rootNodeId of the last full snapshot.
                            assignRootId(node, rootNodeId)
                        }

                        for (removeItem in removes.a) {
                            remapIds(removeItem.b(), listOf("parentId", "id"))
                        }

                        for (attributeItem in attributes.a) {
                            remapIds(attributeItem.b(), listOf("id"))
                        }
                        for (textItem in texts.a) {
                            remapIds(textItem.b(), listOf("id"))
                        }

                        TimedEvent(
                            type = 3,
                            timestamp = event.timestamp - timeOffset,
                            data = data,
                            -1L
                        )
                    }
                    SnapshotSource.SCROLL, SnapshotSource.VIEWPORT_RESIZE, SnapshotSource.MEDIA_INTERACTION -> {
                        val positions = data.i("positions")
                        for (position in positions.a) {
                            remapIds(position.b(), listOf("id"))
                        }
                        TimedEvent(
                            type = 3,
                            timestamp = event.timestamp - timeOffset,
                            data = data,
                            -1L
                        )
                    }
                    // Null becomes a k0_2 failure below, so volume-change events are never
                    // emitted.
                    SnapshotSource.VOLUME_CHANGE -> {
                        null
                    }
                    SnapshotSource.MOUSE_MOVE, SnapshotSource.MOUSE_INTERACTION, SnapshotSource.TOUCH_MOVE, SnapshotSource.TOUCH_INTERACTION, SnapshotSource.IMPRESSION -> {
                        remapIds(data, listOf("id"))
                        TimedEvent(
                            type = 3,
                            timestamp = event.timestamp - timeOffset,
                            data = data,
                            -1L
                        )
                    }
                    SnapshotSource.STYLE_SHEET_RULE,  SnapshotSource.ADOPTED_STYLE_SHEET -> {
                        remapIds(data, listOf("id"))
                        // Example: old id 7 and old styleId 7 look up different maps, so each gets
                        // its own new id.
                        remapIds(data, listOf("styleId"), referenceMap = styleIdMappings)
                        TimedEvent(
                            type = 3,
                            timestamp = event.timestamp - timeOffset,
                            data = data,
                            -1L
                        )
                    }
                    SnapshotSource.FONT -> {
                        TimedEvent(
                            type = 3,
                            timestamp = event.timestamp - timeOffset,
                            data = data,
                            -1L
                        )
                    }
                    SnapshotSource.HIT_TEST_INTERACTION -> {
                        // Range start and end are renumbered as node ids.
                        for (range in data.i("ranges").a) {
                            remapIds(range.b(), listOf("start", "end"))
                        }
                        TimedEvent(
                            type = 3,
                            timestamp = event.timestamp - timeOffset,
                            data = data,
                            -1L
                        )
                    }
                    else -> {
                        // event.type is always 3 here, so this emits type 3 with only the
                        // timestamp shifted.
                        TimedEvent(
                            type = event.type,
                            timestamp = event.timestamp - timeOffset,
                            data = data,
                            -1L
                        )
                    }
                }
                return if (timedEvent == null) Result.failure(com.amplitude.k0_2())
                else Result.success(timedEvent)
            } else if (event.type == 3) {
                return Result.failure(com.amplitude.l0_2())
            } else {
                return Result.failure(com.amplitude.m0_2("Unsupported event type: ${event.type}"))
            }
        }
    }

    /**
     * Absent keys are skipped. The first time an old id appears, NodeIdGenerator supplies a new
     * one and it is stored, so the same old id keeps one new id until the map is cleared; for
     * example, if old id 5 draws 100, every later 5 becomes 100.
     */
    private fun remapIds(jsonElement: s_2, keys: List<String>, referenceMap: MutableMap<Any, Any> = idMappings) {
        for (key in keys) {
            if (jsonElement.a.containsKey(key)) {
                // Values of type r_2 are left untouched.
                if (jsonElement.h(key) is r_2) continue
                val id = jsonElement.h(key).d().toInt()
                val mappedId = referenceMap.getOrElse(id) {
                    val newId = NodeIdGenerator.nextId()
                    referenceMap[id] = newId
                    newId
                }
                jsonElement.f(key, (mappedId as Number).toInt())
            }
        }
    }

    /**
     * Depth first: renumbers id and rootId on each node, then on every childNodes entry.
     */
    private fun remapNodeIds(node: s_2) {
        // Remap all nodes within the node object to ensure unique ids
        remapIds(node, listOf("id", "rootId"))

        // Remap all nodes within the childNodes array to ensure unique ids
        if (node.a.containsKey("childNodes")) {
            val childNodes = node.i("childNodes")
            childNodes.a.forEach { remapNodeIds(it.b()) }
        }
    }

    companion object {
        /**
         * Sets rootId only on nodes whose type is not 0 and that lack one, so ids already there
         * stay. Nodes without a type are skipped, but their children are still visited, and
         * recursion only follows childNodes that are p_2.
         */
        fun assignRootId(node: s_2, rootId: Int) {
            if (node.a.containsKey("type")) {
                val type = node.h("type").a()
                if (type != 0 && !node.a.containsKey("rootId")) {
                    node.f("rootId", rootId)
                }
            }

            if (node.a.containsKey("childNodes") && node.h("childNodes") is p_2) {
                val childNodes = node.i("childNodes")
                childNodes.a.forEach { assignRootId(it.b(), rootId) }
            }
        }
    }
}
