/*
 * Builds a lookup from AutocompleteScreen ordinals to switch case numbers 1, 2 and 3, once at
 * class load.
 */
package address.ui;

import android.os.Parcelable;

public abstract class EnumSwitchMap {
    // Maps each screen's ordinal to the case number used by switches over it
    public static final int[] $SwitchMap$autocomplete$AutocompleteScreen;

    static {
        // There is one slot per enum value, and a slot left at 0 matches no case.
        int[] caseNumbers = new int[AutocompleteScreen.values().length];
        try {
            // Reading CREATOR acts as a guard: if the field is absent, NoSuchFieldError is caught
            // and this slot stays 0.
            Parcelable.Creator<AutocompleteScreen> creator = AutocompleteScreen.CREATOR;
            caseNumbers[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<AutocompleteScreen> creator = AutocompleteScreen.CREATOR;
            caseNumbers[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<AutocompleteScreen> creator = AutocompleteScreen.CREATOR;
            caseNumbers[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$autocomplete$AutocompleteScreen = caseNumbers;
    }
}
