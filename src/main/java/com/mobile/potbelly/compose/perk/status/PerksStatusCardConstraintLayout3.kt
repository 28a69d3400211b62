/*
 * Serves as the content callback of the perks status card's constraint layout and holds the tier
 * level name, coins, earn description, composition source and change flags. Each call first
 * assigns Unit to contentTracker, then ends with an exception.
 */
package com.mobile.potbelly.compose.perk.status

import callback.Callback3
import constraint.ConstraintScope
import constraint.InvalidationStrategy
import node.StateHolder
import runtime.Composer
import runtime.MutableState2

class PerksStatusCardConstraintLayout3(
    private val contentTracker: MutableState2,
    invalidationStrategy: InvalidationStrategy?,
    private val compositionSource: StateHolder,
    private val changedFlags: Int,
    private val tierLevelName: String,
    private val coins: String,
    private val earnDescription: String
) : Callback3<ConstraintScope?, Composer?, Int, Unit> {
    /**
     * This starts as null whatever is passed to the constructor parameter of the same name.
     */
    private var invalidationStrategy: InvalidationStrategy? = null

    override operator fun invoke(scope: ConstraintScope?, composer: Composer?, changed: Int) {
        contentTracker.value = Unit
        // The content has no body here; it always fails after marking the content as read.
        throw NullPointerException()
    }
}
