/*
 * A list row for one points history entry, showing its description and its points rounded to a
 * whole number.
 */
package com.mobile.potbelly.features.perks.history.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.user.UserTransaction

/**
 * One entry of the points history: what happened and the points.
 */
class TransactionItemModel_ : RowModel<TransactionItemModel_>() {
    private var _position: Int? = null
    private var _transaction: UserTransaction? = null

    fun position(position: Int) = set { _position = position }
    fun transaction(transaction: UserTransaction) = set { _transaction = transaction }

    override fun title(): CharSequence? = _transaction?.description
    /**
     * Rounds the points to a whole number, so 12.6 shows "13".
     */
    override fun text(): CharSequence? = _transaction?.let { String.format("%.0f", it.points) }
    /**
     * Position is one of the attributes, so the same transaction at another position counts as a
     * different row.
     */
    override fun attributes(): List<Any?> = listOf(_position, _transaction)
}
