package com.mobile.potbelly.common.epoxy

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import com.mobile.potbelly.R
import com.mobile.potbelly.common.extensions.setVisible

/**
 * Base of the older screens' list rows: a title, a line of text, an optional image and a click.
 * Subclasses hold the attributes their controllers set (each setter returns the model, as Epoxy's
 * generated models do) and say what the row shows. Rows are equal when their id and attributes
 * are.
 */
abstract class RowModel<M : RowModel<M>> : EpoxyModel<View>() {

    protected abstract fun title(): CharSequence?

    protected open fun text(): CharSequence? = null

    /** A string resource shown when title() is null. */
    protected open fun titleRes(): Int = 0

    /** The title as shown; by default title(), else titleRes(). */
    protected open fun title(context: Context): CharSequence? =
        title() ?: titleRes().takeIf { it != 0 }?.let { context.getString(it) }

    protected open fun imageUrl(): String? = null

    protected open fun click(): View.OnClickListener? = null

    protected open fun selected(): Boolean = false

    /** Everything the row shows or does, for Epoxy's diffing. */
    protected abstract fun attributes(): List<Any?>

    @Suppress("UNCHECKED_CAST")
    protected fun set(block: () -> Unit): M {
        onMutation()
        block()
        return this as M
    }

    @Suppress("UNCHECKED_CAST")
    override fun id(id: CharSequence?): M = super.id(id) as M

    @Suppress("UNCHECKED_CAST")
    override fun id(id: Long): M = super.id(id) as M

    override fun getDefaultLayout(): Int = R.layout.item_legacy_row

    override fun bind(view: View) {
        (view.findViewById<View>(R.id.rowTitle) as TextView).text = title(view.context)
        val text = view.findViewById<View>(R.id.rowText) as TextView
        text.text = text()
        text.setVisible(!text().isNullOrBlank())
        val image = view.findViewById<View>(R.id.rowImage) as ImageView
        val url = imageUrl()
        image.setVisible(url != null)
        if (url != null) Glide.with(image).load(url).into(image)
        view.isSelected = selected()
        view.setOnClickListener(click())
        view.isClickable = click() != null
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is RowModel<*> && other.javaClass == javaClass && super.equals(other) &&
            attributes() == other.attributes()

    override fun hashCode(): Int = 31 * super.hashCode() + attributes().hashCode()
}
