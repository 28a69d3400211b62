/*
 * Value key pairing a Resources.Theme with an id; both fields decide equality.
 */
package holder

import android.content.res.Resources

internal data class ThemeKey(
    val theme: Resources.Theme,
    val id: Int
) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
