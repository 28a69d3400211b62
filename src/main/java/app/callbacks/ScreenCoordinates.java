/*
 * Declares a pair of long-to-long offset conversions, local to screen and screen to local.
 */
package app.callbacks;

public interface ScreenCoordinates {
    long localToScreen_MK_Hz9U(long offset);

    long screenToLocal_MK_Hz9U(long offset);
}
