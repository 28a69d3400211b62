package address.ui;

import android.os.Parcelable;

/**
 * A screen host that is Parcelable, so it can travel in a Bundle or Intent.
 */
public interface ComposeScreenHost extends Parcelable {
    long getBackgroundColor(s1.n composer);

    void renderScreen(a2.i_2 content, s1.r_2 composer);

    void renderSheet(boolean z, dw.a_2 onDismiss, s1.n composer, int changed);

    void close();
}
