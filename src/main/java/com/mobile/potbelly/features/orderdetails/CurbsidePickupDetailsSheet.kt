package com.mobile.potbelly.features.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.potbelly.R

/**
 * For a curbside pickup: the customer says they are there, with a note for the staff (e.g. the
 * car).
 */
class CurbsidePickupDetailsSheet : BottomSheetDialogFragment() {

    /** The arrival with its note; a screen may instead take it as the car's details (never null). */
    interface Listener {
        fun onPickupSelected(notes: String?) = onConfirmed(notes.orEmpty())

        fun onConfirmed(carDetails: String) {}
    }

    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_curbside_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val notes = view.findViewById<View>(R.id.curbsideNotes) as EditText
        (view.findViewById<View>(R.id.curbsideHereBtn) as Button).setOnClickListener {
            listener?.onPickupSelected(notes.text?.toString()?.ifBlank { null })
            dismiss()
        }
    }
}
