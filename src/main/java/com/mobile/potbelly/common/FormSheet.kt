package com.mobile.potbelly.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.potbelly.R
import com.mobile.potbelly.common.extensions.setTextOrHide
import com.mobile.potbelly.common.extensions.setVisible

/**
 * The older screens' simple bottom sheets (sheet_legacy_form): a title, an optional message,
 * entry fields, an optional list and one button. buildSheet fills them in.
 */
abstract class FormSheet : BottomSheetDialogFragment() {

    private lateinit var sheetView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_legacy_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetView = view
        buildSheet()
    }

    abstract fun buildSheet()

    fun setTitle(title: CharSequence?) {
        (sheetView.findViewById<View>(R.id.sheetTitle) as TextView).text = title
    }

    fun setMessage(message: CharSequence?) {
        (sheetView.findViewById<View>(R.id.sheetMessage) as TextView).setTextOrHide(message)
    }

    /** Adds an entry field with the hint and the text it starts with. */
    fun addField(hint: CharSequence, text: CharSequence? = null, inputType: Int? = null): EditText {
        val field = EditText(requireContext())
        field.hint = hint
        field.setText(text)
        inputType?.let { field.inputType = it }
        (sheetView.findViewById<View>(R.id.sheetFields) as LinearLayout).addView(field)
        return field
    }

    fun addCheckBox(text: CharSequence): CheckBox {
        val box = CheckBox(requireContext())
        box.text = text
        (sheetView.findViewById<View>(R.id.sheetFields) as LinearLayout).addView(box)
        return box
    }

    /** Adds a choice; a click runs onClick and closes the sheet. */
    fun addOption(text: CharSequence, onClick: () -> Unit) {
        val option = Button(requireContext())
        option.text = text
        option.setOnClickListener {
            onClick()
            dismiss()
        }
        (sheetView.findViewById<View>(R.id.sheetFields) as LinearLayout).addView(option)
    }

    fun setList(controller: EpoxyController) {
        (sheetView.findViewById<View>(R.id.sheetRecycler) as EpoxyRecyclerView).apply {
            setVisible(true)
            setController(controller)
            controller.requestModelBuild()
        }
    }

    /** Shows the button; a click runs onClick and closes the sheet when it returns true. */
    fun setButton(text: CharSequence, onClick: () -> Boolean) {
        (sheetView.findViewById<View>(R.id.sheetSaveButton) as Button).apply {
            setVisible(true)
            this.text = text
            setOnClickListener { if (onClick()) dismiss() }
        }
    }
}
