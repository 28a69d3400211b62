/*
 * Emits one full-width box holding a button. The box is set up through the composer calls that run
 * from d0 to q(true). The button takes its size, shape, border and colors from the fields, and a
 * PrimaryButtonLabel built from the text, state, loading and toggle fields is its content.
 */
package app.compose

/**
 * Composable content that lays out the primary button inside a full-width box.
 */
class PrimaryButtonContent(
    val modifier: h2.q_2,
    val onClick: () -> Any?,
    val shape: PrimaryButtonShape,
    val enabled: Boolean,
    val colors: PrimaryButtonColors,
    val containerColor: Long,
    val text: String,
    val state: UiState,
    val loadingVisible: Boolean,
    val toggleEnabled: Boolean,
    val toggleHandler: () -> Any?,
) : Function2<s1.n, Int, Unit> {
    override fun invoke(composer: s1.n, changed: Int) {
        // When the low two bits of changed equal 2 and B() returns true, only S() runs. For
        // example, changed = 6 gives 6 and 3 = 2, so B() is checked, while changed = 3 always
        // takes the build path.
        if ((changed and 3) == 2 && (composer as s1.r_2).B()) {
            composer.S()
        } else {
            val boxModifier = androidx.compose.foundation.layout.b_2.c(modifier, 1f)
            val rememberBoxMeasurePolicy = l0.p_2.d(
                h2.d_2.e, false,
            )
            val currentCompositeKeyHash = s1.z_2.t(composer)
            val start = composer as s1.r_2
            val localMap = start.m()
            val boxModifier2 = fw.a_2.Y(boxModifier, composer)
            val nodeFactory = h3.g_2.b
            start.d0()
            // Whether l or n0 runs depends on start.S. The call to w below also runs whenever S is
            // set or when M() differs from the hash read at the start.
            if (start.S) {
                start.l(nodeFactory)
            } else {
                start.n0()
            }
            s1.z_2.G(rememberBoxMeasurePolicy, h3.g_2.f, composer)
            s1.z_2.G(localMap, h3.g_2.e, composer)
            val setCompositeKeyHash = h3.g_2.g
            if (start.S || start.M() != currentCompositeKeyHash) {
                f0.z_2.w(
                    currentCompositeKeyHash,
                    start,
                    currentCompositeKeyHash,
                    setCompositeKeyHash,
                )
            }
            s1.z_2.G(boxModifier2, h3.g_2.d, composer)
            val tag = androidx.compose.ui.platform.a_2.a(h2.n.b, "PRIMARY_BUTTON_TEST_TAG")
            val fillButtonModifier = androidx.compose.foundation.layout.b_2.c(tag, 1f)
            // Float.NaN is passed as the first size and shape.height as the second.
            val buttonModifier = androidx.compose.foundation.layout.b_2.a(
                fillButtonModifier,
                Float.NaN,
                shape.height,
            )
            val buttonShape = t0.g_2.a(shape.cornerRadius)
            val buttonBorder = f0.p_2.a(
                shape.borderStrokeWidth,
                colors.border,
            )
            // containerColor fills both the first and the third color slots, with 0L in the other
            // two.
            val buttonColors = g1.o0_2.a(
                containerColor, 0L, containerColor, 0L, composer, 0, 10,
            )
            val buttonShell = a2.q_2.c(
                292028701,
                PrimaryButtonLabel(
                    text,
                    state,
                    loadingVisible,
                    toggleEnabled,
                    toggleHandler,
                ),
                composer,
            )
            g1.z0_2.l(
                onClick,
                buttonModifier,
                enabled,
                buttonShape,
                buttonBorder,
                buttonColors,
                null,
                buttonShell,
                composer,
                805306368,
                280,
            )
            // q(true) is the last step; it runs after the button has been emitted inside the box
            // setup begun at d0.
            start.q(true)
        }
    }
}
