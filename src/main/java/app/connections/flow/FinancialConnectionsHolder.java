/*
 * Keeps one object from the Stripe financialconnections lite package in a final public field,
 * assigned once by the constructor with no checks, so null is accepted.
 */
package app.connections.flow;

/**
 * Holds a Financial Connections lite object.
 */
public final class FinancialConnectionsHolder {

    public final com.stripe.android.financialconnections.lite.a_2 session;

    public FinancialConnectionsHolder(com.stripe.android.financialconnections.lite.a_2 session) {
        this.session = session;
    }

}
