/*
 * Holds a singleton and one string resource looked up once when the class initializes.
 */
package app.compose;

import content.ResourceText;
import res.TextResources;

public final class ResourceHolder {
    public static final ResourceHolder INSTANCE = new ResourceHolder();
    public static final ResourceText message = TextResources.stringRes(2132018497);
}
