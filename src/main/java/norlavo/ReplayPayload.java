/*
 * A subclass of h2.p_2 that adds no fields or methods.
 */
package norlavo;

public final class ReplayPayload extends h2.p_2 {
}
