/*
 * Mutable holder for the manage feature's provider references, provider factories, option and
 * config providers, and navigation and close flows. No constructor assigns these fields, so each
 * one is null until a caller sets it. Readers must therefore be ready for null in any of them.
 */
package app.manage;

import paymentflow.ConfigProvider;
import paymentflow.OptionProvider;
import payments.PaymentMethodRef;
import providers.FlowProvider;
import providers.ProviderFactory;
import providers.ProviderRef;
import task.SavedProvider;

public final class ManageState {

    public ProviderRef addressState;

    public ProviderRef cardState;

    public ProviderRef bankState;

    public ProviderRef formState;

    public ProviderRef resultFlow;

    public ProviderFactory addressStateFlow;

    public ProviderFactory cardStateFlow;

    public ProviderFactory bankStateFlow;

    public ConfigProvider config;

    public OptionProvider initial;

    public OptionProvider selection;

    public PaymentMethodRef paymentMethod;

    public ProviderRef error;

    public ProviderRef loading;

    public SavedProvider saved;

    public FlowProvider navFlow;

    public FlowProvider closeFlow;
}
