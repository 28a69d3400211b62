/*
 * Stores the arguments of one of two render calls and runs that call with them when invoked with a
 * composer. The constructor chosen fixes switchId: the first sets 0 and leads invoke to
 * ActionEvent.render, and the second sets 1 and leads to ScreenLayout.render. Several fields are
 * shared by the two modes and hold different types in each, so the casts in invoke only succeed
 * for the mode the constructor set. Each call returns UnitValue.INSTANCE.
 */
package app.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import animation.MotionState;

import colors.ColorPalette;

import core.Callback;
import core.UnitValue;

import app.util.ActionEvent;

import graphics.OutlineShape;

import modifier.Modifier2;

import runtime.ComposerUtils;
import runtime.UiComposer;

import shapes.ShapeConfig;

import text.TextStyleConfig;
import text.ThemeStyle;

import theme.ButtonTheme;
import theme.ScreenLayout;
import theme.ThemeVariant;

public final class DualModeLambda implements Function2 {
    /**
     * Set only by the constructors to 0 or 1; invoke treats any value other than 0 as the second
     * mode.
     */
    public final int switchId;
    public final String name;
    public final Function2 content;
    public final ShapeConfig shape;
    public final boolean enabled;
    public final boolean checked;
    public final OutlineShape state;
    public final ButtonTheme theme;
    /**
     * flags and changed are bit masks handed on to the target render call; flags always gets bit 0
     * set, while changed is treated differently in each mode.
     */
    public final int flags;
    public final int changed;
    /**
     * In mode 0, value, extra and callback hold a String, a Modifier2 and a Function1, and colors
     * and textStyle hold a ThemeStyle and a TextStyleConfig. In mode 1 the first three hold
     * Function2 values, and colors and textStyle hold a ColorPalette and a MotionState.
     */
    public final Object value;
    public final Object extra;
    public final Callback callback;
    public final Object colors;
    public final Object textStyle;

    /**
     * Mode 0 constructor: navHost is stored as content, themeStyle as colors and textStyleConfig
     * as textStyle, and invoke reads them back from those slots.
     */
    public DualModeLambda(String name, String value, Modifier2 extra, Function1 callback, Function2 navHost, boolean enabled, boolean checked, ShapeConfig shape, ThemeStyle themeStyle, TextStyleConfig textStyleConfig, OutlineShape outlineShape, ButtonTheme theme, int flags, int changed) {
        this.switchId = 0;
        this.name = name;
        this.value = value;
        this.extra = extra;
        this.callback = callback;
        this.content = navHost;
        this.enabled = enabled;
        this.checked = checked;
        this.shape = shape;
        this.colors = themeStyle;
        this.textStyle = textStyleConfig;
        this.state = outlineShape;
        this.theme = theme;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Mode 1 constructor: the three Function2 arguments value, extra and callback fill the shared
     * slots that mode 0 uses for other types.
     */
    public DualModeLambda(String name, Function2 content, ShapeConfig shape, Function2 value, Function2 extra, Function2 callback, boolean enabled, boolean checked, ColorPalette colors, MotionState textStyle, OutlineShape outlineShape, ButtonTheme theme, int flags, int changed) {
        this.switchId = 1;
        ThemeVariant[] variants = ThemeVariant.$VALUES;
        this.name = name;
        this.content = content;
        this.shape = shape;
        this.value = value;
        this.extra = extra;
        this.callback = callback;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.textStyle = textStyle;
        this.state = outlineShape;
        this.theme = theme;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int mode = this.switchId;
        UnitValue unit = UnitValue.INSTANCE;
        int flagsValue = this.flags;
        Object textStyleValue = this.textStyle;
        Object colorsValue = this.colors;
        Callback callbackValue = this.callback;
        Object extraValue = this.extra;
        Object firstValue = this.value;
        switch (mode) {
            case 0:
                // Bit 0 is set on flags before updateChangedFlags, so stored flags 4 are passed as
                // 5. The caller's changedArg is not consulted in either branch.
                int changedFlags = ComposerUtils.updateChangedFlags(flagsValue | 1);
                ActionEvent.render(
                  (String) this.name,
                  (String) firstValue,
                  (Modifier2) extraValue,
                  (Function1) callbackValue,
                  (Function2) this.content,
                  (boolean) this.enabled,
                  (boolean) this.checked,
                  (ShapeConfig) this.shape,
                  (ThemeStyle) colorsValue,
                  (TextStyleConfig) textStyleValue,
                  (OutlineShape) this.state,
                  (ButtonTheme) this.theme,
                  (UiComposer) composerArg,
                  (int) changedFlags,
                  (int) this.changed
                );
                break;
            default:
                ThemeVariant[] variants = ThemeVariant.$VALUES;
                int outerFlags = ComposerUtils.updateChangedFlags(flagsValue | 1);
                // Unlike mode 0, which hands this.changed on as stored, mode 1 also sends changed
                // through updateChangedFlags.
                int innerFlags = ComposerUtils.updateChangedFlags(this.changed);
                ScreenLayout.render(
                  (String) this.name,
                  (Function2) this.content,
                  (ShapeConfig) this.shape,
                  (Function2) firstValue,
                  (Function2) extraValue,
                  (Function2) callbackValue,
                  (boolean) this.enabled,
                  (boolean) this.checked,
                  (ColorPalette) colorsValue,
                  (MotionState) textStyleValue,
                  (OutlineShape) this.state,
                  (ButtonTheme) this.theme,
                  (UiComposer) composerArg,
                  (int) outerFlags,
                  (int) innerFlags
                );
        }
        return unit;
    }
}
