/*
 * Composes a popup menu whose visibility follows isEnabled. It remembers a VisibleState across
 * compositions and shows the content through PopupHost only while that state is current or
 * targeted as visible. styledContent first builds a dirty mask from the changed and defaults bits
 * and resolves defaulted arguments. It then either skips the group or shows the popup. At the end
 * it registers a VisibilityAction that calls it again with the resolved values. defaultSwitchStyle
 * supplies the popup options whenever defaults are computed.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import animation.VisibleState;
import app.model.core.ComposableLambdaFactory;
import app.model.core.ComposableLambdaImpl;
import callbacks.StateCallback;
import app.ui.PointerState;
import app.ui.ThemeState;
import functions.Producer;
import graphics.Origin;
import modifier.Modifier2;
import modifier.ModifierCompanion;
import platform.PlatformLocals;
import popup.PopupHost;
import popup.PopupOptions;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import runtime.MutableState2;
import runtime.RestartScope;
import unit.Density;

public abstract class SwitchStyle {

    public static final PopupOptions defaultSwitchStyle = new PopupOptions(true, 14);

    public static final void styledContent(boolean isEnabled, Producer content, Modifier2 modifier, long startColor, PointerState theme, PopupOptions parameters, ComposableLambdaImpl lambda, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1275450738);
        // Collects which parameters changed, a few bits per parameter.
        int dirty;
        // When bits 0x6 of changed are clear, the composer is asked about isEnabled and records 4
        // if it changed or 2 if not; otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(isEnabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // Bit 4 of defaults marks the modifier as defaulted. It is then flagged 0x180 here and
        // replaced by ModifierCompanion.empty once defaults are computed.
        int modifierDefault = defaults & 4;
        Modifier2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // The color slot 0xc00 is set without a change check; the parameters slot is set the same
        // way with 0x30000 below.
        int dirtyWithColor = dirty | 0xc00;
        PointerState myPointerState;
        if ((changed & 0x6000) == 0) {
            int themeFlag;
            if ((defaults & 0x10) == 0) {
                myPointerState = theme;
                if (composerImpl.changed(theme)) {
                    themeFlag = 16384;
                } else {
                    themeFlag = 8192;
                }
            } else {
                myPointerState = theme;
                themeFlag = 8192;
            }
            dirtyWithColor |= themeFlag;
        } else {
            myPointerState = theme;
        }
        int flags = dirtyWithColor | 0x30000;
        // The lambda slot records 0x100000 if the instance changed and 0x80000 if not.
        if ((0x180000 & changed) == 0) {
            flags |= composerImpl.changedInstance(lambda) ? 1048576 : 524288;
        }
        PopupOptions resolvedParameters;
        // 599186 is 0x92492, so the second argument is false only when bit 0 is clear and each
        // masked slot holds its not-changed value (2, 0x10, 0x80, 0x2000, 0x80000) or one of the
        // fixed bits set above.
        if (composerImpl.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            composerImpl.startDefaults();
            // When bit 1 of changed is set and the defaults are still valid, the defaults block is
            // skipped and the passed values are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // A defaulted theme drops its change bits 0xe000 in both branches.
                flags = (defaults & 0x10) != 0 ? flags & ~0xe000 : flags;
                resolvedParameters = parameters;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = ModifierCompanion.empty;
                }
                // Packs two zero floats into one long.
                float zero = 0;
                long high = Float.floatToRawIntBits(zero);
                // Both halves hold the raw bits of 0f, and the result is the startColor used by
                // the position provider and the restart block.
                startColor = Float.floatToRawIntBits(zero) & 0xffffffffL | high << 32;
                if ((defaults & 0x10) != 0) {
                    // A defaulted pointer state comes from ThemeState.remember.
                    myPointerState = ThemeState.remember(composerImpl);
                    flags &= ~0xe000;
                }
                resolvedParameters = SwitchStyle.defaultSwitchStyle;
            }
            composerImpl.endDefaults();
            // rememberedValue returns ComposerEmpty.marker when nothing is stored yet, so the
            // VisibleState is created once with false and reused afterwards.
            Object objM = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.marker;
            if (objM == empty) {
                objM = new VisibleState(Boolean.FALSE);
                composerImpl.updateRememberedValue(objM);
            }
            VisibleState visibleState = (VisibleState) objM;
            Boolean enabled = isEnabled;
            // The target follows isEnabled on every pass, while current is only read here.
            visibleState.target.setValue(enabled);
            // Nothing is shown only when both current and target are false, and an empty replace
            // group is still emitted in that case.
            if (!(Boolean) visibleState.current.getValue() && !(Boolean) visibleState.target.getValue()) {
                composerImpl.startReplaceGroup(-625181200);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-622294666);
                Object objM2 = composerImpl.rememberedValue();
                PointerState contentPointerState;
                if (objM2 == empty) {
                    contentPointerState = myPointerState;
                    long origin = Origin.defaultValue;
                    // Remembers a state that starts at Origin.defaultValue; the StateCallback
                    // built from it below is also created only once.
                    objM2 = ComposerUtils.mutableStateOf(new Origin(origin));
                    composerImpl.updateRememberedValue(objM2);
                } else {
                    contentPointerState = myPointerState;
                }
                MutableState2 mutableState2 = (MutableState2) objM2;
                Density density = (Density) composerImpl.consume(PlatformLocals.density);
                Object objM3 = composerImpl.rememberedValue();
                if (objM3 == empty) {
                    objM3 = new StateCallback(mutableState2, 1);
                    composerImpl.updateRememberedValue(objM3);
                }
                Function2 callback = (Function2) objM3;
                // Flag trace: flags >> 9 & 0x380 moves the parameters slot from 0x70000 down to
                // 0x380, so the fixed 0x30000 becomes 0x180. The content slot 0x70 is kept and
                // 0xc00 is added.
                PopupHost.show(new MenuPositionProvider(startColor, density, callback), content, resolvedParameters,
                        ComposableLambdaFactory.create(1788768427, new ConditionalContentAction(visibleState, mutableState2, myPointerState = contentPointerState, resolvedModifier, lambda), composerImpl), composerImpl,
                        flags >> 9 & 0x380 | (flags & 0x70 | 0xc00), 0);
                composerImpl.endReplaceGroup(false);
            }
        } else {
            // Skipping keeps the incoming parameters so the restart block below receives them.
            composerImpl.skipToGroupEnd();
            resolvedParameters = parameters;
        }
        // When a scope is returned, its block replays this call with the resolved values and the
        // original changed and defaults.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new VisibilityAction(isEnabled, content, resolvedModifier, startColor, myPointerState, resolvedParameters, lambda, changed, defaults);
        }
    }
}
