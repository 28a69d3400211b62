package app.paymentflow;

/**
 * Exposes the single FlowTypes instance as an interface constant.
 */
public interface FlowTypeProvider {
    public static final FlowTypes flowTypes = FlowTypes.instance;
}
