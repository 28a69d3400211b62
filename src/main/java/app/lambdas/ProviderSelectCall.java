/*
 * Producer that carries only a kind and, on invoke, returns the result of one no-argument static
 * call on a Braze data store provider companion or storage class. Kind numbers are grouped by
 * provider in a fixed order, so a kind value must be read against this switch. Method names within
 * a group do not follow kind order.
 */
package app.lambdas;

import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;
import com.braze.storage.TriggerDataStoreProvider$Companion;
import com.braze.storage.f1_2;
import com.braze.storage.g2_2;

import functions.Producer;

public final class ProviderSelectCall implements Producer {
    public final int kind;

    public ProviderSelectCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each case returns directly, so no branch falls through to the next; values above 28 or
        // below 0 run g2_2.N.
        switch (this.kind) {
            // Kinds 0 to 5 select feature-flag provider calls; for example, kind 3 runs e and kind
            // 4 runs j.
            case 0:
                return FeatureFlagsDataStoreProvider$Companion.h();
            case 1:
                return FeatureFlagsDataStoreProvider$Companion.a();
            case 2:
                return FeatureFlagsDataStoreProvider$Companion.d();
            case 3:
                return FeatureFlagsDataStoreProvider$Companion.e();
            case 4:
                return FeatureFlagsDataStoreProvider$Companion.j();
            case 5:
                return FeatureFlagsDataStoreProvider$Companion.c();
            case 6:
                // Kinds 6 and 7 are push delivery calls, and 8 and 9 are push max calls.
                return PushDeliveryDataStoreProvider$Companion.a();
            case 7:
                return PushDeliveryDataStoreProvider$Companion.c();
            case 8:
                return PushMaxDataStoreProvider$Companion.b();
            case 9:
                return PushMaxDataStoreProvider$Companion.d();
            case 10:
                // Kinds 10 to 12 belong to SDK metadata, and 13 to 16 belong to server config.
                return SdkMetadataDataStoreProvider$Companion.d();
            case 11:
                return SdkMetadataDataStoreProvider$Companion.a();
            case 12:
                return SdkMetadataDataStoreProvider$Companion.c();
            case 13:
                return ServerConfigDataStoreProvider$Companion.b();
            case 14:
                return ServerConfigDataStoreProvider$Companion.a();
            case 15:
                return ServerConfigDataStoreProvider$Companion.d();
            case 16:
                return ServerConfigDataStoreProvider$Companion.e();
            case 17:
                // Kinds 17 and 18 are session storage calls; 19 to 25 are trigger provider calls.
                return SessionStorageDataStoreProvider$Companion.d();
            case 18:
                return SessionStorageDataStoreProvider$Companion.b();
            case 19:
                return TriggerDataStoreProvider$Companion.e();
            case 20:
                return TriggerDataStoreProvider$Companion.i();
            case 21:
                return TriggerDataStoreProvider$Companion.h();
            case 22:
                return TriggerDataStoreProvider$Companion.g();
            case 23:
                return TriggerDataStoreProvider$Companion.d();
            case 24:
                return TriggerDataStoreProvider$Companion.c();
            case 25:
                return TriggerDataStoreProvider$Companion.j();
            case 26:
                // Kinds 26 to 28 call f1_2, which leaves the default as the only g2_2 entry.
                return f1_2.a();
            case 27:
                return f1_2.b();
            case 28:
                return f1_2.d();
            default:
                return g2_2.N();
        }
    }
}
