/*
 * Serializable marker class with no state, exposed through one shared INSTANCE.
 */
package app.serialization2;

import java.io.Serializable;

public final class EmptyMarker implements Serializable
{
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
