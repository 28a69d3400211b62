/*
 * Pointer icon value identified only by its integer type: two instances are equal exactly when
 * their types match, and the hash is the type itself.
 */
package app.callbacks

class AndroidPointerIcon(val type: Int) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidPointerIcon) return false
        return this.type == other.type
    }

    override fun hashCode(): Int {
        return this.type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=" + this.type + ')'
    }
}
