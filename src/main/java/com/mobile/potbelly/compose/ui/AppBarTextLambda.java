/*
 * Stores the arguments of one of two composable calls so they can be replayed later with a
 * composer and change bits. The constructor decides which call runs. The one starting with a
 * String sets classId 1 and replays ClickableTextButtonKt.LargerClickableTextButtonRecompose. The
 * one starting with a boolean sets classId 0 and replays InternalAppBarKt.invokeInternalAppBar.
 * Two fields are typed Object because each constructor stores a different kind of value in them.
 */
package com.mobile.potbelly.compose.ui;

import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonKt;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import l0.j2_2;

import s1.n;

import s3.t0_2;

public final class AppBarTextLambda implements Function2 {
    public final int classId;
    public final String buttonType;
    /**
     * Holds a String when classId is 1 and a dw.a_2 action when classId is 0; invoke casts it to
     * match.
     */
    public final Object arrowTailText;
    public final dw.a_2 buttonOnClick;
    public final q_2 modifier;
    /**
     * Likewise, a String for classId 1 and a j2_2 for classId 0.
     */
    public final Object themeEntities;
    public final long arrowTailTextColor;
    public final t0_2 triangleArrowTextStyleTag;
    public final boolean triangleArrowVisible;
    public final int buttonHeight;
    public final int triangleArrowTextStyle;

    /**
     * Used for the clickable text button; it sets classId 1, so invoke takes the default branch.
     */
    public AppBarTextLambda(String buttonType, String arrowTailText, dw.a_2 buttonOnClick, q_2 modifier, String themeEntities, long arrowTailTextColor, t0_2 triangleArrowTextStyleTag, boolean triangleArrowVisible, int buttonHeight, int triangleArrowTextStyle) {
        classId = 1;
        this.buttonType = buttonType;
        this.arrowTailText = arrowTailText;
        this.buttonOnClick = buttonOnClick;
        this.modifier = modifier;
        this.themeEntities = themeEntities;
        this.arrowTailTextColor = arrowTailTextColor;
        this.triangleArrowTextStyleTag = triangleArrowTextStyleTag;
        this.triangleArrowVisible = triangleArrowVisible;
        this.buttonHeight = buttonHeight;
        this.triangleArrowTextStyle = triangleArrowTextStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // classId is set only by the two constructors, so the casts in each branch match the types
        // that constructor stored.
        switch (classId) {
            case 0:
                {
                    dw.a_2 tailAction = (dw.a_2) arrowTailText;
                    j2_2 entities = (j2_2) this.themeEntities;
                    n composer = (n) composerArg;
                    int intValue = (Integer) changedArg;
                    // The argument order differs from the field order: the visibility flag and
                    // click action come first, and the tail action comes third.
                    return InternalAppBarKt.invokeInternalAppBar(triangleArrowVisible, buttonOnClick, tailAction, modifier, arrowTailTextColor, buttonType, triangleArrowTextStyleTag, entities, buttonHeight, triangleArrowTextStyle, composer, intValue);
                }
            default:
                {
                    String tailText = (String) arrowTailText;
                    String entities = (String) this.themeEntities;
                    n composer = (n) composerArg;
                    int intValue = (Integer) changedArg;
                    return ClickableTextButtonKt.LargerClickableTextButtonRecompose(buttonType, tailText, buttonOnClick, modifier, entities, arrowTailTextColor, triangleArrowTextStyleTag, triangleArrowVisible, buttonHeight, triangleArrowTextStyle, composer, intValue);
                }
        }
    }

    /**
     * Used for the internal app bar; it sets classId 0 and puts the tail action and the j2_2 into
     * the Object fields.
     */
    public AppBarTextLambda(boolean triangleArrowVisible, dw.a_2 buttonOnClick, dw.a_2 arrowTailText, q_2 modifier, long arrowTailTextColor, String buttonType, t0_2 triangleArrowTextStyleTag, j2_2 themeEntities, int buttonHeight, int triangleArrowTextStyle) {
        classId = 0;
        this.triangleArrowVisible = triangleArrowVisible;
        this.buttonOnClick = buttonOnClick;
        this.arrowTailText = arrowTailText;
        this.modifier = modifier;
        this.arrowTailTextColor = arrowTailTextColor;
        this.buttonType = buttonType;
        this.triangleArrowTextStyleTag = triangleArrowTextStyleTag;
        this.themeEntities = themeEntities;
        this.buttonHeight = buttonHeight;
        this.triangleArrowTextStyle = triangleArrowTextStyle;
    }
}
