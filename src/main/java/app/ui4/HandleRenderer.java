/*
 * Singleton composable that draws an IndicatorComponent from the shape and colours of the
 * DialogBuilder, with both float arguments set to zero.
 */
package app.ui4;

public final class HandleRenderer {
    public static final HandleRenderer instance = new HandleRenderer();

    /** Renders the container for the given parameters and registers itself for recomposition. */
    public final void render(DialogBuilder params, s1.n composer, int changed) {
        s1.r_2 composerImpl = (s1.r_2) composer;
        // The fixed key is set before the params are checked, so this group is matched the same
        // way on every pass.
        composerImpl.b0(-433653496);

        // Bit 4 is set when g reports that params changed, and bit 2 otherwise. With changed 0 and
        // unchanged params, dirty is 2 and the pass may be skipped.
        int paramsChanged = 2;
        if (composerImpl.g(params)) {
            paramsChanged = 4;
        }

        int dirty = changed | paramsChanged;
        boolean shouldRun;
        if ((dirty & 3) != 2) {
            shouldRun = true;
        } else {
            shouldRun = false;
        }

        if (composerImpl.P(dirty & 1, shouldRun)) {
            long containerColor = params.containerColor;
            long contentColor = params.contentColor;
            a2.i_2 content = a2.q_2.c(-1027527987, new at.z_2(params, 8), composerImpl);
            IndicatorComponent.render(params.shape, null, containerColor, contentColor, 0.0F, 0.0F, content, composerImpl, 12582912, 114);
        } else {
            composerImpl.S();
        }

        // The restart scope stores the original changed value, not dirty, along with tag 2, so a
        // later restart calls render with the same params.
        s1.u1_2 restartScope = composerImpl.s();
        if (restartScope != null) {
            restartScope.d = new DispatchingLambda(this, changed, 2, params);
        }
    }
}
