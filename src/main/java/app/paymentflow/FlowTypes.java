package app.paymentflow;

/**
 * Holds one eagerly created FlowTypes instance and a constant default flow type,
 * DynamicTypeCache.PaymentElement.
 */
public final class FlowTypes {
    public static final FlowTypes instance;
    public static final DynamicTypeCache defaultFlowType = DynamicTypeCache.PaymentElement;

    public static DynamicTypeCache getDefaultFlowType() {
        return defaultFlowType;
    }

    static {
        instance = new FlowTypes();
    }
}
