/*
 * Builds one of two payment objects, chosen by which constructor made the provider. The
 * constructor that takes the flow provider first sets variant 1, and get then returns a
 * ViewModelFactory. The one that takes the dependency provider first sets variant 0, and get
 * returns a v1_2. Both paths read a ChannelConfig from the dependency provider and a Channel from
 * the payment flow provider on every call, so each get builds a new object.
 */
package analytics.cards;

import androidx.lifecycle.v1_2;

import channel.Channel;
import channel.ChannelConfig;

import dependencies.DependencyProvider;
import dependencies.ViewModelFactory;

import gz.o0_2;

import paymentflow.PaymentFlowProvider;

public final class PaymentViewModelProvider implements cv.d_2 {
    /**
     * Only 0 and 1 are ever assigned here, and any value other than 0 takes the factory branch.
     */
    public final int switching_field;
    public final DependencyProvider dependencyProvider;
    public final PaymentFlowProvider paymentFlowProvider;

    public PaymentViewModelProvider(PaymentFlowProvider paymentFlowProvider, DependencyProvider dependencyProvider) {
        this.switching_field = 1;
        this.paymentFlowProvider = paymentFlowProvider;
        this.dependencyProvider = dependencyProvider;
    }

    // Variant 0 builds the view model, variant 1 its factory
    @Override
    public final Object get() {
        int switchingField = this.switching_field;
        DependencyProvider dependencyProvider = this.dependencyProvider;
        PaymentFlowProvider paymentFlowProvider = this.paymentFlowProvider;
        switch (switchingField) {
            case 0:
                {
                    // These casts assume the dependency provider yields a ChannelConfig and the
                    // flow provider a Channel. Any other type throws ClassCastException.
                    ChannelConfig channelConfig = (ChannelConfig) dependencyProvider.get();
                    Channel channel = (Channel) paymentFlowProvider.get();
                    nz.e_2 defaultScheduler = o0_2.a;
                    nz.d_2 ioScheduler = nz.d_2.b;
                    fw.a_2.o(ioScheduler);
                    return new v1_2(channelConfig, channel, ioScheduler);
                }
            default:
                {
                    Channel channel = (Channel) paymentFlowProvider.get();
                    ChannelConfig channelConfig = (ChannelConfig) dependencyProvider.get();
                    return new ViewModelFactory(channelConfig, channel);
                }
        }
    }

    /**
     * Only the argument order tells this constructor from the first one, so swapping the arguments
     * at a call site changes which object get returns.
     */
    public PaymentViewModelProvider(DependencyProvider dependencyProvider, PaymentFlowProvider paymentFlowProvider) {
        this.switching_field = 0;
        this.dependencyProvider = dependencyProvider;
        this.paymentFlowProvider = paymentFlowProvider;
    }
}
