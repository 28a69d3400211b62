/*
 * Captures the arguments of one of three composable calls so that the call can be replayed later
 * as a (Composer, Int) restart lambda, with the constructor used fixing the kind as 0, 1 or 2. The
 * fields are shared untyped slots, so content, items, theme and scope hold different types for
 * each kind, and invoke casts them back in the matching branch. Each replay passes the stored
 * flags with bit 0 set through updateChangedFlags.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.payments.config.ContentConfig
import app.payments.coroutines.ButtonModel
import app.payments.internal.ButtonLayout
import app.payments.options.ButtonOptions

// Re-runs one of three content functions with the captured arguments and forced change flags.
class ContentLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val theme: Any?,
    private val modifier: Modifier,
    private val flags: Int,
    private val content: Any?,
    private val items: Any?,
    private val scope: Any?,
) : (Composer, Int) -> Unit {
    /**
     * Kind 0 stores the leading lambda in theme and the ButtonOptions in scope, for replay through
     * GooglePayButtons.GooglePayButton.
     */
    constructor(
        enabled: Boolean,
        content: ButtonModel,
        items: ButtonLayout,
        selected: Boolean,
        theme: () -> Unit,
        modifier: Modifier,
        scope: ButtonOptions,
        flags: Int,
    ) : this(0, enabled, selected, theme, modifier, flags, content, items, scope)

    /**
     * Kind 1 stores the click lambda in theme, the ContentConfig in items and the slot lambda in
     * scope.
     */
    constructor(
        enabled: Boolean,
        selected: Boolean,
        content: l0.o1_2,
        theme: () -> Unit,
        modifier: Modifier,
        items: ContentConfig,
        scope: ComposableLambda,
        flags: Int,
    ) : this(1, enabled, selected, theme, modifier, flags, content, items, scope)

    /**
     * Kind 2 stores the Boolean callback in content, the two typed values in items and theme, and
     * the slot lambda in scope.
     */
    constructor(
        enabled: Boolean,
        content: (Boolean) -> Unit,
        modifier: Modifier,
        selected: Boolean,
        items: m1.f4_2,
        theme: o2.v0_2,
        scope: ComposableLambda,
        flags: Int,
    ) : this(2, enabled, selected, theme, modifier, flags, content, items, scope)

    /**
     * The casts below match because only the three public constructors call the private one, and
     * each pairs its kind with its own field types.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val button = content as ButtonModel
                val buttonLayout = items as ButtonLayout
                val leadingContent = theme as () -> Unit
                val options = scope as ButtonOptions
                // Setting bit 0 with flags or 1 means a stored value of 0 reaches the callee as 1,
                // which tells it to recompose instead of skipping on unchanged inputs.
                GooglePayButtons.GooglePayButton(
                    enabled,
                    button,
                    buttonLayout,
                    selected,
                    leadingContent,
                    modifier,
                    options,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            1 -> {
                val layoutValue = content as l0.o1_2
                val onClick = theme as () -> Unit
                val config = items as ContentConfig
                val slot = scope as ComposableLambda
                kotlin.jvm.internal.l_2.k(
                    enabled,
                    selected,
                    layoutValue,
                    onClick,
                    modifier,
                    config,
                    slot,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            else -> {
                val onChange = content as (Boolean) -> Unit
                val itemValue = items as m1.f4_2
                val themeValue = theme as o2.v0_2
                val slot = scope as ComposableLambda
                m1.q_2.f(
                    enabled,
                    onChange,
                    modifier,
                    selected,
                    itemValue,
                    themeValue,
                    slot,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
        }
    }
}
