package com.mobile.potbelly.compose.order.details

import jz.p_2
import kw.h0_2
import s1.z_2

/**
 * Suspends while the flow runs; every value reaching the collector is discarded.
 */
suspend fun orderDetailsSelectionCollect(
    selectedOrderOption: () -> HandoffOptions
) = h0_2.F(p_2.m(z_2.H(selectedOrderOption)), 50L)
    .collect(OrderDetailsSelectionEmitter)
