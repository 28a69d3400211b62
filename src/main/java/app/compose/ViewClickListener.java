/*
 * Serves as one View.OnClickListener for nine different click targets, where switchId picks how
 * the stored target is cast and what the click does. Several branches hand the target and clicked
 * view to a static handler on the target's class, and the text-field branches clear text or toggle
 * password masking before asking the icon to refresh.
 */
package app.compose;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.selnonex.olopay.googlepay.GooglePayButton;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.view.CardBrandView;

import textfield.ClearTextIcon;
import textfield.EndIconHandler;
import textfield.PasswordToggleIcon;

public final class ViewClickListener implements View.OnClickListener {
    public final int switchId;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.switchId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchId) {
            case 0:
                ButtonClickHolder holder = (ButtonClickHolder) this.target;
                int i_2 = PrimaryButton.o;
                // Runs the holder's own onClick callback; the clicked view is not passed on.
                holder.onClick.invoke();
                return;
            case 1:
                // Cases 1, 2, 4 and 5 pass both the target and the clicked view to a static method
                // of the target's class.
                DefaultInAppMessageViewWrapper.s((DefaultInAppMessageViewWrapper) this.target, view);
                return;
            case 2:
                InAppMessageModalView.k((InAppMessageModalView) this.target, view);
                return;
            case 3:
                ((com.google.android.material.datepicker.p_2) this.target).k();
                throw null;
            case 4:
                GooglePayButton.i((GooglePayButton) this.target, view);
                return;
            case 5:
                DefaultInAppMessageModalViewFactory.b((DefaultInAppMessageModalViewFactory) this.target, view);
                return;
            case 6:
                ClearTextIcon clearTextIcon = (ClearTextIcon) this.target;
                EditText editText = clearTextIcon.editText;
                // With no attached EditText the click does nothing, including no state refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // refreshState runs after the clear, so it sees the emptied text.
                    clearTextIcon.refreshState();
                    return;
                }
                return;
            case 7:
                ((EndIconHandler) this.target).onIconClick();
                return;
            case 8:
                PasswordToggleIcon passwordToggleIcon = (PasswordToggleIcon) this.target;
                TextView textView = passwordToggleIcon.editText;
                if (textView != null) {
                    // Saves the cursor end before switching the transformation method, since it is
                    // restored afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleIcon.editText;
                    // If the field is not masked, masking is applied; if it is, masking is
                    // removed.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleIcon.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleIcon.editText.setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no cursor, and that case is not
                    // restored.
                    if (selectionEnd >= 0) {
                        passwordToggleIcon.editText.setSelection(selectionEnd);
                    }
                    passwordToggleIcon.refreshState();
                    return;
                }
                return;
            default:
                // Toggles the CardBrandView's ListPopupWindow: a showing popup is dismissed and a
                // hidden one is shown.
                ListPopupWindow listPopupWindow = ((CardBrandView) this.target).c;
                if (listPopupWindow.isShowing()) {
                    listPopupWindow.dismiss();
                    return;
                } else {
                    listPopupWindow.show();
                    return;
                }
        }
    }
}
