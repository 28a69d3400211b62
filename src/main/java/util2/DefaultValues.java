/*
 * Keeps one static TaggedWrapper, constructed with argument 18 when this class loads.
 */
package util2;

import app.dispatch.TaggedWrapper;

public abstract class DefaultValues {
    public static final TaggedWrapper wrapper = new TaggedWrapper(18);
}
