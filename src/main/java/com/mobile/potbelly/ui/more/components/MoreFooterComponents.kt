/*
 * Holds the Epoxy models for the older More list. MenuItemModel hands its title and click listener
 * to RowModel through its overrides. MoreFooterModel rebuilds one TextView per footer item into
 * its LinearLayout on each bind, clears it on unbind, and sends taps to MoreFooterListener with
 * the item's destination. Its equality covers signedIn and the label and destination pairs, not
 * the listener.
 */
package com.mobile.potbelly.ui.more.components

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.config.MoreTabItemInfo

/** The older More screen's rows: a menu entry, and the footer with its links. */
object MoreFooterComponents {

    /** Opens a footer link's address. */
    interface MoreFooterListener {
        /**
         * The url is nullable because each item's destination is passed as it stands.
         */
        fun onExternalLinkClick(url: String?)
    }
}

/** One entry of the More menu: its title, tapped to open what it stands for. */
class MenuItemModel : RowModel<MenuItemModel>() {

    private var itemTitle: CharSequence? = null
    private var clickListener: View.OnClickListener? = null

    fun itemTitle(itemTitle: CharSequence?) = set { this.itemTitle = itemTitle }

    fun clickListener(clickListener: View.OnClickListener?) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = itemTitle

    override fun click(): View.OnClickListener? = clickListener

    /**
     * The listener is listed only as present or absent, not by identity.
     */
    override fun attributes(): List<Any?> = listOf(itemTitle, clickListener != null)
}

/** The footer of the More menu: one line a link, each opening its address. */
class MoreFooterModel : EpoxyModel<LinearLayout>() {

    /**
     * This field takes part in equals and hashCode, but bind never reads it.
     */
    private var signedIn = false
    private var footer: List<MoreTabItemInfo>? = null
    private var listener: MoreFooterComponents.MoreFooterListener? = null

    /**
     * onMutation() runs before each change, which lets Epoxy reject changes to a model it already
     * holds.
     */
    fun signedIn(signedIn: Boolean) = apply { onMutation(); this.signedIn = signedIn }

    fun footer(footer: List<MoreTabItemInfo>?) = apply { onMutation(); this.footer = footer }

    fun listener(listener: MoreFooterComponents.MoreFooterListener?) = apply { onMutation(); this.listener = listener }

    /**
     * The override returns MoreFooterModel so that chained setters keep the subtype.
     */
    override fun id(id: CharSequence?): MoreFooterModel = apply { super.id(id) }

    override fun getDefaultLayout(): Int = R.layout.item_legacy_more_footer

    override fun bind(view: LinearLayout) {
        // Clearing first stops a recycled view from keeping rows from an earlier bind; a null
        // footer leaves the view empty.
        view.removeAllViews()
        footer?.forEach { item ->
            view.addView(TextView(view.context).apply {
                text = item.label
                // setPadding takes raw pixels, so this spacing does not scale with screen density.
                setPadding(0, 8, 0, 8)
                // The listener is read at tap time, so one set after bind is still the one called.
                setOnClickListener { listener?.onExternalLinkClick(item.destination) }
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun unbind(view: LinearLayout) {
        view.removeAllViews()
    }

    /**
     * Items are compared as (label, destination) pairs, so two footers holding the same pairs in
     * the same order are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is MoreFooterModel && super.equals(other) && signedIn == other.signedIn &&
            footer?.map { it.label to it.destination } == other.footer?.map { it.label to it.destination }

    /**
     * A null footer maps to null, whose hashCode() is 0.
     */
    override fun hashCode(): Int = 31 * (31 * super.hashCode() + signedIn.hashCode()) +
        footer?.map { it.label to it.destination }.hashCode()
}
