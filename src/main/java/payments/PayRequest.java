/*
 * Launch arguments that additionally expose a SettingsRef via settings().
 */
package payments;

import settings.SettingsRef;

public interface PayRequest extends LaunchArgs {
    SettingsRef settings();
}
