/*
 * Wraps one of four actions in a Callable, chosen by the type code a and applied to b: codes 0 to
 * 2 delegate to CrashlyticsCore.b, the remote-config default or a storage read, and any other code
 * runs b as a function.
 */
package com.google.firebase.crashlytics.internal.common

import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import result.Failure
import result.Outcome
import result.Success
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Callable whose action is selected by [a] and applied to [b].
 */
class g_2 : Callable<Any?> {
    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    constructor(block: (() -> Any?)?) {
        // Code 3 matches no explicit branch, so call treats b as a block.
        a = 3
        b = block
    }

    constructor(target: Any?, type: Int) {
        a = type
        b = target
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        return when (a) {
            0 -> CrashlyticsCore.b(b as CrashlyticsCore)
            1 -> (b as RemoteConfigComponent).default
            2 -> (b as ConfigStorageClient).read()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = b as () -> Any?
                var outcome: Outcome
                // Catching Throwable turns any error from the block into a Failure that is
                // returned, so call does not throw for it.
                try {
                    outcome = Success(block())
                } catch (e: Throwable) {
                    outcome = Failure(e)
                }
                outcome
            }
        }
    }
}
