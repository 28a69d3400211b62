/*
 * Applies values from a flow to a ContentState. Most kinds replace one field of the ContentValue
 * held in uiState, one kind sets selectedValue, and the last kind calls onValueChanged. A field
 * update copies the current ContentValue with one field changed and offers it back through h,
 * repeating until h accepts it, so the other fields keep whatever values they held at that moment.
 */
package app.compose

/**
 * Collector that writes each emission into [owner]'s state; [kind] selects which field is updated.
 */
class FlowStateCollector(
    val owner: ContentState,
    val kind: Int,
) : jz.j_2<Any?> {

    /**
     * Each emission must match the type its kind casts to. A null item throws for every kind
     * except 5 and 6, and a uiState value that is not a ContentValue also throws.
     */
    override suspend fun emit(item: Any?) {
        when (kind) {
            0 -> {
                val list = item as List<hs.m0_2>
                val stateFlow = owner.uiState
                // Retry until the update is applied atomically
                while (true) {
                    // The value is read again on every pass, so a retry builds its copy from the
                    // latest state rather than from a stale one.
                    val current = stateFlow.value
                    if (stateFlow.h(current, (current as ContentValue).copy(apps = list))) break
                }
            }
            1 -> {
                val v = item as Boolean
                val stateFlow = owner.uiState
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.h(current, (current as ContentValue).copy(showCredit = v))) break
                }
            }
            2 -> {
                val v = item as Boolean
                val stateFlow = owner.uiState
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.h(current, (current as ContentValue).copy(showCreditSuffix = v))) break
                }
            }
            3 -> {
                val v = item as Boolean
                val stateFlow = owner.uiState
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.h(current, (current as ContentValue).copy(loadingVisible = v))) break
                }
            }
            4 -> {
                val v = item as Boolean
                val stateFlow = owner.uiState
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.h(current, (current as ContentValue).copy(toggleEnabled = v))) break
                }
            }
            5 -> {
                val h = item as ps.v_2?
                val target = owner.selectedValue
                // The comparison uses equals, so an emission equal to the current value calls
                // nothing.
                if (h != target.value) target.i(h)
            }
            6 -> {
                val app = item as hs.m0_2?
                val stateFlow = owner.uiState
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.h(current, (current as ContentValue).copy(expandedApp = app))) break
                }
            }
            else -> {
                val v = item as Boolean
                // A false emission does nothing. A true emission passes the current selectedValue
                // and false to the handler, and the cast throws unless the handler is a
                // BooleanToggleHandler.
                if (v) {
                    val target = owner
                    (target.onValueChanged as BooleanToggleHandler).invoke(target.selectedValue.value, false)
                }
            }
        }
    }
}
