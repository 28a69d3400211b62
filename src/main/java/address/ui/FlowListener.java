package address.ui;

/**
 * Has no members; implementing it adds no behaviour.
 */
public interface FlowListener {
}
