/*
 * Builds one set of seven text styles as static constants, each passed through withTextDefaults
 * before they are grouped into TextStyles: title, body, body accent, small, small accent, caption
 * and caption accent.
 */
package ui.theme;

import s3.a0_2;
import s3.t0_2;

import w3.s_2;

public abstract class AppTypography {
    public static final TextStyles typography;

    static {
        // The title uses weight s_2.h with size 24 and line height 32. The other styles pair size
        // and line height as 16/24, 14/20 and 12/18, using s_2.f for plain styles and s_2.g for
        // accent styles.
        s_2 titleWeight = s_2.h;
        long titleSize = fw.a_2.N(24);
        long titleLineHeight = fw.a_2.N(32);
        w3.f_2 fontFamily;
        // The font family is assigned inside this call and reused by every later style.
        t0_2 title = withTextDefaults(new t0_2(0L, titleSize, titleWeight, fontFamily = w3.i_2.a, 0L, 0, titleLineHeight, 16646105));
        s_2 bodyWeight = s_2.f;
        long bodySize = fw.a_2.N(16);
        long bodyLineHeight = fw.a_2.N(24);
        t0_2 body = withTextDefaults(new t0_2(0L, bodySize, bodyWeight, fontFamily, 0L, 0, bodyLineHeight, 16646105));
        s_2 accentWeight = s_2.g;
        long bodyAccentSize = fw.a_2.N(16);
        long bodyAccentLineHeight = fw.a_2.N(24);
        t0_2 bodyAccent = withTextDefaults(new t0_2(0L, bodyAccentSize, accentWeight, fontFamily, 0L, 0, bodyAccentLineHeight, 16646105));
        long smallSize = fw.a_2.N(14);
        long smallLineHeight = fw.a_2.N(20);
        t0_2 small = withTextDefaults(new t0_2(0L, smallSize, bodyWeight, fontFamily, 0L, 0, smallLineHeight, 16646105));
        long smallAccentSize = fw.a_2.N(14);
        long smallAccentLineHeight = fw.a_2.N(20);
        t0_2 smallAccent = withTextDefaults(new t0_2(0L, smallAccentSize, accentWeight, fontFamily, 0L, 0, smallAccentLineHeight, 16646105));
        long captionSize = fw.a_2.N(12);
        long captionLineHeight = fw.a_2.N(18);
        t0_2 caption = withTextDefaults(new t0_2(0L, captionSize, bodyWeight, fontFamily, 0L, 0, captionLineHeight, 16646105));
        long captionAccentSize = fw.a_2.N(12);
        long captionAccentLineHeight = fw.a_2.N(18);
        t0_2 captionAccent = withTextDefaults(new t0_2(0L, captionAccentSize, accentWeight, fontFamily, 0L, 0, captionAccentLineHeight, 16646105));
        typography = new TextStyles(title, body, bodyAccent, small, smallAccent, caption, captionAccent);
    }

    // Returns a copy of the style that keeps its own line height and takes the default style's line height settings.
    public static t0_2 withTextDefaults(t0_2 textStyle) {
        // The line height read here is passed back unchanged, together with a new a0_2(true) and
        // the line height style taken from t0_2.d.
        long lineHeight = textStyle.b.c;
        d4.i_2 defaultLineHeightStyle = t0_2.d.b.f;
        return t0_2.a(textStyle, 0L, 0L, null, null, 0L, 0, lineHeight, new a0_2(true), defaultLineHeightStyle, 15073279);
    }
}
