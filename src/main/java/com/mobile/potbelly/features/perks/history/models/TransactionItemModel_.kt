package com.mobile.potbelly.features.perks.history.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.user.UserTransaction

/**
 * One entry of the points history: what happened and the points.
 */
class TransactionItemModel_ : RowModel<TransactionItemModel_>() {
    private var position: Int? = null
    private var transaction: UserTransaction? = null

    fun position(position: Int) = set { this.position = position }
    fun transaction(transaction: UserTransaction) = set { this.transaction = transaction }

    override fun title(): CharSequence? = transaction?.description
    override fun text(): CharSequence? = transaction?.let { String.format("%.0f", it.points) }
    override fun attributes(): List<Any?> = listOf(position, transaction)
}
