/*
 * Bundles three untyped values and a variant number into one composable function object that
 * forwards the values to one of two calls.
 */
package app.navigation2

import androidx.compose.runtime.Composer

/**
 * Content of a MinScreenHeightBox (variant 0) or of an AnimatedVisibility (any other variant).
 */
internal class SwitchableComposable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int,
) : (Any?, Composer, Int) -> Unit {

    override fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int
    ) {
        // The values are cast only here, so values of the wrong type for the chosen variant fail
        // with ClassCastException at composition time.
        when (variant) {
            0 -> {
                // When the caller's change flags and the composer both allow skipping, the wrapped
                // call is not re-run and the previous output is kept.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    x8.d_2.i(
                        first as Function1<*, *>,
                        second as Function1<*, *>,
                        third as Function1<*, *>,
                        composer,
                        0,
                    )
                }
            }
            else -> z2.c_2.r(first as gu.u1_2, second as gu.j3, third as pq.c_2, composer, 8)
        }
    }
}
