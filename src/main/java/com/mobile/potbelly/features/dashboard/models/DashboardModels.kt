/*
 * Row models for the older dashboard's list, each built on RowModel. Setters go through set, title
 * or titleRes and text give the row's labels, click returns a tap handler or null, and attributes
 * returns the data the row depends on. The order rows return no handler until both their order and
 * their listener are set. Listener calls pass the order or its id, not the row.
 */
package com.mobile.potbelly.features.dashboard.models

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.features.dashboard.DashboardState
import com.mobile.potbelly.features.orderdetails.OrderDetails

/**
 * The order in progress: its restaurant and status; tapping it opens its details, or, for a
 * curbside pickup, asks for the car's details.
 */
class CurrentOrderModel : RowModel<CurrentOrderModel>() {
    private var order: OrderDetails? = null
    private var listener: CurrentOrderListeners.Listener? = null

    fun order(order: OrderDetails) = set { this.order = order }
    fun listener(listener: CurrentOrderListeners.Listener) = set { this.listener = listener }

    /**
     * When vendorName is null the title falls back to "#" plus orderRef, for example "#1234".
     */
    override fun title(): CharSequence? = order?.order?.let { it.vendorName ?: "#" + it.orderRef }
    override fun text(): CharSequence? = order?.order?.status

    override fun click(): View.OnClickListener? {
        // Either early return gives null, so without an order or a listener the row has no click
        // handler.
        val order = order?.order ?: return null
        val listener = listener ?: return null
        return View.OnClickListener {
            // Only a deliveryMode of exactly "curbside" asks for car details, passing the order
            // id; any other mode opens the order's details.
            if (order.deliveryMode == "curbside") listener.onCurbsideDetailsRequested(order.id)
            else listener.onOrderDetailsRequested(order)
        }
    }

    /**
     * dispatchStatus is included even though title and text read only the order.
     */
    override fun attributes(): List<Any?> = listOf(order?.order, order?.dispatchStatus)
}

/** A past order: restaurant, total and products; tapping it offers to order it again. */
class RecentOrderModel : RowModel<RecentOrderModel>() {
    private var order: DashboardState.RecentOrder? = null
    private var listener: RecentOrderListeners.Listener? = null

    fun order(order: DashboardState.RecentOrder) = set { this.order = order }
    fun listener(listener: RecentOrderListeners.Listener) = set { this.listener = listener }

    /**
     * The vendor name and total are separated by two spaces, so a total of 12.5 shows as "
     * $12.50"; String.format uses the default locale, so the decimal separator follows it.
     */
    override fun title(): CharSequence? = order?.details?.order?.let { (it.vendorName ?: "#" + it.orderRef) + "  $" + String.format("%.2f", it.total) }
    /**
     * Products are joined by ", ", as in "Chips, Soup"; the text is null when allProducts is null.
     */
    override fun text(): CharSequence? = order?.details?.order?.allProducts?.joinToString(", ") { it.name }

    override fun click(): View.OnClickListener? {
        val order = order?.details?.order ?: return null
        val listener = listener ?: return null
        // A tap here only calls onOrderAgainRequested, and this row never calls showOrderReceipt.
        return View.OnClickListener { listener.onOrderAgainRequested(order) }
    }

    override fun attributes(): List<Any?> = listOf(order?.details?.order)
}

/** "View all" under the past orders. */
class RecentOrdersMoreModel : RowModel<RecentOrdersMoreModel>() {
    private var listener: RecentOrdersMoreListeners.Listener? = null

    fun listener(listener: RecentOrdersMoreListeners.Listener) = set { this.listener = listener }

    override fun title(): CharSequence? = null
    /**
     * title is null here, and titleRes supplies the label from resources instead.
     */
    override fun titleRes(): Int = R.string.view_all
    override fun click(): View.OnClickListener? = listener?.let { l -> View.OnClickListener { l.openRecentOrders() } }
    /**
     * The row carries no data, so attributes is empty.
     */
    override fun attributes(): List<Any?> = listOf()
}

/** Offers a member with no orders to start one. */
class StartOrderModel : RowModel<StartOrderModel>() {
    private var listener: StartOrderListeners.Listener? = null

    fun listener(listener: StartOrderListeners.Listener) = set { this.listener = listener }

    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.start_order
    /**
     * The start-order row uses onResumeOrderRequested, the same callback that resumes a bag in
     * progress.
     */
    override fun click(): View.OnClickListener? = listener?.let { l -> View.OnClickListener { l.onResumeOrderRequested() } }
    override fun attributes(): List<Any?> = listOf()
}

/** Offers a guest to sign in. */
class GuestSignInModel : RowModel<GuestSignInModel>() {
    private var listener: GuestListeners.Listener? = null

    fun listener(listener: GuestListeners.Listener) = set { this.listener = listener }

    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.sign_in
    /**
     * With no listener set, the sign-in row has no click handler.
     */
    override fun click(): View.OnClickListener? = listener?.let { l -> View.OnClickListener { l.openOnboarding() } }
    override fun attributes(): List<Any?> = listOf()
}
