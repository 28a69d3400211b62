/*
 * Builds the More screen's list with Epoxy, where passing true asks it to build and diff models
 * off the main thread. Setting signedIn or moreMenuLinks stores the value and schedules a rebuild.
 * Each build adds recent-orders and payment rows only when signed in, then the store-finder row,
 * then one row per server-supplied link, then the footer. Fixed-row titles are taken by position
 * from menuItemNames, so that list needs at least three entries. Row clicks go to
 * MoreMenuListener, while footer events go to the separate footer listener.
 */
package com.mobile.potbelly.features.more

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.domain.model.menu.more.MoreMenuLinks
import com.mobile.potbelly.ui.more.components.MenuItemModel
import com.mobile.potbelly.ui.more.components.MoreFooterComponents
import com.mobile.potbelly.ui.more.components.MoreFooterModel

class MoreController (
        private val menuItemNames: List<String>,
        val moreMenuListener: MoreMenuListener,
        private val moreMenuFooterListener: MoreFooterComponents.MoreFooterListener
) : AsyncEpoxyController(true) {

    interface MoreMenuListener {
        fun onRecentOrdersClick()
        fun onPaymentMethodsClick()
        fun onExternalLinkClick(url: String?)
        fun onFindPotbellyClick()
    }

    var signedIn = false
        set(value) {
            // The field is stored before the rebuild is requested because buildModels reads it.
            field = value
            requestModelBuild()
        }

    var moreMenuLinks: MoreMenuLinks? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        if (signedIn) {

            add(MenuItemModel().apply {
                id("recentOrders")
                // Index 0 is used for recent orders, 1 for payment methods and 2 for the store
                // finder, so the list's order must match.
                itemTitle(menuItemNames[0])
                clickListener { _ -> moreMenuListener.onRecentOrdersClick() }
            })

            add(MenuItemModel().apply {
                id("paymentMethods")
                itemTitle(menuItemNames[1])
                clickListener { _ -> moreMenuListener.onPaymentMethodsClick() }
            })

        }

        add(MenuItemModel().apply {
            id("findAPotbelly")
            itemTitle(menuItemNames[2])
            clickListener { _ -> moreMenuListener.onFindPotbellyClick() }
        })

        moreMenuLinks?.let {
            it.menuItems?.forEach { menuLinksItem ->
                add(MenuItemModel().apply {
                    // The id is built from the label, so two links with the same label would
                    // produce the same Epoxy id.
                    id("externalLink:${menuLinksItem.label}")
                    itemTitle(menuLinksItem.label)
                    clickListener { _ -> moreMenuListener.onExternalLinkClick(menuLinksItem.destination) }
                })
            }
        }

        add(MoreFooterModel().apply {
            id("moreFooter")
            // Qualified so that the controller's flag is read rather than a member of the model
            // being configured.
            signedIn(this@MoreController.signedIn)
            footer(moreMenuLinks?.footerItems)
            listener(moreMenuFooterListener)
        })
    }

}
