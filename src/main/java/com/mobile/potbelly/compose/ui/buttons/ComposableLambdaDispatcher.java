/*
 * Forwards a Function2 call to one static content helper chosen by id. The helpers cover
 * secondary-button previews, three outlined text-field variants and the app shell: navigation
 * wrapper, app, bottom bar, drawer and navigation rail. invoke casts the first argument to s1.n
 * and unboxes the second to int before the switch, then passes both to the helper and returns its
 * result. Only the id is stored, so unlike CapturedComposableDispatcher no captured int is put in
 * front of the helper's arguments.
 */
package com.mobile.potbelly.compose.ui.buttons;

import com.mobile.potbelly.compose.ui.text.ComposableSingletons$PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.ComposableSingletons$PotbellySecureOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.ComposableSingletons$PotbellySecureWithCheckmarkOutlinedTextFieldKt;
import com.mobile.potbelly.ui.app.ComposableSingletons$NavigationWrapperKt;
import com.mobile.potbelly.ui.app.ComposableSingletons$PotbellyAppKt;
import com.mobile.potbelly.ui.app.ComposableSingletons$PotbellyBottomAppBarKt;
import com.mobile.potbelly.ui.app.ComposableSingletons$PotbellyDrawerContentKt;
import com.mobile.potbelly.ui.app.ComposableSingletons$PotbellyNavigationRailKt;

import kotlin.jvm.functions.Function2;

// Composable lambda whose body is selected by id.
public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Ids 0 to 4 go to secondary-button previews, 5 to 10 to the outlined text field, 11 to 14 to
     * the secure field, 15 to 18 to the secure field with checkmark, and 19 onward to app-shell
     * files. Any id not in 0 to 28 reaches the navigation-rail preview.
     */
    public final int id;

    public ComposableLambdaDispatcher(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int id = this.id;
        s1.n composer = (s1.n) composerValue;
        // Unboxed before the switch, so a null or non-Integer second argument throws whatever the
        // id is.
        int intValue = (Integer) changedValue;
        switch (id) {
            case 0:
                // The secondary previews here start at the disabled one. The secondary default
                // preview is reached through the default branch of ComposableSingletonsDispatcher
                // instead.
                return ComposableSingletons$SecondaryButtonKt.disabledPreviewContent(composer, intValue);
            case 1:
                return ComposableSingletons$SecondaryButtonKt.loadingPreviewContent(composer, intValue);
            case 2:
                return ComposableSingletons$SecondaryButtonKt.smallPreviewContent(composer, intValue);
            case 3:
                return ComposableSingletons$SecondaryButtonKt.iconPreviewContent(composer, intValue);
            case 4:
                return ComposableSingletons$SecondaryButtonKt.widePreviewContent(composer, intValue);
            case 5:
                // The plain outlined field has six content helpers, including leading icon and
                // supporting text. The two secure variants below have four each: label,
                // placeholder, trailing icon and preview.
                return ComposableSingletons$PotbellyOutlinedTextFieldKt.labelContent(composer, intValue);
            case 6:
                return ComposableSingletons$PotbellyOutlinedTextFieldKt.placeholderContent(composer, intValue);
            case 7:
                return ComposableSingletons$PotbellyOutlinedTextFieldKt.trailingIconContent(composer, intValue);
            case 8:
                return ComposableSingletons$PotbellyOutlinedTextFieldKt.leadingIconContent(composer, intValue);
            case 9:
                return ComposableSingletons$PotbellyOutlinedTextFieldKt.supportingTextContent(composer, intValue);
            case 10:
                return ComposableSingletons$PotbellyOutlinedTextFieldKt.previewContent(composer, intValue);
            case 11:
                return ComposableSingletons$PotbellySecureOutlinedTextFieldKt.labelContent(composer, intValue);
            case 12:
                return ComposableSingletons$PotbellySecureOutlinedTextFieldKt.placeholderContent(composer, intValue);
            case 13:
                return ComposableSingletons$PotbellySecureOutlinedTextFieldKt.trailingIconContent(composer, intValue);
            case 14:
                return ComposableSingletons$PotbellySecureOutlinedTextFieldKt.previewContent(composer, intValue);
            case 15:
                return ComposableSingletons$PotbellySecureWithCheckmarkOutlinedTextFieldKt.labelContent(composer, intValue);
            case 16:
                return ComposableSingletons$PotbellySecureWithCheckmarkOutlinedTextFieldKt.placeholderContent(composer, intValue);
            case 17:
                return ComposableSingletons$PotbellySecureWithCheckmarkOutlinedTextFieldKt.trailingIconContent(composer, intValue);
            case 18:
                return ComposableSingletons$PotbellySecureWithCheckmarkOutlinedTextFieldKt.previewContent(composer, intValue);
            case 19:
                // Both the navigation wrapper (19) and the app (22) have a bottomBarContent
                // helper. They are different methods, so those two ids are not interchangeable.
                return ComposableSingletons$NavigationWrapperKt.bottomBarContent(composer, intValue);
            case 20:
                return ComposableSingletons$NavigationWrapperKt.railContent(composer, intValue);
            case 21:
                return ComposableSingletons$PotbellyAppKt.topBarContent(composer, intValue);
            case 22:
                return ComposableSingletons$PotbellyAppKt.bottomBarContent(composer, intValue);
            case 23:
                return ComposableSingletons$PotbellyAppKt.drawerContent(composer, intValue);
            case 24:
                return ComposableSingletons$PotbellyAppKt.snackbarContent(composer, intValue);
            case 25:
                return ComposableSingletons$PotbellyAppKt.previewContent(composer, intValue);
            case 26:
                return ComposableSingletons$PotbellyBottomAppBarKt.previewContent(composer, intValue);
            case 27:
                return ComposableSingletons$PotbellyDrawerContentKt.headerContent(composer, intValue);
            case 28:
                return ComposableSingletons$PotbellyDrawerContentKt.previewContent(composer, intValue);
            default:
                return ComposableSingletons$PotbellyNavigationRailKt.previewContent(composer, intValue);
        }
    }
}
