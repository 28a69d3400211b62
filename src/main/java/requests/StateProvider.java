/*
 * Single-method contract returning a t2.a_2. The EmptyState implementation returns null.
 */
package requests;

public interface StateProvider {
    t2.a_2 colorScheme();
}
