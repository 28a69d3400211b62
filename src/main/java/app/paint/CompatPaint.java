/*
 * A Paint whose mode 0 passes the requested alpha through f_2.c and drops text locale changes,
 * while any other mode defers both to Paint.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import la.f_2;

public final class CompatPaint extends Paint {
     public final int mode;

    /**
     * This is the only constructor that can set a mode other than 0.
     */
    public CompatPaint(int flags, int mode) {
        super(flags);
        this.mode = mode;
    }

    public CompatPaint(PorterDuff.Mode mode) {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.mode = 0;
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(boolean r) {
        super();
        this.mode = 0;
    }

    public CompatPaint() {
        super();
        this.mode = 0;
    }

    @Override
    public void setAlpha(int a) {
        switch (mode) {
            case 0:
            if (Build.VERSION.SDK_INT < 30) {
                int color = this.getColor();
                int requested = a;
                a = f_2.c(requested);
                // Writes the f_2.c result into the top byte and keeps the old RGB: with color
                // 0xFF112233 and a result of 0x80, the new color is 0x80112233.
                this.setColor(a << 24 | color & 16777215);
            } else {
                super.setAlpha(f_2.c(a));
            }
            break;
        default:
            super.setAlpha(a);
        }}

    private void applyTextLocales(LocaleList value) {

    }

    @Override
    public void setTextLocales(LocaleList value) {
         switch (mode) {
            case 0:
             // Locale changes are ignored in this mode.
             break;
            default:
             super.setTextLocales(value);
             }
    }
}
