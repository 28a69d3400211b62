/*
 * Holds four shared TypedValue2 constants whose values are the integer 4, Mode.DEFAULT, true and
 * 1.0, each constructed with 0 as the second argument.
 */
package imageloader;

import model.Mode;

public abstract class DefaultValues {
    public static final TypedValue2 INTEGER_OPTION = new TypedValue2((Object) 4, 0);
    public static final TypedValue2 MODE_OPTION = new TypedValue2(Mode.DEFAULT, 0);
    public static final TypedValue2 BOOLEAN_OPTION = new TypedValue2((Object) true, 0);
    public static final TypedValue2 DOUBLE_OPTION = new TypedValue2((Object) 1.0d, 0);
}
