package app.linkresult;

/**
 * Declares an interface with no members, so implementing it only adds a type.
 */
public interface LinkMarker {
}
