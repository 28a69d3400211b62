/*
 * An empty abstract base with no members, usable only as a common supertype.
 */
package app.serialization;

public abstract class SerializerMarker {}
