package com.mobile.potbelly.features.orderagain

import android.content.DialogInterface

/** The order-again dialogs' buttons. */
object OrderAgainDialogs {

    /** Closes the dialog. */
    val okListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}
