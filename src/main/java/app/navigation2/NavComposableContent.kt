/*
 * Chooses content by mode. Mode 0 shows a SwitchableComposable built from all three held values at
 * factor 1f. Any other mode reads the second argument as a Boolean, and picks primary or secondary
 * from it.
 */
package app.navigation2

import app.content.ContentState
import app.ui.util.UiHelpers

class NavComposableContent(
  val primary: nv.e_2,
  val secondary: nv.e_2,
  val extra: Any?,
  val mode: Int,
) : dw.p_2 {

  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val composer = p3 as s1.n
    when (mode) {
      // Destination content: wraps the switchable lambda at full factor.
      0 -> UiHelpers.ScreenHeightSpacer(
        1f,
        a2.q_2.c(
          1952721389,
          SwitchableComposable(
            primary as Function1<Any?, Unit>,
            secondary as Function1<Any?, Unit>,
            extra as Function1<Any?, Unit>,
            0,
          ),
          composer,
        ),
        composer,
        54,
      )

      // Animated content: each branch runs inside its own composer group.
      else -> if (p2 as Boolean) {
        val composerImpl = composer as s1.r_2
        composerImpl.Z(2076337082)
        (primary as a2.i_2).invoke(composerImpl, 0)
        composerImpl.q(false)
      } else {
        val composerImpl = composer as s1.r_2
        composerImpl.Z(2076392107)
        // extra has to match mode: a Function1 for mode 0, but a ContentState here. A null extra
        // makes the !! below throw a NullPointerException.
        val content = secondary as a2.i_2
        val state = (extra as ContentState?)!!
        content.invoke(state, composerImpl, 0)
        composerImpl.q(false)
      }
    }
    return nv.a0_2.a
  }

}
