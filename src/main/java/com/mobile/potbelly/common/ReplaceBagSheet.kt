package com.mobile.potbelly.common

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.potbelly.R
import com.mobile.potbelly.common.extensions.setVisible

/**
 * A bottom sheet with an optional title and message and two buttons, e.g. replace the bag in
 * progress or keep it. Either button closes the sheet after telling the listener.
 */
class ReplaceBagSheet : BottomSheetDialogFragment() {

    /**
     * The buttons' clicks; a screen may instead name them for replacing the bag (the top button)
     * and keeping it (the bottom one).
     */
    interface Listener {
        fun onTopButtonClicked() = onReplaceBag()

        fun onBottomButtonClicked() = onKeepCurrentBag()

        fun onReplaceBag() {}

        fun onKeepCurrentBag() {}
    }

    var title: String? = null
    var message: String? = null
    var topButtonText: String? = null
    var bottomButtonText: String? = null
    var topButtonIcon: Drawable? = null
    var bottomButtonIcon: Drawable? = null
    var clickListener: Listener? = null

    /** The click listener, under the name the dashboard uses. */
    var listener: Listener?
        get() = clickListener
        set(value) { clickListener = value }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_replace_bag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<View>(R.id.sheetTitle) as TextView).apply {
            text = title
            setVisible(!title.isNullOrBlank())
        }
        (view.findViewById<View>(R.id.sheetMessage) as TextView).apply {
            text = message
            setVisible(!message.isNullOrBlank())
        }
        (view.findViewById<View>(R.id.sheetTopButton) as Button).apply {
            text = topButtonText
            setCompoundDrawablesRelativeWithIntrinsicBounds(topButtonIcon, null, null, null)
            setOnClickListener {
                clickListener?.onTopButtonClicked()
                dismiss()
            }
        }
        (view.findViewById<View>(R.id.sheetBottomButton) as Button).apply {
            text = bottomButtonText
            setCompoundDrawablesRelativeWithIntrinsicBounds(bottomButtonIcon, null, null, null)
            setOnClickListener {
                clickListener?.onBottomButtonClicked()
                dismiss()
            }
        }
    }
}
