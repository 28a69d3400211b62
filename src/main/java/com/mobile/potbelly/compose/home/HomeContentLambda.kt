/*
 * Runs one three-argument body in one of two ways, chosen by the constructor used. The first
 * constructor sets variant 0, and invoke passes a CustomHorizontalPagerData page to
 * guestHomePagerPage. The second sets variant 1, and invoke lays out a node sized by size, picks a
 * color by selected and hands both to u4_2.b with content. Both share captured, which invoke casts
 * back by variant, so each variant must stay paired with the type its constructor stored.
 */
package com.mobile.potbelly.compose.home

import com.mobile.potbelly.compose.ui.pagers.CustomHorizontalPagerData
import app.ui2.k5_2
import app.ui2.l5_2
import app.ui2.m1_2
import app.ui2.u4_2
import h2.q_2
import l0.p_2
import s1.z_2

/**
 * Composable body shared by two call sites: variant 0 renders a guest home pager page,
 * variant 1 renders content in a sized box, tinted by the captured colors depending on [selected].
 */
class HomeContentLambda : dw.o_2 {
    /**
     * Only 0 or 1 is ever set; any value other than 0 takes the second branch in invoke.
     */
    val variant: Int
    val size: Float
    /**
     * Typed as Any so both constructors can share it; a cast that does not match the variant
     * throws ClassCastException.
     */
    val captured: Any
    val content: Function2<s1.n, Int, Unit>
    val selected: Boolean

    constructor(size: Float, pageContent: dw.o_2, content: Function2<s1.n, Int, Unit>, selected: Boolean) {
        variant = 0
        this.size = size
        captured = pageContent
        this.content = content
        this.selected = selected
    }

    constructor(size: Float, colors: m1_2, selected: Boolean, content: Function2<s1.n, Int, Unit>) {
        variant = 1
        this.size = size
        captured = colors
        this.selected = selected
        this.content = content
    }

    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val pageContent = captured as dw.o_2
                val data = arg as CustomHorizontalPagerData
                val composer = composerArg as s1.n
                val changed = changedArg as Int
                // This path does no change-flag handling of its own; changed goes through
                // unaltered.
                return guestHomePagerPage(size, pageContent, content, selected, data, composer, changed)
            }
            else -> {
                val colors = captured as m1_2
                val modifier = arg as q_2
                val composer = composerArg as s1.n
                var changed = changedArg as Int
                // When the bits under mask 6 are empty, 4 or 2 is set from g(modifier); for
                // example, changed 0 with g false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as s1.r_2).g(modifier)) 4 else 2)
                }
                // Mask 0x13 keeps bits 0, 1 and 4, and only the value 18 makes this false: changed
                // 2 gives true, and 18 gives false.
                val shouldRender = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer as s1.r_2
                if (impl.P(skipFlag, shouldRender)) {
                    val sizedModifier = mh.n.t(modifier, size)
                    val measurePolicy = p_2.d(h2.d_2.a, false)
                    val compositeKeyHash = java.lang.Long.hashCode(impl.T)
                    val localMap = impl.m()
                    val materializedModifier = fw.a_2.Y(sizedModifier, impl)
                    val factory = h3.g_2.b
                    // Emit the box layout node and apply its measure policy, locals and modifier
                    impl.d0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.n0()
                    }
                    z_2.G(measurePolicy, h3.g_2.f, impl)
                    z_2.G(localMap, h3.g_2.e, impl)
                    val setCompositeKeyHash = h3.g_2.g
                    if (impl.S || impl.M() != compositeKeyHash) {
                        f0.z_2.w(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    z_2.G(materializedModifier, h3.g_2.d, impl)
                    impl.Z(264799724)
                    // With selected true, field t is used, otherwise field u.
                    val color = if (selected) colors.t else colors.u
                    val colorState = z_2.F(o2.t_2(color), impl)
                    impl.q(false)
                    u4_2.b((colorState.value as o2.t_2).a, (impl.k(l5_2.b) as k5_2).g, content, impl, 0, 4)
                    impl.q(true)
                } else {
                    impl.S()
                }
                return Unit
            }
        }
    }
}
