/*
 * Hook that RequestManagerRetriever calls for each live activity it serves.
 */
package app.payment;

import androidx.fragment.app.FragmentActivity;

public interface FragmentRegistrar {
    void registerFragment(FragmentActivity activity);
}
