/*
 * Applies the flag debug to a target chosen by type, casting the target to the class that branch
 * expects, so a mismatched target throws ClassCastException. Types 0 and 1 both write into a
 * HeadersBuilder, and type 2 updates an ItemScope; these return Unit.
 */
package app.basket.api

import app.compose.OptionalState
import headers.HeaderWriter
import io.ktor.http.HeadersBuilder
import semantics.ItemScope
import semantics.ItemScopeUtils
import state.TargetState

class ConfigLambda(val debug: Boolean, val type: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        when (type) {
            0 -> {
                val headers = target as HeadersBuilder
                HeaderWriter.writeBearerString(headers, debug)
            }

            1 -> {
                val headers = target as HeadersBuilder
                HeaderWriter.writeBearerString(headers, debug)
            }

            2 -> {
                val scope = target as ItemScope
                ItemScopeUtils.applyFlag(debug, scope)
            }

            3 -> {
                val state = target as TargetState
                // With debug true this returns true, otherwise the same TargetState.
                return if (debug) true else state
            }

            else -> {
                // Any type outside 0–3 lands here; a null target gives null.
                val optional = target as OptionalState?
                return if (optional != null) OptionalState.withFlag(optional, debug) else null
            }
        }
        return Unit
    }
}
