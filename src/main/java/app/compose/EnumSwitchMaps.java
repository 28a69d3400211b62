/*
 * Builds lookup tables in a static initializer that map enum constants to small case numbers, so a
 * switch can index an array by position instead of comparing constants. Each write sits in its own
 * try block that swallows NoSuchFieldError, so a constant missing at run time leaves its slot at 0
 * while the remaining slots are still filled.
 */
package app.compose;

import cards.CardBrand;
import cards.PaymentMethodKind;
import entries.EntryList;
import style.FieldAppearance;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$cards$PaymentMethodKind;

    static {
        // Slots are fixed positions, not ordinals: index 1 gets case 1, 5 gets 2, 34 gets 3 and 0
        // gets 4; every other slot stays 0, and index 34 needs at least 35 constants.
        int[] is = new int[PaymentMethodKind.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        // The static reads below only make sure the enum class is initialized.
        try {
            EntryList entries = PaymentMethodKind.entries;
            is[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = PaymentMethodKind.entries;
            is[34] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = PaymentMethodKind.entries;
            is[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cards$PaymentMethodKind = is;
        // Keys this table by each CardBrand's ordinal, numbering Visa through Unknown from 1 to 9;
        // brands not listed keep 0.
        int[] is1 = new int[CardBrand.values().length];
        try {
            is1[CardBrand.Visa.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CardBrand.AmericanExpress.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CardBrand.Discover.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CardBrand.JCB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CardBrand.DinersClub.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CardBrand.MasterCard.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CardBrand.UnionPay.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CardBrand.CartesBancaires.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CardBrand.Unknown.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        int[] is2 = new int[FieldAppearance.values().length];
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FieldAppearance appearance = FieldAppearance.Filled;
            is2[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
