/*
 * Composable lambda that upper-cases, under Locale.ROOT, the string k5.e_2.T returns for fontSize.
 * It passes that text, letterSpacing, lineHeight and a font family built from typeface to
 * g1.j5_2.b.
 */
package app.compose

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import java.util.Locale

internal class TypefaceTextRenderer(
    val fontSize: Int,
    val letterSpacing: Long,
    val lineHeight: Long,
    val typeface: Typeface?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            // Locale.ROOT keeps the upper-casing the same on every device locale.
            val text = k5.e_2.T(composer, fontSize).uppercase(Locale.ROOT)
            // A null typeface throws NullPointerException here.
            val fontFamily = w3.v_2(a0.w_2(typeface!!, 5))
            g1.j5_2.b(
                text, null, letterSpacing, lineHeight, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 130994
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
