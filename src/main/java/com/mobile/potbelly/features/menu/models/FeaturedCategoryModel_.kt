package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * A menu category (or the featured items) on the categories list.
 */
class FeaturedCategoryModel_ : RowModel<FeaturedCategoryModel_>() {
    private var clickListener: View.OnClickListener? = null
    private var title: String? = null
    private var icon: Int? = null
    private var name: String? = null
    private var imageUrl: String? = null

    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }
    fun title(title: String) = set { this.title = title }
    fun icon(icon: Int) = set { this.icon = icon }
    fun name(name: String) = set { this.name = name }
    fun imageUrl(imageUrl: String?) = set { this.imageUrl = imageUrl }

    override fun title(): CharSequence? = title ?: name
    override fun imageUrl(): String? = imageUrl
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(title, icon, name, imageUrl)
}
