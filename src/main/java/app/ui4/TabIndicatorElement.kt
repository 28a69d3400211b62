/*
 * Describes a tab-indicator modifier. create builds a TabIndicatorModifier from the element's
 * fields, and update copies the same fields onto an existing node, with followContentSize fixed to
 * true. equals and hashCode compare only the three constructor values, so two elements holding
 * equal values count as the same.
 */
package app.ui4

class TabIndicatorElement(
    tabPositionsState: s1.i1<*>,
    val selectedTabIndex: Int,
    val animationSpec: a0.q1_2<*>,
) : h3.x0_2<TabIndicatorModifier>() {
    val tabPositionsState: s1.w2_2<*> = tabPositionsState

    override fun create() =
        TabIndicatorModifier().also {
            it.tabPositionsState = tabPositionsState
            it.selectedTabIndex = selectedTabIndex
            it.followContentSize = true
            it.animationSpec = animationSpec
        }

    override fun update(node: TabIndicatorModifier) {
        node.tabPositionsState = tabPositionsState
        node.selectedTabIndex = selectedTabIndex
        node.followContentSize = true
        node.animationSpec = animationSpec
    }

    override fun i3.f2_2.inspectableProperties() {
        // Show nothing
    }

    override fun equals(other: Any?): Boolean = other === this ||
            other is TabIndicatorElement &&
            tabPositionsState == other.tabPositionsState &&
            selectedTabIndex == other.selectedTabIndex &&
            animationSpec == other.animationSpec

    override fun hashCode(): Int {
        var result = tabPositionsState.hashCode()
        result = 31 * result + selectedTabIndex
        // followContentSize is always true, so hashing this constant keeps the result consistent
        // with equals, which leaves it out.
        result = 31 * result + true.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String = "TabIndicatorModifier(" +
            "tabPositionsState=$tabPositionsState, " +
            "selectedTabIndex=$selectedTabIndex, " +
            "followContentSize=true, " +
            "animationSpec=$animationSpec)"

}
