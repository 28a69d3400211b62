/*
 * Passes every dialog click, with the dialog and button value unchanged, to a static method in
 * another class.
 */
package com.stripe.android.financialconnections.lite;

import android.content.DialogInterface;

public final class ExitDialogClickListener  implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        FinancialConnectionsSheetLiteActivity$setupBackButtonHandling$1.a(dialogInterface, i);
    }
}
