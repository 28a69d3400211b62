/*
 * Behaves according to the id it is built with. As a factory, create returns a new empty
 * collection chosen by id; as a mapping function, apply converts a list of WorkInfoPojo rows into
 * WorkInfo objects; as a callback, dispatch calls one of two target methods. The id is fixed at
 * construction and no other state is held. The companion offers nullable casts to platform types
 * that throw ClassCastException for a value of another type.
 */
package app.work

import android.app.ApplicationExitInfo
import android.graphics.ImageDecoder
import androidx.work.impl.model.WorkSpec
import app.db.WorkInfoPojo
import collectionutil.CollectionUtils
import factory.InstanceFactory
import factory.TreeBackedMap
import function.MappingFunction
import timing.WorkTimeCalculator
import workdata.Data
import workdata.PeriodicityInfo
import workdata.WorkInfo
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Serves as a collection factory, a mapper from [WorkInfoPojo] rows to work info,
 * or a callback, depending on [id].
 */
class WorkInfoMapper(@JvmField val id: Int) : TargetCallback, MappingFunction, InstanceFactory {

    /**
     * Ids 5 to 12 map to specific containers, and every other id, including 0, yields a TreeSet,
     * which needs mutually comparable elements.
     */
    override fun create(): Any {
        return when (id) {
            5 -> TreeBackedMap(true)
            6 -> ArrayDeque<Any?>()
            7 -> LinkedHashMap<Any?, Any?>()
            8 -> TreeMap<Any?, Any?>()
            9 -> ConcurrentHashMap<Any?, Any?>()
            10 -> ConcurrentSkipListMap<Any?, Any?>()
            11 -> ArrayList<Any?>()
            12 -> LinkedHashSet<Any?>()
            else -> TreeSet<Any?>()
        }
    }

    override fun apply(input: Any?): Any? {
        // A null input returns null rather than an empty list; otherwise the output keeps input
        // order, with one WorkInfo per row.
        val pojos = input as List<*>?
        val tag = WorkSpec.y
        if (pojos != null) {
            // Presizes the result through CollectionUtils.collectionSizeOrDefault with a default
            // of 10.
            val result = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(pojos, 10))
            for (pojo in pojos as Iterable<WorkInfoPojo>) {
                val progressList = pojo.progress
                // Only the first progress entry is used, and rows without progress get Data.EMPTY.
                val progress = if (!progressList.isEmpty()) progressList[0] as Data else Data.EMPTY
                // The id must be a valid UUID string, or fromString throws
                // IllegalArgumentException.
                val uuid = UUID.fromString(pojo.id)
                val state = pojo.state
                val tags = HashSet(pojo.tags)
                val output = pojo.output
                val runAttemptCount = pojo.runAttemptCount
                val generation = pojo.generation
                val constraints = pojo.constraints
                val initialDelay = pojo.initialDelay
                val intervalDuration = pojo.intervalDuration
                // Only the sign of the interval matters: any nonzero interval, even a negative
                // one, counts as periodic and gets a PeriodicityInfo with the row's flex duration,
                // while zero gives null periodicity.
                val intervalSign = if (intervalDuration < 0L) -1 else if (intervalDuration == 0L) 0 else 1
                val periodicity: PeriodicityInfo?
                if (intervalSign != 0) {
                    val flexDuration = pojo.flexDuration
                    periodicity = PeriodicityInfo(intervalDuration, flexDuration)
                } else {
                    periodicity = null
                }
                val currentState = pojo.state
                val nextScheduleTime: Long
                // A next run time is computed only for state 1, and every other state reports
                // Long.MAX_VALUE.
                if (currentState == 1) {
                    val enqueuedTag = WorkSpec.y
                    // Counts as backed off once at least one run attempt has been made; the state
                    // test repeats the branch condition.
                    val isBackedOff = currentState == 1 && runAttemptCount > 0
                    val backoffPolicy = pojo.backoffPolicy
                    val backoffDelayDuration = pojo.backoffDelayDuration
                    val lastEnqueueTime = pojo.lastEnqueueTime
                    val periodCount = pojo.periodCount
                    val isPeriodic = intervalSign != 0
                    nextScheduleTime = WorkTimeCalculator.calculateNextRunTime(
                        isBackedOff,
                        runAttemptCount,
                        backoffPolicy,
                        backoffDelayDuration,
                        lastEnqueueTime,
                        periodCount,
                        isPeriodic,
                        initialDelay,
                        pojo.flexDuration,
                        intervalDuration,
                        pojo.nextScheduleTimeOverride
                    )
                } else {
                    nextScheduleTime = Long.MAX_VALUE
                }
                val stopReason = pojo.stopReason
                result.add(
                    WorkInfo(
                        uuid,
                        state,
                        tags,
                        output,
                        progress,
                        runAttemptCount,
                        generation,
                        constraints,
                        initialDelay,
                        periodicity,
                        nextScheduleTime,
                        stopReason
                    )
                )
            }
            return result
        }
        return null
    }

    /**
     * Id 0 calls onPrimary and any other id calls onAlternate; context and flag are not read.
     */
    override fun dispatch(target: CallbackTarget, context: CallbackContext?, flag: Boolean) {
        when (id) {
            0 -> {
                target.onPrimary()
                return
            }
            else -> {
                target.onAlternate()
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun asApplicationExitInfo(value: Any?): ApplicationExitInfo? {
            return value as ApplicationExitInfo?
        }

        @JvmStatic
        fun asImageDecoderSource(value: Any?): ImageDecoder.Source? {
            return value as ImageDecoder.Source?
        }
    }
}
