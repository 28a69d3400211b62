package com.mobile.potbelly.features.orderagain

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * After the order-again error is dismissed, goes back to where the user came from.
 */
class OrderAgainDismissListener(private val fragment: Fragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.findNavController().navigateUp()
    }
}
