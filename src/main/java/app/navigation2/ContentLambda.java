/*
 * Replays a stored call with a fixed size and stored content. Kinds 0 and 1 both forward to
 * ScreenHeightSpacer, and any other kind forwards to the perks progress-bar helper. The content
 * field holds a composable lambda for the spacer kinds and a modifier for the other kind. The
 * constructor used therefore decides which cast in invoke matches the stored object.
 */
package app.navigation2;

import com.mobile.potbelly.compose.perk.status.PerksStatusScreenKt;

import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final int kind;
    public final float size;
    public final Object content;
    public final int changed;

    /**
     * Takes the kind explicitly and goes with kinds 0 or 1, whose branches cast content to a2.i_2.
     */
    public ContentLambda(float size, a2.i_2 content, int changed, int kind) {
        this.kind = kind;
        this.size = size;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 1:
            {
                a2.i_2 lambda = (a2.i_2) this.content;
                s1.n composer = (s1.n) p1;
                // Sets the lowest bit of the stored flags before passing them through K, so a
                // stored changed of 6 arrives as K(7); p2 is not read on this path.
                int i = s1.z_2.K(changed | 1);
                UiHelpers.ScreenHeightSpacer(size, lambda, composer, i);
                return nv.a0_2.a;
            }
            case 0:
            {
                a2.i_2 lambda = (a2.i_2) this.content;
                s1.n composer = (s1.n) p1;
                int i = s1.z_2.K(changed | 1);
                UiHelpers.ScreenHeightSpacer(size, lambda, composer, i);
                return nv.a0_2.a;
            }
            default:
            {
                h2.q_2 modifier = (h2.q_2) this.content;
                s1.n composer = (s1.n) p1;
                // Only this branch reads p2, as boxed Integer flags passed on unchanged next to
                // the stored changed value.
                int changedFlags = (Integer) p2;
                return PerksStatusScreenKt.progressBarInformationLambda(
                        modifier,
                        size,
                        changed,
                        composer,
                        changedFlags
                );
            }
        }
    }

    /**
     * Fixes kind to 2, which falls to the default branch where content is cast to h2.q_2.
     */
    public ContentLambda(h2.q_2 modifier, float size, int changed) {
        this.kind = 2;
        this.content = modifier;
        this.size = size;
        this.changed = changed;
    }
}
