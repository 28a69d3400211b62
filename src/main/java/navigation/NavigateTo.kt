/*
 * Navigation request naming a target route, an optional popUpTo value and a single-top flag,
 * compared and hashed field by field.
 */
package navigation

class NavigateTo(val route: String, val popUpTo: RewardSelectionSupplier?, val isSingleTop: Boolean) : Coroutines() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateTo) return false
        if (route != other.route) return false
        if (popUpTo != other.popUpTo) return false
        if (isSingleTop != other.isSingleTop) return false
        return true
    }
    override fun hashCode(): Int {
        var result = route.hashCode()
        // A null popUpTo adds 0 to the hash, in line with equals treating two nulls as equal.
        result = 31 * result + (popUpTo?.hashCode() ?: 0)
        result = 31 * result + isSingleTop.hashCode()
        return result
    }
    override fun toString(): String {
        return "NavigateTo(route=$route, popUpTo=$popUpTo, isSingleTop=$isSingleTop)"
    }
}
