/*
 * A marker interface with no methods. Callers cast it to DefaultSessionProvider to reach the id.
 */
package app.network;

public interface SessionProvider {
}
