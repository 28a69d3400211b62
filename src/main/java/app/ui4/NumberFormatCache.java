/*
 * Formats an int with a NumberFormat cached in a WeakHashMap, keyed by minimum digit count and
 * locale tag.
 */
package app.ui4;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class NumberFormatCache {
    public static final WeakHashMap formatCache = new WeakHashMap();

    /** Formats without grouping; bit 1 of mode selects one minimum digit instead of two, bit 8 forces the default locale. */
    public static String formatInteger(int value, Locale locale, int mode) {
        int minIntegerDigits;
        if ((mode & 1) != 0) {
            minIntegerDigits = 1;
        } else {
            minIntegerDigits = 2;
        }

        Locale effectiveLocale = locale;
        if ((mode & 8) != 0) {
            effectiveLocale = null;
        }

        // A null locale falls back to the default locale, in the same way as when bit 8 is set.
        if (effectiveLocale == null) {
            effectiveLocale = Locale.getDefault();
        }

        // With mode 0 and the English (US) locale, the key is "2.40.false.en-US". The false
        // matches the grouping that is switched off below.
        String key = minIntegerDigits + ".40.false." + effectiveLocale.toLanguageTag();
        WeakHashMap cache = formatCache;
        Object formatter = cache.get(key);
        if (formatter == null) {
            // A new formatter has grouping off, the minimum digits chosen above and at most 40
            // integer digits. With mode 0, the value 5 prints as "05". With mode 1, it prints as
            // "5".
            NumberFormat integerInstance = NumberFormat.getIntegerInstance(effectiveLocale);
            formatter = integerInstance;
            integerInstance.setGroupingUsed(false);
            integerInstance.setMinimumIntegerDigits(minIntegerDigits);
            integerInstance.setMaximumIntegerDigits(40);
            cache.put(key, formatter);
        }

        return ((NumberFormat) formatter).format(Integer.valueOf(value));
    }
}
