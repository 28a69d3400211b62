/*
 * Packages the arguments for one of two TextComposables calls so Compose can run them later as a
 * two-argument function of (Composer, changed flags). Each constructor fixes mode: the String form
 * sets 0 and invoke forwards to Text, the AnnotatedString form sets 1 and invoke forwards to
 * AnnotatedTextComposable. Both forms share loosely typed slots (source, params, callback,
 * errorCallback), and invoke casts them back according to mode. Every call returns Unit.
 */
package app.data.loader;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import app.util.TextComposables;

import h2.q_2;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.z_2;

import s3.j0_2;
import s3.t0_2;

public final class DataLoadLambda implements Function2 {
    /**
     * invoke treats 0 as the String call and any other value as the annotated call.
     */
    public final int mode;
    public final CharSequence source;
    public final q_2 request;
    public final Object params;
    public final long timeout;
    public final t0_2 config;
    public final boolean enabled;
    public final Object callback;
    public final int flags;
    public final Function errorCallback;
    public final int width;
    public final int height;

    public DataLoadLambda(String source, q_2 request, Map params, long timeout, t0_2 config, boolean enabled, j0_2 callback, 
    int flags, Function0 errorCallback, int width, int height) {
        this.mode = 0;
        this.source = source;
        this.request = request;
        this.params = params;
        this.timeout = timeout;
        this.config = config;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
        this.errorCallback = errorCallback;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode) {
            case 0:
                String text = (String)this.source;
                Map paramMap = (Map)this.params;
                j0_2 textCallback = (j0_2)this.callback;
                Function0 onError = (Function0)this.errorCallback;
                Composer composer = (Composer)composerArg;
                Integer changed = (Integer)changedArg;
                // getClass() on the boxed flag makes a null argument fail with
                // NullPointerException before the composable is called.
                changed.getClass();
                // width is OR-ed with 1 before going to z_2.K (4 becomes 5) while height is passed
                // unchanged; the annotated branch swaps these roles.
                TextComposables.Text(text, this.request, paramMap, this.timeout, this.config, this.enabled, textCallback, this.flags, onError, composer, z_2.K(this.width | 1), this.height);
                break;
            default:
                AnnotatedString annotated = (AnnotatedString)this.source;
                Function1 firstCallback = (Function1)this.callback;
                Function1 secondCallback = (Function1)this.errorCallback;
                Composer annotatedComposer = (Composer)composerArg;
                Integer annotatedChanged = (Integer)changedArg;
                annotatedChanged.getClass();
                // The annotated call takes timeout, config and request in a different order from
                // Text, matching the order of the second constructor.
                TextComposables.AnnotatedTextComposable(annotated, this.timeout, this.config, this.request, (Map) this.params, this.enabled, this.flags, this.width, firstCallback, secondCallback, annotatedComposer, z_2.K(this.height | 1));
        }

        return Unit.INSTANCE;
    }

    /**
     * Sets mode 1; callback and errorCallback must both be Function1 here because invoke casts
     * them so, whereas the String form stores a j0_2 and a Function0.
     */
    public DataLoadLambda(AnnotatedString source, long timeout, t0_2 config, q_2 request, Map params, boolean enabled, int flags, int width, Function1 callback, Function1 errorCallback, int height) {
        this.mode = 1;
        this.source = source;
        this.timeout = timeout;
        this.config = config;
        this.request = request;
        this.params = params;
        this.enabled = enabled;
        this.flags = flags;
        this.width = width;
        this.callback = callback;
        this.errorCallback = errorCallback;
        this.height = height;
    }
}
