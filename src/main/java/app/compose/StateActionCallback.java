/*
 * Runs one of many no-argument actions on a single shared state holder, chosen by the kind fixed
 * at construction. Most kinds write Boolean.TRUE, Boolean.FALSE or null into state and return
 * nv.a0_2.a. Others read the value back, or, for kinds 5 to 12, hand the holder to static
 * functions in screen and text-field files. The holder must contain the type the chosen kind casts
 * to: a Boolean for toggles, an f3.x_2 for the checked reads, a function for kind 23.
 */
package app.compose;

import com.mobile.potbelly.compose.cart.CartDrawerScreenKt;
import com.mobile.potbelly.compose.profile.myaccount.MyAccountScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;
import com.mobile.potbelly.compose.ui.text.PotbellySecureOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.PotbellySecureWithCheckmarkOutlinedTextFieldKt;

import kotlin.KotlinNothingValueException;

public final class StateActionCallback implements dw.a_2 {
    public final int kind;
    /**
     * Read through getValue and written through setValue. The type of value it is expected to
     * contain varies by kind.
     */
    public final s1.z0_2 state;

    public StateActionCallback(s1.z0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Flips the value, so false becomes true and true becomes false; a null value
                // throws NullPointerException when unboxed. Kind 21 performs the same flip in a
                // single expression.
                if (!(Boolean) this.state.getValue()) {
                    this.state.setValue(Boolean.TRUE);
                } else {
                    this.state.setValue(Boolean.FALSE);
                }
                return nv.a0_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return nv.a0_2.a;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return nv.a0_2.a;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return nv.a0_2.a;
            case 4: {
                f3.x_2 value = (f3.x_2) this.state.getValue();
                // Kinds 4, 28 and the default never return null. A null value is passed with the
                // message to k0.b_2.d, and then KotlinNothingValueException is thrown.
                if (value == null) {
                    k0.b_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 5:
                // Kinds 5 to 12 pass the holder itself to their target and return its result
                // unchanged.
                return CartDrawerScreenKt.onCartDrawerStateAction(this.state);
            case 6:
                return MyAccountScreenKt.onMyAccountStateAction(this.state);
            case 7:
                return ReceiptScreenKt.onReceiptStateAction(this.state);
            case 8:
                return ReceiptScreenKt.onReceiptSecondaryStateAction(this.state);
            case 9:
                return PotbellySecureOutlinedTextFieldKt.onSecureFieldStateAction(this.state);
            case 10:
                return PotbellySecureOutlinedTextFieldKt.onSecureFieldSecondaryStateAction(this.state);
            case 11:
                return PotbellySecureWithCheckmarkOutlinedTextFieldKt.onCheckmarkFieldStateAction(this.state);
            case 12:
                return PotbellySecureWithCheckmarkOutlinedTextFieldKt.onCheckmarkFieldSecondaryStateAction(this.state);
            case 13:
                this.state.setValue(Boolean.TRUE);
                return nv.a0_2.a;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return nv.a0_2.a;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return nv.a0_2.a;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return nv.a0_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return nv.a0_2.a;
            case 18:
                // Clears the holder to null. While it stays null, a later kind 0, 21 or 27 call on
                // the same holder would throw NullPointerException.
                this.state.setValue(null);
                return nv.a0_2.a;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return nv.a0_2.a;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return nv.a0_2.a;
            case 21:
                this.state.setValue(!(Boolean) this.state.getValue());
                return nv.a0_2.a;
            case 22:
                // Unlike kinds 4 and 28, this read has no null check, so it can return null.
                return (f3.x_2) this.state.getValue();
            case 23:
                // Here the holder contains a function. It is invoked and its result cast to
                // p0.g0_2; a mismatched result throws ClassCastException.
                return (p0.g0_2) ((dw.a_2) this.state.getValue()).invoke();
            case 24:
                this.state.setValue(Boolean.TRUE);
                return nv.a0_2.a;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return nv.a0_2.a;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return nv.a0_2.a;
            case 27:
                // Unboxing and reboxing returns an equal Boolean, but a null value throws
                // NullPointerException here instead of being returned.
                boolean boolValue = ((Boolean) this.state.getValue()).booleanValue();
                return Boolean.valueOf(boolValue);
            case 28: {
                f3.x_2 value = (f3.x_2) this.state.getValue();
                if (value == null) {
                    k0.b_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            // Covers kind 29 and any unlisted value with the same checked read as kinds 4 and 28.
            default: {
                f3.x_2 value = (f3.x_2) this.state.getValue();
                if (value == null) {
                    k0.b_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
        }
    }
}
