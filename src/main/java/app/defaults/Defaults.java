/*
 * Exposes one TaggedWrapper, built once when the class loads, as a shared static constant.
 */
package app.defaults;

import app.dispatch.TaggedWrapper;

import com.braze.ui.inappmessage.h_2;

public abstract class Defaults {
    public static final TaggedWrapper defaults = new TaggedWrapper(new h_2(28), 14);
}
