/*
 * Stops an outgoing request when there is no network. Each invoke() builds a fresh instance around
 * the given continuation and runs its body at once. That body asks the connectivity source and
 * throws NoInternetException when it reports no network, so the request stops before going
 * further.
 */
package app.network;

import app.bridge.CredentialProviderFactory;

import com.syladex.kmpignite.data.network.ktor.NoInternetException;

import dw.p_2;

import kotlin.coroutines.Continuation;

import nv.a0_2;

public final class NetworkCheckInterceptor extends uv.i_2 implements p_2 {

    public final CredentialProviderFactory connectivity;

    public NetworkCheckInterceptor(CredentialProviderFactory connectivity, Continuation continuation) {
        super(4, continuation);
        this.connectivity = connectivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Only the fourth argument, the continuation, is used. The first three are ignored, and
        // each call gets its own instance, so no state is shared between requests.
        NetworkCheckInterceptor interceptor = new NetworkCheckInterceptor(connectivity, (Continuation) p4);
        interceptor.invokeSuspend(a0_2.a);
        return a0_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            tv.a_2 suspended = tv.a_2.COROUTINE_SUSPENDED;
            jw.k_2.h0(result);
            // The check runs on every request. A false result throws, and the catch below lets
            // that exception out unchanged.
            if (!connectivity.isNetworkAvailable()) {
                throw new NoInternetException();
            } else {
                return a0_2.a;
            }
        } catch (Throwable thrown) {
            // Throws the caught Throwable itself, not a wrapper, so callers can still catch
            // NoInternetException by type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure, T is just Throwable at run time, so this cast never fails. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
