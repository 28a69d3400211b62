/*
 * Runs one of twelve fixed tasks, or a default work-runner completion, chosen by an integer kind,
 * after casting the two stored arguments to the types that task needs. Kinds 5 to 8 serialize a
 * value through an ISerializer into a byte array. Kind 10 compresses a bitmap to PNG bytes and
 * kind 11 renders a template. Kinds 0 to 4 and 9 hand off to other code. Any other kind treats the
 * arguments as an Outcome and a WorkRunner, clears stored progress, updates work spec and
 * dependent state in the database, and returns whether the work was rescheduled.
 */
package com.bugsnag.android

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl

import com.google.common.util.concurrent.u_2
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer

import io.sentry.ISerializer
import io.sentry.SentryLevel
import io.sentry.SpanStatus
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.m0_2
import io.sentry.android.core.o0_2
import io.sentry.clientreport.b_2
import io.sentry.h4_2
import io.sentry.j5_2
import io.sentry.m4_2
import io.sentry.o6_2
import io.sentry.w4_2

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.concurrent.Callable

import kotlin.NoWhenBranchMatchedException

import liqp.Template

import runner.FailedOutcome
import runner.FinishedOutcome
import runner.InterruptedOutcome
import runner.Outcome
import runner.RunnerLog
import runner.WorkRunner
import text.StringBuilders
import worker.RetryResult
import worker.SuccessResult
import worker.WorkLogger
import workdb.ProgressDeleteStatement
import workstate.WorkStates

// Runs one of several deferred tasks, selected by kind, on the two given arguments.
class d1_2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Callable<Any?> {

    /**
     * The result type depends on kind: the path String for 0, a ByteArray for 5 to 8, a ByteArray
     * or null for 10, a Boolean for the default branch, and whatever the called helper returns
     * otherwise. In every branch the casts come first, so a wrong argument type fails before any
     * work is done.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        // Any kind outside 0 to 11, including negative values, falls to the work-runner branch.
        when (kind) {
            0 -> {
                val handler = this.first as f1_2
                val path = this.second as String
                // The File is built from the string as given, and that same string is returned
                // rather than anything l produces.
                handler.l(File(path))
                return path
            }
            1 -> return FcmBroadcastProcessor.b(this.first as Context, this.second as Intent)
            2 -> return FirebaseRemoteConfig.c(this.first as FirebaseRemoteConfig, this.second as CustomSignals)
            3 -> return FirebaseRemoteConfig.a(this.first as FirebaseRemoteConfig, this.second as FirebaseRemoteConfigSettings)
            4 -> return ConfigCacheClient.b(this.first as ConfigCacheClient, this.second as ConfigContainer)
            5 -> {
                val serializer = this.first as ISerializer
                val envelope = this.second as m4_2
                // The array is copied from the buffer inside the writer's use block, once
                // serializer.d has returned. Both streams are then closed by use, including when
                // serializer.d throws.
                return ByteArrayOutputStream().use { baos ->
                    BufferedWriter(OutputStreamWriter(baos, w4_2.d)).use { writer ->
                        serializer.d(envelope, writer)
                        baos.toByteArray()
                    }
                }
            }
            6 -> {
                val serializer = this.first as ISerializer
                val clientReport = this.second as b_2
                // Same serialization path as kind 5; only the cast type of the value differs.
                return ByteArrayOutputStream().use { baos ->
                    BufferedWriter(OutputStreamWriter(baos, w4_2.d)).use { writer ->
                        serializer.d(clientReport, writer)
                        baos.toByteArray()
                    }
                }
            }
            7 -> {
                val serializer = this.first as ISerializer
                val item = this.second as o6_2
                // Same serialization path as kind 5, for a different value type.
                return ByteArrayOutputStream().use { baos ->
                    BufferedWriter(OutputStreamWriter(baos, w4_2.d)).use { writer ->
                        serializer.d(item, writer)
                        baos.toByteArray()
                    }
                }
            }
            8 -> {
                val serializer = this.first as ISerializer
                val item = this.second as j5_2
                // Same serialization path as kind 5, for a different value type.
                return ByteArrayOutputStream().use { baos ->
                    BufferedWriter(OutputStreamWriter(baos, w4_2.d)).use { writer ->
                        serializer.d(item, writer)
                        baos.toByteArray()
                    }
                }
            }
            9 -> {
                val integration = this.first as m0_2
                val options = this.second as SentryAndroidOptions
                return o0_2.c(integration.a, options)
            }
            10 -> {
                val processor = this.first as ScreenshotEventProcessor
                val bitmap = this.second as Bitmap
                val logger = processor.a.logger
                // A bitmap that is already recycled is never compressed, and the branch returns
                // null without logging.
                if (!bitmap.isRecycled) {
                    try {
                        // The quality argument 0 does not shrink the output, because PNG is
                        // lossless. Since use is inline, the return inside it leaves the whole
                        // call.
                        ByteArrayOutputStream().use { baos ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos)
                            // The bitmap is recycled once compression has returned without
                            // throwing, so the caller's Bitmap cannot be used again.
                            bitmap.recycle()
                            // An empty buffer is logged at DEBUG and falls through to return null,
                            // so zero bytes are never returned.
                            if (baos.size() > 0) {
                                return baos.toByteArray()
                            }
                            logger.K(SentryLevel.DEBUG, "Screenshot is 0 bytes, not attaching the image.")
                        }
                    } catch (e: Throwable) {
                        // Any Throwable from compressing, recycling or copying is logged at ERROR,
                        // and the branch then returns null.
                        logger.u(SentryLevel.ERROR, "Compressing bitmap failed.", e)
                    }
                }
                return null
            }
            11 -> {
                val template = this.first as Template
                @Suppress("UNCHECKED_CAST")
                val variables = this.second as Map<String, Any?>
                val templateField = Template.g
                // Renders with the variables map exactly as passed; the result is whatever
                // renderToObjectUnguarded yields.
                return template.renderToObjectUnguarded(variables)
            }
            else -> {
                // Only three paths set this to true: a retry result, an unfinished state other
                // than 0 and 2, and an interrupted spec that is still active. Every other path
                // returns false.
                var rescheduled = false
                val outcome = this.first as Outcome
                val workRunner = this.second as WorkRunner
                val workSpecId = workRunner.workSpecId
                val specDao = workRunner.specDao
                if (outcome is FinishedOutcome) {
                    val result = outcome.result
                    // The state is read before the progress delete, and every later decision in
                    // this branch uses this one snapshot.
                    val state = specDao.getState(workSpecId)
                    val progressDao = workRunner.database.progressDao()
                    val deleteStatement = progressDao.deleteStatement as ProgressDeleteStatement
                    val database = progressDao.database as WorkDatabase_Impl
                    val parentSpan = h4_2.d()
                    val span = parentSpan?.y("db.sql.room", "androidx.work.impl.model.WorkProgressDao")
                    // Delete the stored progress of this work spec.
                    database.assertNotSuspendingTransaction()
                    // Progress is removed for every finished outcome, whatever state or result
                    // follows. The statement binds the work spec id at parameter 1 and is always
                    // handed back to deleteStatement in the outer finally.
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, workSpecId)
                    try {
                        database.beginTransaction()
                        try {
                            statement.r()
                            // Marking the transaction successful before endTransaction commits the
                            // delete. If statement.r throws, endTransaction runs without that
                            // mark, so the delete is rolled back and the span is still closed.
                            database.setTransactionSuccessful()
                            span?.a(SpanStatus.OK)
                        } finally {
                            database.endTransaction()
                            span?.e()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                    // State 0 skips all further handling, and the call returns false.
                    if (state != 0) {
                        if (state == 2) {
                            val workSpec = workRunner.workSpec
                            val description = workRunner.description
                            if (result is SuccessResult) {
                                val tag = RunnerLog.TAG
                                WorkLogger.get().info(tag, "Worker result SUCCESS for " + description)
                                // When workSpec.c() is true, finishPeriodic runs instead of
                                // writing state 3 and the output, and dependents are not checked.
                                if (workSpec.c()) {
                                    workRunner.finishPeriodic()
                                } else {
                                    specDao.setState(3, workSpecId)
                                    val outputData = result.outputData
                                    specDao.setOutput(workSpecId, outputData)
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyDao = workRunner.dependencyDao
                                    // Enqueue blocked dependents whose prerequisites have all succeeded.
                                    for (dependentId in dependencyDao.dependentIds(workSpecId)) {
                                        // Only dependents in state 5 are candidates; dependents in
                                        // any other state are left unchanged.
                                        if (specDao.getState(dependentId) == 5) {
                                            val dependencyDatabase = dependencyDao.database as WorkDatabase_Impl
                                            val dependencyParentSpan = h4_2.d()
                                            val dependencySpan = dependencyParentSpan?.y("db.sql.room", "androidx.work.impl.model.DependencyDao")
                                            val query = RoomSQLiteQuery.c(
                                                1,
                                                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
                                            )
                                            query.bindString(1, dependentId)
                                            dependencyDatabase.assertNotSuspendingTransaction()
                                            // The query yields 1 only when none of the dependent's
                                            // prerequisites has a state other than 2. For a
                                            // dependent whose prerequisites are in states 2 and 3,
                                            // the subquery matches one row, COUNT(*) is 1, the
                                            // comparison gives 0, and unblocked is false.
                                            val cursor = u_2.v(dependencyDatabase, query, false)
                                            val unblocked = try {
                                                // An empty cursor counts as still blocked. The
                                                // cursor, span and query are released even when
                                                // reading fails.
                                                cursor.moveToFirst() && cursor.getInt(0) != 0
                                            } finally {
                                                cursor.close()
                                                dependencySpan?.e()
                                                query.release()
                                            }
                                            if (unblocked) {
                                                val dependentTag = RunnerLog.TAG
                                                WorkLogger.get().info(dependentTag, "Setting status to enqueued for " + dependentId)
                                                // Every dependent unblocked in this pass gets the
                                                // single timestamp taken before the loop.
                                                specDao.setState(1, dependentId)
                                                specDao.setLastEnqueueTime(currentTimeMillis, dependentId)
                                            }
                                        }
                                    }
                                }
                            } else if (result !is RetryResult) {
                                val tag = RunnerLog.TAG
                                // Any result that is neither SuccessResult nor RetryResult is
                                // treated as a failure.
                                WorkLogger.get().info(tag, "Worker result FAILURE for " + description)
                                if (workSpec.c()) {
                                    workRunner.finishPeriodic()
                                } else {
                                    workRunner.markFailed(result)
                                }
                            } else {
                                val tag = RunnerLog.TAG
                                WorkLogger.get().info(tag, "Worker result RETRY for " + description)
                                // Retry only reschedules; the output and dependents are left
                                // untouched.
                                workRunner.reschedule(-256)
                                rescheduled = true
                            }
                        } else if (!WorkStates.isFinished(state)) {
                            // A state other than 0 and 2 that is not finished is rescheduled with
                            // a different argument than retry. A finished state returns false with
                            // no change.
                            workRunner.reschedule(-512)
                            rescheduled = true
                        }
                    }
                } else if (outcome is FailedOutcome) {
                    // A failed outcome is marked failed directly, without reading state or
                    // clearing progress.
                    workRunner.markFailed(outcome.result)
                } else {
                    if (outcome !is InterruptedOutcome) {
                        // Any Outcome subtype other than the three handled here makes call throw.
                        throw NoWhenBranchMatchedException()
                    }
                    val stopReason = outcome.stopReason
                    val currentState = specDao.getState(workSpecId)
                    // The state is read fresh here. For state 0 or a finished state, only a debug
                    // message is written and false is returned.
                    if (currentState == 0 || WorkStates.isFinished(currentState)) {
                        val tag = RunnerLog.TAG
                        WorkLogger.get().debug(
                            tag,
                            StringBuilders.of("Status for ", workSpecId, " is ").append(WorkStates.describe(currentState))
                                .append(" ; not doing any work").toString()
                        )
                    } else {
                        val tag = RunnerLog.TAG
                        WorkLogger.get().debug(
                            tag,
                            StringBuilders.of("Status for ", workSpecId, " is ").append(WorkStates.describe(currentState))
                                .append("; not doing any work and rescheduling for later execution").toString()
                        )
                        // An interrupted spec that is still active is set to state 1, its stop
                        // reason is stored, and markScheduled gets -1L, after which the branch
                        // reports that it rescheduled.
                        specDao.setState(1, workSpecId)
                        specDao.setStopReason(stopReason, workSpecId)
                        specDao.markScheduled(-1L, workSpecId)
                        rescheduled = true
                    }
                }
                // The Boolean is returned boxed as the Any? result of call.
                return rescheduled
            }
        }
    }
}
