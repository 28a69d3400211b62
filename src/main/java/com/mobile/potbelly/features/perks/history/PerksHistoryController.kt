/*
 * Builds an Epoxy list for the perks history screen: a fixed title row, then one row per
 * transaction. Assigning historyItems requests a rebuild, so callers only need to set the
 * property.
 */
package com.mobile.potbelly.features.perks.history

import com.mobile.potbelly.features.perks.history.models.HistoryTitleModel_
import com.mobile.potbelly.features.perks.history.models.TransactionItemModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.user.UserTransaction

class PerksHistoryController : AsyncEpoxyController(true) {

    var historyItems: List<UserTransaction>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        add(HistoryTitleModel_().id("HistoryTitle"))

        // Null items leave only the title row. Row ids and positions come from the index, so rows
        // are matched by place rather than by transaction.
        historyItems?.forEachIndexed { index, item ->
            TransactionItemModel_()
                .id("transaction:$index")
                .position(index)
                .transaction(item)
                .addTo(this)
        }
    }
}
