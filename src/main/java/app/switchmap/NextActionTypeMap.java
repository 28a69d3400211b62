/*
 * Builds a table from StripeIntent.NextActionType ordinal to a case number, sized to the enum's
 * values().length and filled once in the static initializer. The fourteen writes cover each
 * ordinal from 0 to 13 once and assign each number from 1 to 14 once. None of those slots is left
 * 0.
 */
package app.switchmap;

import com.stripe.android.model.StripeIntent;

import enumsupport.EntryList;

// Ordinal lookup table used by switches over StripeIntent.NextActionType.
public abstract class NextActionTypeMap {
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType;

    static {
        // Writes reach index 13, so the enum must have at least 14 values; any ordinal past 13
        // keeps the default 0.
        int[] map = new int[StripeIntent.NextActionType.values().length];
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            // Ordinal 2 takes case 1 and ordinals 9 to 12 take 2 to 5, before ordinals 0 and 1 get
            // 6 and 7.
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[10] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[11] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[12] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[3] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[5] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[6] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[7] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            map[8] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = StripeIntent.NextActionType.b;
            // The last write puts ordinal 13 at case 14. Each block catches only NoSuchFieldError,
            // so one failing block leaves the rest filled.
            map[13] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType = map;
    }
}
