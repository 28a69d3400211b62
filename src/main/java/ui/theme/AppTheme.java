/*
 * Composable theme entry point that resolves a session config and picks light or dark from its
 * theme mode. It applies palette and shape overrides to default colors and shapes, then provides
 * the results to content through composition locals. It also builds a context whose night mode
 * matches the chosen theme and remembers it until its inputs change.
 */
package ui.theme;

import app.model.core.q_2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import composables.RecomposeBlock;
import composables.ThemeContentLambda;

import config.PaletteOverride;
import app.pipeline.SessionConfig;
import config.ShapeOverride;
import config.ThemeMode;

import app.ui.p_2;

import i3.e2_2;

import jw.k_2;

import kotlin.NoWhenBranchMatchedException;

import locals.ContentOwnerLocal;

import owners.ContentOwner;

import providers.DefaultValueFactory;

import s1.m;
import s1.n;
import s1.r_2;
import s1.s1_2;
import s1.u1_2;
import s1.x2_2;
import s1.z_2;

public abstract class AppTheme {
    public static final x2_2 colorsLocal;
    public static final float gutter;
    public static final x2_2 shapesLocal;
    public static final x2_2 typographyLocal;
    public static final float minTargetSize = 48;
    public static final float maxTargetSize = 70;
    /**
     * In applyTheme, the value read from this local replaces the config argument unless one of the
     * skip branches is taken.
     */
    public static final x2_2 configLocal = new x2_2(new DefaultValueFactory(29));

    static {
        // Factory kinds 0, 1 and 2 throw IllegalStateException naming typography, colors and
        // shapes, so each of these locals fails whenever its default factory is called.
        ComposeValueFactory composeValueFactory = new ComposeValueFactory(0);
        typographyLocal = new x2_2(composeValueFactory);
        ComposeValueFactory composeValueFactory2 = new ComposeValueFactory(1);
        colorsLocal = new x2_2(composeValueFactory2);
        ComposeValueFactory composeValueFactory3 = new ComposeValueFactory(2);
        shapesLocal = new x2_2(composeValueFactory3);
        gutter = 20;
    }

    public static final void applyTheme(SessionConfig sessionConfig, a2.i_2 content, n composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.b0(1387905260);
        SessionConfig sessionConfig2;
        // Bit 2 is forced on before masking with 0x13. For example, changed 16 gives 18 and may
        // take this path if B() is true, while changed 17 gives 19 and never does.
        if (((changed | 2) & 0x13) == 18 && composerImpl.B()) {
            composerImpl.S();
            sessionConfig2 = sessionConfig;
        } else {
            composerImpl.U();
            // If the low bit of changed is set and z() is false, the argument config is kept.
            // Otherwise the config is read from configLocal and the argument is discarded.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.S();
                sessionConfig2 = sessionConfig;
            } else {
                sessionConfig2 = (SessionConfig) composerImpl.k(configLocal);
            }
            composerImpl.r();
            composerImpl.Z(962647593);
            composerImpl.Z(962645794);
            Object ownerOrFailure;
            try {
                ownerOrFailure = (ContentOwner) composerImpl.k(ContentOwnerLocal.provider);
            } catch (Throwable th) {
                // The caught throwable is passed through k_2.y and kept in the same variable, so
                // the check below chooses between the owner and the context fallback.
                ownerOrFailure = k_2.y(th);
            }
            composerImpl.q(false);
            // Falls back to an owner built from the current context when the local can't be read.
            ContentOwner contentOwner = (ContentOwner) (nv.n.a(ownerOrFailure) != null
                    ? new ContentOwner((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b), 30)
                    : ownerOrFailure);
            composerImpl.q(false);
            ThemeMode themeMode;
            // Without a config, themeMode stays null; below it is treated like AUTOMATIC, with
            // p_2.m deciding the dark flag.
            if (sessionConfig2 != null) {
                themeMode = sessionConfig2.themeMode;
            } else {
                themeMode = null;
            }
            composerImpl.Z(962650014);
            boolean darkTheme;
            if (themeMode == ThemeMode.ALWAYS_LIGHT) {
                darkTheme = false;
            } else if (themeMode == ThemeMode.ALWAYS_DARK) {
                darkTheme = true;
            } else {
                // Any ThemeMode value other than the three handled ones throws instead of falling
                // back to a default.
                if (themeMode != ThemeMode.AUTOMATIC && themeMode != null) {
                    throw new NoWhenBranchMatchedException();
                }
                darkTheme = p_2.m(composerImpl);
            }
            composerImpl.q(false);
            AppColors lightColors = ColorSchemes.light;
            AppColors colors;
            if (darkTheme) {
                colors = ColorSchemes.dark;
            } else {
                colors = ColorSchemes.light;
            }
            // The palette matching darkTheme is chosen from the config, so that palette must be
            // non-null whenever a config is present.
            if (sessionConfig2 != null) {
                PaletteOverride palette;
                if (darkTheme) {
                    palette = sessionConfig2.darkPalette;
                } else {
                    palette = sessionConfig2.lightPalette;
                }
                // Every argument is copied from the base scheme except four. The seventh takes the
                // palette surface color, the eleventh and seventeenth take the primary color, and
                // the twentieth takes the accent color.
                colors = new AppColors(colors.isDark, colors.primary, colors.onPrimary, colors.secondary, colors.onSecondary, colors.background, palette.surfaceColor, colors.onBackground, colors.surface, colors.onSurface, palette.primaryColor, colors.error, colors.onError, colors.outline, colors.surfaceVariant, colors.tertiary, palette.primaryColor, colors.onTertiary, colors.inverseSurface, palette.accentColor, colors.inverseOnSurface, colors.scrim, colors.surfaceTint, colors.inversePrimary, colors.outlineVariant, colors.shadow, colors.hover);
            }
            t0.f_2 smallShape = t0.g_2.a(4);
            float cornerSize = 12;
            t0.f_2 mediumShape = t0.g_2.a(cornerSize);
            t0.f_2 largeShape = t0.g_2.a(cornerSize);
            float size = 56;
            AppShapes shapes = new AppShapes(smallShape, mediumShape, largeShape, size);
            if (sessionConfig2 != null) {
                ShapeOverride shapeOverride = sessionConfig2.shapeOverride;
                Number cornerRadius = shapeOverride.cornerRadius;
                // Only the large shape and the fourth value can be overridden. For example,
                // cornerRadius 8 with largeCornerRadius null gives shapes (4, 12, 8, 56). The
                // config's shapeOverride must be non-null.
                t0.f_2 overriddenShape = cornerRadius != null ? t0.g_2.a(cornerRadius.floatValue()) : largeShape;
                Float largeCornerRadius = shapeOverride.largeCornerRadius;
                float overriddenSize = largeCornerRadius != null ? largeCornerRadius.floatValue() : size;
                shapes = new AppShapes(smallShape, mediumShape, overriddenShape, overriddenSize);
            }
            x2_2 contextLocal = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) composerImpl.k(contextLocal);
            boolean useConfiguration = (Boolean) composerImpl.k(e2_2.a);
            composerImpl.Z(962694801);
            // The themed context is keyed on the context, darkTheme and the useConfiguration flag;
            // a change in any of them rebuilds it.
            boolean inputsChanged = composerImpl.g(context) | composerImpl.h(darkTheme) | composerImpl.h(useConfiguration);
            Object rememberedContext = composerImpl.M();
            if (inputsChanged || rememberedContext == m.a) {
                int uiMode;
                // 32 and 16 are the night-yes and night-no values under Android's 0x30 uiMode
                // mask, so a dark theme on a device already in night mode keeps the original
                // context.
                if (darkTheme) {
                    uiMode = 32;
                } else {
                    uiMode = 16;
                }
                // Wraps the context only when its night mode differs from the chosen theme.
                if (uiMode != (context.getResources().getConfiguration().uiMode & 0x30)) {
                    Configuration configuration = new Configuration(context.getResources().getConfiguration());
                    configuration.uiMode = uiMode;
                    Resources.Theme theme = context.getTheme();
                    ConfiguredContextWrapper configuredContextWrapper = new ConfiguredContextWrapper(context, useConfiguration, configuration, theme);
                    // The override is applied right after construction and before anything calls
                    // getResources, which ContextThemeWrapper requires. When useConfiguration is
                    // true, the same configuration also backs the wrapper's own getResources.
                    configuredContextWrapper.applyOverrideConfiguration(configuration);
                    context = configuredContextWrapper;
                }
                composerImpl.k0(context);
                rememberedContext = context;
            }
            // Five values are supplied together: the themed context, colors, typography, shapes
            // and the content owner. They are passed to z_2.b with the wrapped content.
            s1_2[] providedValues = new s1_2[5];
            Context themedContext = (Context) rememberedContext;
            composerImpl.q(false);
            providedValues[0] = contextLocal.a(themedContext);
            providedValues[1] = colorsLocal.a(colors);
            providedValues[2] = typographyLocal.a(AppTypography.typography);
            providedValues[3] = shapesLocal.a(shapes);
            providedValues[4] = ContentOwnerLocal.provider.a(contentOwner);
            z_2.b(providedValues, q_2.c(1499075628, new ThemeContentLambda(content, 5), composerImpl), composerImpl, 56);
        }
        u1_2 scope = composerImpl.s();
        if (scope != null) {
            // The block captures the resolved sessionConfig2 rather than the original argument,
            // along with changed and content.
            scope.d = new RecomposeBlock(sessionConfig2, changed, 24, content);
        }
    }
}
