/*
 * Singleton composable that draws an IndicatorComponent from the shape, colours and elevation of
 * the IndicatorParams.
 */
package app.ui4;

public final class SelectionIndicator {
    public static final SelectionIndicator instance = new SelectionIndicator();

    /** Renders the container for the given parameters and registers itself for recomposition. */
    public final void render(IndicatorParams params, s1.n composer, int changed) {
        s1.r_2 composerImpl = (s1.r_2) composer;
        composerImpl.b0(882141204);

        // Bit 4 is set when g reports that params changed, and bit 2 otherwise. Together with
        // changed, this decides whether P may skip the pass.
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

        // P may skip only when the low two bits of dirty equal 2. Otherwise the component is
        // emitted.
        if (composerImpl.P(dirty & 1, shouldRun)) {
            long containerColor = params.containerColor;
            long contentColor = params.contentColor;
            float elevation = params.elevation;
            a2.i_2 content = a2.q_2.c(1991263321, new at.z_2(params, 7), composerImpl);
            // Unlike HandleRenderer, this passes params.elevation as the first float and uses 98
            // as the last argument.
            IndicatorComponent.render(params.shape, null, containerColor, contentColor, elevation, 0.0F, content, composerImpl, 12582912, 98);
        } else {
            composerImpl.S();
        }

        s1.u1_2 restartScope = composerImpl.s();
        if (restartScope != null) {
            // The restart scope stores the original changed value and tag 1, so a later restart
            // calls render again with the same params.
            restartScope.d = new DispatchingLambda(this, changed, 1, params);
        }
    }
}
