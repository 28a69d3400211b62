package com.mobile.potbelly.compose.home.loyalty

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.PerksScreenState
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreen
import com.mobile.potbelly.compose.resources.getDimens
import dz.e0_2
import e3.h_2
import e3.v0_2
import g2.d_2
import g3.g_2
import iy.a0_2
import k0.p_2
import k0.y_2
import kotlinx.coroutines.CoroutineScope
import l1.b5_2
import l1.l8
import r1.m
import r1.n
import r1.r_2
import r1.z_2
import v10.j_2
import z1.k_2

fun RewardsStoreBottomSheet(state: PerksScreenState, composer: n, changed: Int) {
    val rc = composer as r_2
    rc.b0(-2102376891)
    val flags = if ((changed and 6) == 0) changed or (if (rc.g(state)) 4 else 2) else changed
    if (rc.P(flags and 1, (flags and 3) != 2)) {
        val value = state.rewardsState.value as PerksRewardsState
        // The scope is stored in the slot on first composition and read back afterwards, so every
        // recomposition gets the same scope.
        var scopeSlot = rc.M()
        if (scopeSlot == m.a) {
            scopeSlot = z_2.p(rc)
            rc.k0(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        val sheetState = b5_2.f(true, null, rc, 6, 2)
        val background = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.b_2.c, a0_2.P(R.drawable.home_screen_background, rc, 0), null, h_2.a, 0.0f, null, 54)
        val v0: v0_2 = p_2.d(d_2.a, false)
        val hashCode = java.lang.Long.hashCode(rc.T)
        val localMap = rc.m()
        val backgroundModifier = j_2.a0(background, rc)
        val g = g_2.b
        // Emit the layout node holding the background and the sheet
        rc.d0()
        if (rc.S) {
            rc.l(g)
        } else {
            rc.n0()
        }
        z_2.G(v0, g_2.f, rc)
        z_2.G(localMap, g_2.e, rc)
        z_2.w(rc, hashCode, g_2.g)
        z_2.D(rc, g_2.h)
        z_2.G(backgroundModifier, g_2.d, rc)
        val sheetTopPadding = getDimens(rc, 0).sheetTopPadding
        val padding = k0.d_2.B(g2.n.b, 0.0f, sheetTopPadding, 0.0f, 0.0f, 13)
        val g1 = rc.g(value)
        var onDismissRequest = rc.M()
        // This is rebuilt only when the rewards state differs, so the cached dismiss callback
        // never calls an older state's handler.
        if (g1 || onDismissRequest == m.a) {
            onDismissRequest = { dismissSheet(value) }
            rc.k0(onDismissRequest)
        }
        b5_2.a(onDismissRequest as aw.a_2, padding, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null, k_2.c(-543235615, { modalScope: y_2, contentComposer: n, contentChanged: Int -> modalSheetContent(value, scope, sheetState, modalScope, contentComposer, contentChanged) }, rc), rc, 0, 3078, 7160)
        rc.q(true)
    } else {
        rc.S()
    }
    // This registers a restart lambda that calls this function again with the same state and the
    // original changed bits with bit 1 set.
    val updateScope = rc.s()
    if (updateScope != null) {
        updateScope.d = { restartComposer: n, restartFlags: Int -> sheetRecomposer(state, changed, restartComposer, restartFlags) }
    }
}

private fun modalSheetContent(state: PerksRewardsState, scope: CoroutineScope, sheetState: l8, modalScope: y_2, composer: n, changed: Int) {
    val rc = composer as r_2
    if (rc.P(changed and 1, (changed and 17) != 16)) {
        PerksRewardsScreen(state, rc, 0)
        val value = state.showRewardsStoreBottomSheet.value
        val stateChanged = rc.g(state) or rc.i(scope) or rc.g(sheetState)
        var o = rc.M()
        // A new block is stored when any of the three inputs reports a change or the slot still
        // holds m.a. Otherwise the cached block is reused.
        if (stateChanged || o == m.a) {
            // Hide the sheet when it should no longer be shown, then dismiss it once hidden
            val block: suspend CoroutineScope.() -> Unit = {
                if (!(state.showRewardsStoreBottomSheet.value as Boolean)) {
                    val job = e0_2.D(scope, null, null, { sheetState.c() }, 3)
                    // Dismissal depends on sheetState.d() when the job ends, and is skipped if
                    // that returns true.
                    job.q { cause ->
                        if (!sheetState.d()) {
                            state.dismissRewardsStoreBottomSheet.invoke()
                        }
                    }
                }
            }
            o = block
            rc.k0(o)
        }
        z_2.i(value, o as suspend CoroutineScope.() -> Unit, rc)
    } else {
        rc.S()
    }
}

private fun dismissSheet(state: PerksRewardsState) {
    state.dismissRewardsStoreBottomSheet.invoke()
}

private fun sheetRecomposer(state: PerksScreenState, changed: Int, composer: n, flags: Int) {
    RewardsStoreBottomSheet(state, composer, z_2.K(changed or 1))
}
