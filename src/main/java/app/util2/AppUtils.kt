/*
 * Collects standalone helpers used across the app: a themed confirm dialog, suspending on a Play
 * Services Task, a permission check that also consults app ops, Navigation NavType lookup,
 * inference and Bundle writes, mapping saved-product DTOs to domain models, and an in-place XOR
 * over an okio Buffer. The functions share no state and need no call order, except that the
 * NavType Bundle helpers read and write the Bundle they are given.
 */
package app.util2

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.compose.runtime.Composable
import androidx.core.app.i_2
import androidx.navigation.NavType
import androidx.navigation.NavType.Companion.BoolArrayType
import androidx.navigation.NavType.Companion.BoolType
import androidx.navigation.NavType.Companion.FloatArrayType
import androidx.navigation.NavType.Companion.FloatType
import androidx.navigation.NavType.Companion.IntArrayType
import androidx.navigation.NavType.Companion.IntType
import androidx.navigation.NavType.Companion.LongArrayType
import androidx.navigation.NavType.Companion.LongType
import androidx.navigation.NavType.Companion.StringType
import app.entity.AddSavedProductEntity
import app.entity.RequestSavedProductChoice
import app.entity.SavedProduct
import app.entity.SavedProductChoiceCustomField
import app.entity.SavedProducts
import app.executor.DirectExecutor
import app.reflect.types.TypeContextSink
import app.tasks.ContinuationListener
import app.ui.compose.AppTheme
import app.ui.dialog.ConfirmDialogContent
import com.google.android.gms.tasks.Task
import data.model.user.SavedProductsDto
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.Buffer

@Composable
fun showConfirmDialog(
    titleText: String,
    messageText: String?,
    confirmText: String,
    dismissText: String,
    cancelable: Boolean,
    onConfirmListener: () -> Unit,
    onDismissListener: () -> Unit
) {
    AppTheme {
        // Arguments are passed by position in a different order from this function's parameters,
        // so any change to either parameter list must keep this mapping aligned.
        ConfirmDialogContent(messageText,
            onDismissListener,
            onConfirmListener,
            confirmText,
            cancelable,
            dismissText,
            titleText)
    }
}

/**
 * Yields the Task itself, not its result; a completed task returns at once without suspending,
 * otherwise the coroutine suspends until the completion listener, run on DirectExecutor, resumes
 * it.
 */
suspend fun <T : Any> Task<T>.awaitTask(): Task<T> =
    if (isComplete) this
    else suspendCancellableCoroutine {
        addOnCompleteListener(
            DirectExecutor,
            ContinuationListener(it)
        )
    }

/**
 * Returns PERMISSION_GRANTED, PERMISSION_DENIED (-1) when the runtime permission is missing, or -2
 * when the permission is held but its app op is not MODE_ALLOWED, so callers can tell the two
 * denials apart.
 */
fun checkOpPermission(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var pkg: String? = context.packageName
    // The plain permission is checked first, so a runtime denial returns before any app op is
    // looked up.
    if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    }
    val op = AppOpsManager.permissionToOp(permission)
        ?: return PackageManager.PERMISSION_GRANTED // isn't an appop permission
    // Falls back to the first package registered for this uid, and denies when the uid has no
    // packages.
    if (pkg == null) {
        val pkgs = context.packageManager.getPackagesForUid(uid)
        if (pkgs == null || pkgs.isEmpty()) {
            return PackageManager.PERMISSION_DENIED
        }
        pkg = pkgs[0]
    }
    // Because uid comes from Process.myUid(), this branch is chosen by whether pkg still equals
    // the context's package name.
    val mode = if (Process.myUid() == uid && context.packageName == pkg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val appOpsManager = context.getSystemService(AppOpsManager::class.java)
            val callingUid = Binder.getCallingUid()
            val packageName = pkg
            (appOpsManager?.checkOpNoThrow(op, callingUid, packageName)
                ?: AppOpsManager.MODE_IGNORED).let { appOpsMode ->
                    if (appOpsMode == AppOpsManager.MODE_ALLOWED) {
                        // A calling uid that passes is checked a second time for this process's
                        // uid, with the package name returned by i_2.b.
                        val opPackageName = i_2.b(context)
                        appOpsManager?.checkOpNoThrow(op, uid, opPackageName)
                            ?: AppOpsManager.MODE_IGNORED
                    } else {
                        appOpsMode
                    }
                }
        } else {
            // Below Q, and whenever pkg differs from the context package, the op is noted as a
            // proxy op for pkg, and the mode it returns is used.
            context.getSystemService(AppOpsManager::class.java)!!
                .noteProxyOpNoThrow(op, pkg)
        }
    } else {
        context.getSystemService(AppOpsManager::class.java)!!
            .noteProxyOpNoThrow(op, pkg)
    }
    return if (mode == AppOpsManager.MODE_ALLOWED) {
        PackageManager.PERMISSION_GRANTED
    } else {
        // denied by the app op
        -2
    }
}

fun TypeContextSink.isAllowed(): Boolean {
    return state.let {
        it.allowed
    }
}

fun TypeContextSink.isVisible(): Boolean {
    return state.let {
        it.visible
    }
}

/**
 * Matches s against each NavType's name; a null or unrecognised name yields null. Inside
 * NavType.apply the companion's list types resolve without separate imports.
 */
fun findNavTypeByName(s: String?): NavType<*>? {
    NavType.apply {
        return when (s) {
            IntType.name -> IntType
            IntArrayType.name -> IntArrayType
            IntListType.name -> IntListType
            LongType.name -> LongType
            LongArrayType.name -> LongArrayType
            LongListType.name -> LongListType
            BoolType.name -> BoolType
            BoolArrayType.name -> BoolArrayType
            BoolListType.name -> BoolListType
            StringType.name -> StringType
            StringArrayType.name -> StringArrayType
            StringListType.name -> StringListType
            FloatType.name -> FloatType
            FloatArrayType.name -> FloatArrayType
            FloatListType.name -> FloatListType
            else -> null
        }
    }
}

/**
 * The order of attempts decides the result: "42" stops at IntType, "3000000000" overflows Int and
 * falls through to LongType, "1.5" fails both and becomes FloatType, and text that no parser
 * accepts ends as StringType.
 */
fun inferNavType(value: String): NavType<*> {
    try {
        IntType.parseValue(value)
        return IntType
    } catch (e: IllegalArgumentException) {
        // not an int, try the next type
    }
    try {
        LongType.parseValue(value)
        return LongType
    } catch (e: IllegalArgumentException) {
        // not a long, try the next type
    }
    try {
        FloatType.parseValue(value)
        return FloatType
    } catch (e: IllegalArgumentException) {
        // not a float, try the next type
    }
    try {
        BoolType.parseValue(value)
        return BoolType
    } catch (e: IllegalArgumentException) {
        // not a boolean, fall back to string
    }
    return StringType
}

/**
 * A null value maps to StringType through the String? branch; any type not listed, including
 * String arrays and lists, gives null.
 */
fun typeOfValue(value: Any?): NavType<*>? {
    return when (value) {
        is Int -> IntType
        is IntArray -> IntArrayType
        is Long -> LongType
        is LongArray -> LongArrayType
        is Float -> FloatType
        is FloatArray -> FloatArrayType
        is Boolean -> BoolType
        is BooleanArray -> BoolArrayType
        is String?, null -> StringType
        else -> null
    }
}

/**
 * Returns the parsed value so the caller gets the typed object that was stored under key.
 */
fun NavType<Any>.parseAndPut(bundle: Bundle, key: String, value: String): Any {
    val parsed = parseValue(value)
    put(bundle, key, parsed)
    return parsed
}

/**
 * Throws unless key is already in the bundle; a null value leaves the bundle unchanged and returns
 * default, otherwise the two-argument parseValue, which is given default, produces the value
 * stored and returned.
 */
fun NavType<Any>.updateSavedValue(
    bundle: Bundle,
    key: String,
    value: String?,
    default: Any
): Any {
    return if (bundle.containsKey(key)) {
        if (value != null) {
            val parsedValue = parseValue(value, default)
            put(bundle, key, parsedValue)
            parsedValue
        } else default
    } else {
        throw IllegalArgumentException("There is no previous value in this savedState.")
    }
}

/**
 * A null savedProducts list stays null and null choices become an empty list, but null
 * customFields inside a choice are kept as null.
 */
fun SavedProductsDto.toRoutesModel(): SavedProducts {
    return SavedProducts(
        imagePath,
        savedProducts?.map { savedProductDto ->
            val savedProductEntity = savedProductDto.run {
                AddSavedProductEntity(
                    product.chainProductId,
                    product.recipient,
                    product.specialInstructions,
                    product.quantity,
                    product.choices?.map { item ->
                        RequestSavedProductChoice(
                            item.quantity,
                            item.chainChoiceId,
                            item.customFields?.map { customField ->
                                SavedProductChoiceCustomField(
                                    customField.fieldId,
                                    customField.value
                                )
                            })
                    } ?: emptyList()
                )
            }
            SavedProduct(savedProductDto.name, savedProductDto.dateCreated, savedProductDto.id, savedProductEntity)
        })
}

/**
 * XORs every byte of the buffer in place, segment by segment, cycling through key; an empty key
 * makes the modulo throw ArithmeticException.
 */
fun xorWithKey(cursor: Buffer.UnsafeCursor, key: ByteArray) {
    var keyOffset = 0
    val keySize = key.size
    do {
        val data = cursor.data
        var i = cursor.start
        val end = cursor.end
        if (data != null) {
            while (i < end) {
                val keyIndex = keyOffset % keySize
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                i++
                keyOffset = keyIndex + 1
            }
        }
        // Throws IllegalStateException with "no more bytes" when the cursor's offset equals the
        // buffer size.
        check(cursor.offset != cursor.buffer!!.size) { "no more bytes" }
        // An offset of -1 means the cursor is not positioned yet, so the seek below starts at 0;
        // otherwise it skips past the current segment, and a seek result of -1 ends the loop.
        val offset = cursor.offset
    } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
}
