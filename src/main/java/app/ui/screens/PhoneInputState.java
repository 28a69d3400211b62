/*
 * Exposes a phone input, its validity, a country picker, loading and error flows, and a loading
 * setter.
 */
package app.ui.screens;

public interface PhoneInputState {
    CartCallbacks getPhoneInput();

    boolean isValid();

    ip.c_2 getCountryPicker();

    jz.q1_2 getLoadingFlow();

    jz.q1_2 getErrorFlow();

    void setLoading(boolean loading);
}
