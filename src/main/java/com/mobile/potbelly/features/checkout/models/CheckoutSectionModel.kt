/*
 * Rebuilds a LinearLayout on each bind from the Line list that its subclass returns for the view's
 * context. Subclasses store their inputs through set, which calls onMutation before the change and
 * returns the subclass type for chaining. Each subclass lists in attributes the values that
 * equality and the hash compare.
 */
package com.mobile.potbelly.features.checkout.models

import android.content.Context
import android.graphics.Typeface
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R

/**
 * A section of the older checkout: lines of text, each either plain or a button that runs its
 * action. Subclasses hold the attributes their controller sets and say which lines they show.
 */
abstract class CheckoutSectionModel<M : CheckoutSectionModel<M>> : EpoxyModel<LinearLayout>() {

    /**
     * A line with an action becomes a Button and ignores bold; a line without one becomes a
     * TextView.
     */
    class Line(val text: CharSequence, val bold: Boolean = false, val action: (() -> Unit)? = null)

    protected abstract fun lines(context: Context): List<Line>

    /** Everything the section shows, for Epoxy's diffing. */
    protected abstract fun attributes(): List<Any?>

    @Suppress("UNCHECKED_CAST")
    protected fun set(block: () -> Unit): M {
        onMutation()
        block()
        return this as M
    }

    @Suppress("UNCHECKED_CAST")
    override fun id(id: CharSequence?): M = super.id(id) as M

    override fun getDefaultLayout(): Int = R.layout.item_legacy_options

    override fun bind(view: LinearLayout) {
        // A reused layout still holds the previous row's views, so they are removed before the new
        // lines are added.
        view.removeAllViews()
        lines(view.context).forEach { line ->
            val action = line.action
            view.addView(
                if (action != null) {
                    Button(view.context).apply {
                        text = line.text
                        setOnClickListener { action() }
                    }
                } else {
                    TextView(view.context).apply {
                        text = line.text
                        if (line.bold) setTypeface(typeface, Typeface.BOLD)
                    }
                }
            )
        }
    }

    override fun unbind(view: LinearLayout) {
        view.removeAllViews()
    }

    /**
     * Two sections are equal only when they are the same concrete class and their attributes lists
     * are equal, so a field left out of attributes, such as a listener, never makes them differ.
     */
    override fun equals(other: Any?): Boolean =
        other is CheckoutSectionModel<*> && other.javaClass == javaClass && super.equals(other) &&
            attributes() == other.attributes()

    override fun hashCode(): Int = 31 * super.hashCode() + attributes().hashCode()
}
