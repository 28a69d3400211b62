/*
 * Reads the platform's short animation duration from the context's resources once, at
 * construction, and widens the int to long.
 */
package app.compose;

import android.content.Context;

public final class AnimationConfig {

    public final Context context;
    public final long shortAnimTime;

    public AnimationConfig(Context context) {
        this.context = context;
        shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }
}
