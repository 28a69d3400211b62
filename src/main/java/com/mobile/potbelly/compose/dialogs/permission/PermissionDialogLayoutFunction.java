/*
 * Wraps one s3.g_2 value and a flags int as a two-argument function of a composer and an int.
 * invoke forwards all four values to a text function in either DialogsPermissionKt or
 * OrderTrackingDialogsPermissionKt.
 */
package com.mobile.potbelly.compose.dialogs.permission;

import kotlin.jvm.functions.Function2;

// Composable restart lambda for annotated dialog text; lambdaId selects the dialog kind.
public final class PermissionDialogLayoutFunction implements Function2 {
    public final int lambdaId;
    public final s3.g_2 content;
    public final int changedFlags;

    /**
     * The flags come before the id, so the last argument is lambdaId: 0 selects
     * dialogTextAnnotated, and anything else selects trackingDialogTextAnnotated.
     */
    public PermissionDialogLayoutFunction(s3.g_2 content, int i, int i2) {
        lambdaId = i2;
        this.content = content;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = lambdaId;
        s1.n composer = (s1.n) obj;
        int intValue = (Integer) obj2;
        switch (id) {
            case 0:
                return DialogsPermissionKt.dialogTextAnnotated(content, changedFlags, composer, intValue);
            default:
                return OrderTrackingDialogsPermissionKt.trackingDialogTextAnnotated(content, changedFlags, composer, intValue);
        }
    }
}
