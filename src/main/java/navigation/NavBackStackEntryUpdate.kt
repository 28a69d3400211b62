/*
 * Value object pairing the previous and current back-stack entries, with equality and hashing over
 * both nullable fields so identical transitions compare equal.
 */
package navigation

import navhost.Request

class NavBackStackEntryUpdate(val previousBackStackEntry: Request?, val currentBackStackEntry: Request?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavBackStackEntryUpdate) return false
        if (previousBackStackEntry != other.previousBackStackEntry) return false
        if (currentBackStackEntry != other.currentBackStackEntry) return false
        return true
    }
    override fun hashCode(): Int {
        // A null entry hashes as 0, so a pair of nulls gives 0.
        var result = previousBackStackEntry?.hashCode() ?: 0
        result = 31 * result + (currentBackStackEntry?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "NavBackStackEntryUpdate(previousBackStackEntry=$previousBackStackEntry, currentBackStackEntry=$currentBackStackEntry)"
    }
}
