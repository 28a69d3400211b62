/*
 * Collects unrelated helpers: Compose pieces that draw a centered loading indicator and a divided
 * list of payment rows, bridges that turn a Play Services Task into a coroutine value or a Result,
 * an address lookup that caches on the loader, and parsers that read single JWK fields from a JSON
 * map. Each parser reads one key through JsonFields and returns null when the key is missing or
 * maps to null. Timestamp fields hold seconds and become Date milliseconds by multiplying by 1000.
 */
package app.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composable
import com.google.android.gms.tasks.Task
import app.ui.compose.AppTheme
import data.model.user.RemoteRecord
import app.ui2.ColorValue
import app.ui2.ContentColor
import app.ui2.Dividers
import app.entity.Record
import go.JsonFields
import app.ui.screens.CartCallbacks
import app.ui.screens.PaymentState
import h2.AlignmentCompanion
import h2.Modifier2
import h2.ModifierCompanion
import java.text.ParseException
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import on.JoseAlgorithm
import r5.TaskCompletionListener
import app.util2.LoadingIndicators
import tu.ImmediateExecutor
import vn.KeyKind
import vn.KeyOp
import vn.KeyUsage
import vn.Revocation
import vn.RevocationReason
import app.pipeline.AccountDetails
import app.pipeline.AccountRef
import yt.CollectorWrapper
import z2.CartScreen
import zp.Loader
import zq.AddressList
import zq.DataSource

/**
 * toString returns describe() while variant is 3, which is the value variant is given at
 * construction.
 */
public abstract class JwkUtils {
    @JvmField
    public val variant: Int = 3

     abstract public fun describe(): String

    override fun toString(): String {
        return when (variant) {
            3 -> describe()
            else -> super.toString()
        }
    }
}

@Composable
public fun PaddedSection(
    modifier: Modifier2 = ModifierCompanion.empty,
) {
    val sectionDimen = CartScreen.dimension(2131166409)
    // Stretches the given modifier with 1.0f and a resource dimension before handing it to
    // SurfaceContainer, so callers' modifiers are kept and extended.
    SurfaceContainer(modifier = b_2.d(b_2.c(modifier, 1.0f), sectionDimen))
}

@Composable
public fun ItemList(
    enabled: Boolean,
    state: CollectorWrapper<PaymentState>,
    set: Set<PaymentState>,
    callbacks: CartCallbacks,
    modifier: Modifier2,
) {
    for ((index, item) in state.items.withIndex()) {
        CartScreen.PaymentRow(enabled, item, modifier, set, callbacks)
        // Dividers go only between rows, so three items draw two dividers and an empty list draws
        // nothing.
        if (index != state.items.lastIndex) {
            Dividers.Divider(color = AppTheme.primaryColors.divider, color2 = AppTheme.secondaryColors.divider)
        }
    }
}

@Composable
public fun SurfaceContainer(
    modifier: Modifier2,
    color: Long = (ContentColor.local.current as ColorValue).packed(),
) {
    val indicatorDimen = CartScreen.dimension(2131166410)
    val lineDimen = CartScreen.dimension(2131166411)
    Box(modifier = modifier, contentAlignment = AlignmentCompanion.center) {
        LoadingIndicators.LoadingIndicator(b_2.l(ModifierCompanion.empty, indicatorDimen), color, lineDimen, 0L)
    }
}

// Suspends until the task completes; an already completed task is returned as is.
public suspend fun <T> awaitTask(task: Task<T>): Any? {
    // Callers get either the Task itself or whatever the completion listener resumes with, so they
    // must handle both kinds of value.
    if (task.isComplete) return task
    return suspendCancellableCoroutine<Any?> { cancellableContinuation ->
        task.addOnCompleteListener(ImmediateExecutor.instance, TaskCompletionListener(cancellableContinuation, 2))
    }
}

public fun Loader.getAccountState(): AccountRef {
    // The cast throws ClassCastException if the account value is not an AccountRef.
    return (components.accountModule.account.value as AccountRef)
}

// Uses the cached address list or fetches it, preferring the entry marked as primary.
public suspend fun findPrimaryAddress(loader: Loader): DataSource? {
    // A fetch failure returns null without touching the cache; otherwise the list, cached or
    // fetched, is stored back on the loader.
    val addresses: AddressList = loader.cachedAddresses ?: loader.fetchAddresses().getOrNull() ?: return null
    val list = addresses.items
    loader.cachedAddresses = addresses
    // The primary entry wins; with none, the first entry is used, and an empty list ends in null.
    var dataSource: DataSource? = list.find { it.isPrimary }
    if (dataSource == null) {
        dataSource = list.firstOrNull()
    }
    if (dataSource != null) {
        // A null contact gives a null display text rather than failing, though the cast still
        // needs an AccountDetails.
        val contact = (loader.components.accountModule.account.value as AccountDetails).contact?.displayText()
        // Builds a new DataSource that keeps id, primary flag and address but replaces the contact
        // with the account's display text.
        return DataSource(dataSource.id, dataSource.isPrimary, dataSource.address, contact)
    }
    return null
}

public fun parseAlgorithm(map: Map<String, Any?>): JoseAlgorithm? {
    val name: String = JsonFields.getString("alg", map) ?: return null
    return JoseAlgorithm(
        name,
    )
}

public fun parseExpiration(map: Map<String, Any?>): Date? {
    // A key mapped to null counts as absent; an exp of 60 becomes Date(60000).
    if (map["exp"] == null) return null
    return Date(
        JsonFields.getLong("exp", map) * 1000,
    )
}

public fun parseIssuedAt(map: Map<String, Any?>): Date? {
    if (map["iat"] == null) return null
    return Date(
        JsonFields.getLong(
            "iat",
            map,
        ) * 1000,
    )
}

public fun parseKeyOps(map: Map<String, Any?>): LinkedHashSet<KeyOp>? {
    val ops: List<*> = JsonFields.getList("key_ops", map) ?: return null
    val linkedHashSet = LinkedHashSet<KeyOp>()
    for (item in ops) {
        // Null entries are skipped, and a non-String entry fails the cast with ClassCastException.
        if (item == null) continue
        val op = item as String
       // The LinkedHashSet drops duplicates while keeping first-seen order, and any string
       // matching no KeyOp identifier aborts the whole parse with ParseException.
       linkedHashSet.add(
           KeyOp.entries.find { it.identifier == op } ?: throw ParseException("Invalid JWK operation: $op", 0,),
       )
    }
    return linkedHashSet
}

public fun parseRevocation(map: Map<String, Any?>): Revocation? {
    if (map["revoked"] == null) return null
    val revoked: Map<String, Any?> =
        JsonFields.getObject(
            "revoked",
            map,
        )
    // revoked_at in the nested object is seconds, scaled to milliseconds like the other dates.
    val date = Date(
        JsonFields.getLong("revoked_at", revoked) * 1000,
    )
    var reason: RevocationReason? = null
    if (revoked["reason"] != null) {
        val reasonValue: String =
            JsonFields.getValue(revoked, "reason", java.lang.String::class.java) as String
        // Known reasons reuse the shared constants; any other string becomes a new
        // RevocationReason carrying the raw value.
        reason = when (reasonValue) {
            RevocationReason.unspecified.value -> RevocationReason.unspecified
            RevocationReason.keyCompromise.value -> RevocationReason.keyCompromise
            RevocationReason.superseded.value -> RevocationReason.superseded
            else -> RevocationReason(reasonValue)
        }
    }
    return Revocation(date, reason)
}

public fun parseKeyType(map: Map<String, Any?>): KeyKind {
    try {
        // kty has no null shortcut here; a rejection from KeyKind.parse surfaces as ParseException
        // at offset 0.
        return KeyKind.parse(
            JsonFields.getString("kty", map),
        )
    } catch (e: IllegalArgumentException) {
        throw ParseException(e.message, 0)
    }
}

public fun parseKeyUse(map: Map<String, Any?>): KeyUsage? {
    val use: String = JsonFields.getString("use", map) ?: return null

    // Known identifiers are matched before the blank check, so " " throws while an unknown
    // non-blank value becomes a new KeyUsage.
    if (use == KeyUsage.signature.identifier) {
        return KeyUsage.signature
    }
    if (use == KeyUsage.encryption.identifier) {
        return KeyUsage.encryption
    }

    if (use.trim().isEmpty()) throw ParseException("JWK use value must not be empty or blank", 0)

    return KeyUsage(use)
}

public fun parseNotBefore(map: Map<String, Any?>): Date? {
    if (map["nbf"] == null) return null
    return Date(
        JsonFields.getLong("nbf", map) * 1000,
    )
}

public fun parseCertChain(map: Map<String, Any?>): LinkedList<*>? {
    val m: LinkedList<*>? =
        com.bumptech.glide.d_2.P(
            JsonFields.getValue(
                map,
                "x5c",
                List::class.java,
            ) as List<*>?,
        )
    // An empty x5c chain is reported as null, the same as a missing one.
    if (m != null && m.isEmpty()) return null
    return m
}

public fun RemoteRecord.toRecord(): Record {
    return Record(value)
}

fun Task<*>.getTaskResult(): Result<Any?> {
    return when {
        // Success is checked first, then cancellation; a failed task without an exception still
        // yields a generic Exception.
        isSuccessful -> Result.success(result)
        isCanceled -> Result.failure(CancellationException("Task was canceled"))
        else -> Result.failure(exception ?: Exception("Unknown error occurred"))
    }
}
