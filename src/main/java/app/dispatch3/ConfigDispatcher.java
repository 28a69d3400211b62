/*
 * Defers one of three calls that each take the stored BrazeConfig, chosen by kind on every
 * invoke().
 */
package app.dispatch3;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;

public final class ConfigDispatcher implements dw.a_2 {
     public final int kind;
     public final BrazeConfig config;
    public ConfigDispatcher(BrazeConfig config, final int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        BrazeConfig config = this.config;
        // Kind 0 reaches the runtime provider, kind 1 the static Braze call, and any other value
        // the companion call.
        switch (kind) {
            case 0:
               return  RuntimeAppConfigurationProvider.a(config);
          case 1: return  Braze.v2(config);
            default:
                return  Braze.Companion.o(config);
        }
    }
}
