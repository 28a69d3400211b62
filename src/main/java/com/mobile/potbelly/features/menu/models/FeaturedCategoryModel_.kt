/*
 * A row for a category on the categories list. It is built from a title or a name, an image URL
 * and a click listener, all set through the builder-style setters.
 */
package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * A menu category (or the featured items) on the categories list.
 */
class FeaturedCategoryModel_ : RowModel<FeaturedCategoryModel_>() {
    private var _clickListener: View.OnClickListener? = null
    private var _title: String? = null
    private var _icon: Int? = null
    private var _name: String? = null
    private var _imageUrl: String? = null

    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }
    fun title(title: String) = set { _title = title }
    fun icon(icon: Int) = set { _icon = icon }
    fun name(name: String) = set { _name = name }
    fun imageUrl(imageUrl: String?) = set { _imageUrl = imageUrl }

    /**
     * The title wins over the name, so the name shows only when no title was set. With neither
     * set, the title is null.
     */
    override fun title(): CharSequence? = _title ?: _name
    override fun imageUrl(): String? = _imageUrl
    override fun click(): View.OnClickListener? = _clickListener
    override fun attributes(): List<Any?> = listOf(_title, _icon, _name, _imageUrl)
}
