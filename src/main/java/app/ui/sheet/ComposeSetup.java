/*
 * Installs Compose content as an activity's root view. It reuses the first child of the content
 * frame when that child is already a ComposeView. Otherwise it creates a ComposeView, gives it the
 * content and sets it as the content view.
 */
package app.ui.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.p1_2;

import app.model.core.ComposableLambdaImpl;
import icons.IconResources;

public abstract class ComposeSetup {
    /**
     * Both dimensions are ViewGroup.LayoutParams.WRAP_CONTENT, whose value is -2.
     */
    public static final ViewGroup.LayoutParams wrapLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity to, ComposableLambdaImpl content) {
        final ViewGroup viewgroup =
                (ViewGroup) to.getWindow().getDecorView().findViewById(android.R.id.content);

        ComposeView composeview = null;

        // getChildAt returns null for an empty frame, which fails the instanceof check and leads
        // to a new view.
        View child = viewgroup.getChildAt(0);

        if (child instanceof ComposeView) {
            composeview = (ComposeView) child;
        }

        if (composeview != null) {
            composeview.setParentCompositionContext(null);
            composeview.setContent(content);
        } else {
            composeview = new ComposeView(to, null, 0, 6, null);

            composeview.setParentCompositionContext(null);

            composeview.setContent(content);

            var decor = to.getWindow().getDecorView();

            // Each setter runs only when its matching getter returns null, so values already on
            // the decor view are kept; all three run before setContentView.
            if (p1_2.c(decor) == null) p1_2.j(decor, to);
            if (p1_2.d(decor) == null) p1_2.k(decor, to);
            if (IconResources.findOwner(decor) == null) IconResources.setOwner(decor, to);

            to.setContentView(composeview, wrapLayoutParams);
        }
    }
}
