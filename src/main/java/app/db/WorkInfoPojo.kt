/*
 * Holds a snapshot of one unit of work: its id, numeric state, output data, delay and interval
 * timings, constraints, attempt and backoff settings, enqueue and schedule times, generation, stop
 * reason, tags and progress entries. All seventeen properties are read-only and set once by the
 * constructor. equals and hashCode both take every property into account in declaration order, so
 * instances behave as values in sets and maps. toString prints every property, showing state by
 * name.
 */
package app.db

import app.data.Constraints
import app.data.OutputData
import app.hash.StateHashHelper
import app.strings.ToStringHelper
import app.work.WorkStates
import util.ObjectHashHelper

class WorkInfoPojo {

    val id: String
    /**
     * Kept as a raw Int. toString turns it into a name through WorkStates.nameOf, and hashCode
     * passes it through StateHashHelper, as it also does for backoffPolicy.
     */
    val state: Int
    val output: OutputData
    val initialDelay: Long
    val intervalDuration: Long
    val flexDuration: Long
    val constraints: Constraints
    val runAttemptCount: Int
    val backoffPolicy: Int
    val backoffDelayDuration: Long
    val lastEnqueueTime: Long
    val periodCount: Int
    val generation: Int
    val nextScheduleTimeOverride: Long
    val stopReason: Int
    val tags: List<String>
    val progress: List<OutputData>

    /**
     * Takes tags and progress as ArrayList but stores them under the read-only List type without
     * copying them, so a caller who keeps changing those lists also changes what equals and
     * hashCode see for this instance.
     */
    constructor(
        id: String,
        state: Int,
        output: OutputData,
        initialDelay: Long,
        intervalDuration: Long,
        flexDuration: Long,
        constraints: Constraints,
        runAttemptCount: Int,
        backoffPolicy: Int,
        backoffDelayDuration: Long,
        lastEnqueueTime: Long,
        periodCount: Int,
        generation: Int,
        nextScheduleTimeOverride: Long,
        stopReason: Int,
        tags: ArrayList<String>,
        progress: ArrayList<OutputData>
    ) {
        this.id = id
        this.state = state
        this.output = output
        this.initialDelay = initialDelay
        this.intervalDuration = intervalDuration
        this.flexDuration = flexDuration
        this.constraints = constraints
        this.runAttemptCount = runAttemptCount
        this.backoffPolicy = backoffPolicy
        this.backoffDelayDuration = backoffDelayDuration
        this.lastEnqueueTime = lastEnqueueTime
        this.periodCount = periodCount
        this.generation = generation
        this.nextScheduleTimeOverride = nextScheduleTimeOverride
        this.stopReason = stopReason
        this.tags = tags
        this.progress = progress
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            // Comparing exact classes rejects every other type; since the class is final, no
            // subclass instance can reach the cast below.
            other == null || this::class != other::class -> false
            else -> {
                val pojo = other as WorkInfoPojo
                // Every property is compared, and the lists are compared element by element
                // through List equality, so adding a property means adding it here, in hashCode
                // and in toString.
                id == pojo.id &&
                        state == pojo.state &&
                        output == pojo.output &&
                        initialDelay == pojo.initialDelay &&
                        intervalDuration == pojo.intervalDuration &&
                        flexDuration == pojo.flexDuration &&
                        constraints == pojo.constraints &&
                        runAttemptCount == pojo.runAttemptCount &&
                        backoffPolicy == pojo.backoffPolicy &&
                        backoffDelayDuration == pojo.backoffDelayDuration &&
                        lastEnqueueTime == pojo.lastEnqueueTime &&
                        periodCount == pojo.periodCount &&
                        generation == pojo.generation &&
                        nextScheduleTimeOverride == pojo.nextScheduleTimeOverride &&
                        stopReason == pojo.stopReason &&
                        tags == pojo.tags &&
                        progress == pojo.progress
            }
        }

    override fun hashCode(): Int {
        // Starts a 31-based fold over the properties in declaration order; Int arithmetic wraps
        // silently on overflow. For an id of "a" the first value is 97 * 31 = 3007.
        var result = id.hashCode() * 31
        result = (StateHashHelper.hashOf(state) + result) * 31
        result = ToStringHelper.combineLong((output.hashCode() + result) * 31, 31, initialDelay)
        result = ToStringHelper.combineLong(result, 31, intervalDuration)
        result = ToStringHelper.combineLong(result, 31, flexDuration)
        result = (constraints.hashCode() + result) * 31
        result = ObjectHashHelper.combineInt(runAttemptCount, result, 31)
        result = ToStringHelper.combineLong((StateHashHelper.hashOf(backoffPolicy) + result) * 31, 31, backoffDelayDuration)
        result = ToStringHelper.combineLong(result, 31, lastEnqueueTime)
        result = ObjectHashHelper.combineInt(periodCount, result, 31)
        result = ToStringHelper.combineLong(ObjectHashHelper.combineInt(generation, result, 31), 31, nextScheduleTimeOverride)
        // Each step takes the running result and the next property, so the order of these calls
        // fixes the hash, and it must stay in step with the properties that equals compares.
        result = ToStringHelper.combineHash(ObjectHashHelper.combineInt(stopReason, result, 31), 31, tags)

        // progress is added last, without a further multiplication by 31.
        return progress.hashCode() + result
    }

    override fun toString(): String = buildString {
        append("WorkInfoPojo(")
        append("id=$id, ")
        append("state=${WorkStates.nameOf(state)}, ")
        append("output=$output, ")
        append("initialDelay=$initialDelay, ")
        append("intervalDuration=$intervalDuration, ")
        append("flexDuration=$flexDuration, ")
        append("constraints=$constraints, ")
        append("runAttemptCount=$runAttemptCount, ")
        // backoff policy is stored as an int: 1 is exponential, 2 is linear
        append("backoffPolicy=${
            when (backoffPolicy) {
                1 -> "EXPONENTIAL"
                2 -> "LINEAR"
                else -> null
            }
        }, ")
        // A backoffPolicy other than 1 or 2 appears above as null, because the when falls through
        // to its null branch.
        append("backoffDelayDuration=$backoffDelayDuration, ")
        append("lastEnqueueTime=$lastEnqueueTime, ")
        append("periodCount=$periodCount, ")
        append("generation=$generation, ")
        append("nextScheduleTimeOverride=$nextScheduleTimeOverride, ")
        append("stopReason=$stopReason, ")
        append("tags=$tags, ")
        append("progress=$progress)")
    }
}
