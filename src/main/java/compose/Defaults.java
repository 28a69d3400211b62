/*
 * Holds two static LocalValue instances, each built from its own ProviderFactory(10) once when the
 * class initializes.
 */
package compose;

import app.compose.ProviderFactory;
import runtime.LocalValue;

public abstract class Defaults {

        public static final LocalValue first;
        public static final LocalValue second;

        static {
                first = new LocalValue(new ProviderFactory(10));
                second = new LocalValue(new ProviderFactory(10));
        }
}
