/*
 * Wraps an optional logger so callers can log without null checks, and registers itself in
 * LogStats when built. The lazy variants call their message lambda only after isEnabled passes, so
 * no string is built for a filtered level; the plain overrides forward every message unchecked.
 */
package norlavo

import bb.a_2
import bb.b_2

class DelegatingLogger(val delegate: b_2?) : b_2 {

    init {
        // Each new instance replaces the shared LogStats logger, so the last one built is the one
        // LogStats uses.
        LogStats.logger = this
    }

    fun debugLazy(message: () -> String) {
        delegate?.let {
            if(isEnabled(a_2.DEBUG)) {
                it.debug(message())
            }
        }
    }

    fun infoLazy(message: () -> String) {
        delegate?.let {
            if(isEnabled(a_2.INFO)) {
                it.info(message())
            }
        }
    }

    fun warnLazy(message: () -> String) {
        delegate?.let {
            if(isEnabled(a_2.WARN)) {
                it.warn(message())
            }
        }
    }

    fun errorLazy(message: () -> String) {
        delegate?.let {
            if(isEnabled(a_2.ERROR)) {
                it.error(message())
            }
        }
    }

    fun errorWithThrowable(message: () -> String, throwable: Throwable) {
        delegate?.let {
            if(isEnabled(a_2.ERROR)) {
                it.error(message())
                it.error(throwable.stackTraceToString())
            }
        }
    }

    fun isEnabled(level: a_2): Boolean {
        // A level passes when its ordinal is at or after the delegate's mode, so the mode names
        // the first enabled level; with no delegate nothing passes.
        return delegate != null && delegate.getLogMode().ordinal <= level.ordinal
    }

    override fun debug(message: String) {
        delegate?.debug(message)
    }

    override fun info(message: String) {
        delegate?.info(message)
    }

    override fun warn(message: String) {
        delegate?.warn(message)
    }

    override fun error(message: String) {
        delegate?.error(message)
    }

    override fun getLogMode(): a_2 {
        // With no delegate the reported mode is INFO, though isEnabled still rejects every level
        // in that case.
        return delegate?.logMode ?: a_2.INFO
    }
}
