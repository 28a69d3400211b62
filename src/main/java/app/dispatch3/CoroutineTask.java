/*
 * Packs ten deferred jobs behind one invoke(), selected by kind, with three Object fields whose
 * meaning differs per case. Kinds 0, 1, 4, 5 and 9 forward the fields to SDK helpers. The others
 * run Compose-side work: draining pending requests from a node, building derived state holders,
 * computing a shifted rectangle, and temporarily swapping a composer's change list and reader. The
 * constructor used decides which field receives which argument, so reading a case means checking
 * which constructor built the instance.
 */
package app.dispatch3;

import androidx.compose.ui.node.NodeCoordinator;

import com.braze.configuration.CachedConfigurationProvider;
import com.braze.models.inappmessage.IInAppMessage;

import f4.l_2;

import h0.p_2;
import h0.q3_2;
import h0.s_2;
import h0.v_2;
import h0.y_2;

import java.util.Map;
import java.util.NoSuchElementException;

import jw.g_2;

import kotlin.jvm.functions.Function1;

import n0.i_2;
import n0.j_2;

import nv.a0_2;

import org.json.JSONObject;

import q0.q_2;

import s1.g0_2;
import s1.h2_2;
import s1.r_2;
import s1.w2_2;
import s1.x0_2;
import s1.z0_2;

import x.x_2;

public final class CoroutineTask implements dw.a_2 {
    public final Object source;
    /**
     * The first constructor stores its third argument here; the second constructor stores its
     * second argument here.
     */
    public final Object state;
    /**
     * The first constructor stores its second argument here, so state and callback trade places
     * relative to its parameter names.
     */
    public final Object callback;
    public final int kind;

    public CoroutineTask(Object source, Object state, Object callback, final int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = state;
        this.state = callback;
    }

    public CoroutineTask(com.braze.requests.d_2 source, Object state, String callback, final int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
        this.state = state;
    }


    /**
     * Fixes kind to 8 and stores the composer, change list and reader for the swap in case 8.
     */
    public CoroutineTask(r_2 composer, t1.a_2 changeList, h2_2 reader, x0_2 outer) {
        this.kind = 8;
        this.source = composer;
        this.callback = changeList;
        this.state = reader;
    }


    @Override
    public final Object invoke() {
        // Any throwable from a case, checked or not, leaves through rethrow unchanged rather than
        // wrapped.
        try {
            switch (kind) {
                case 0: {
                    return CachedConfigurationProvider.c((com.braze.configuration.d_2) this.source, (String) this.callback, this.state);
                }
                case 1: return com.braze.events.d_2.a((com.braze.events.d_2) this.source, (Class) this.callback, this.state);
                case 2: {
                    y_2 node = (y_2) this.source;
                    q3_2 absoluteOffset = (q3_2) this.callback;
                    s_2 measureScope = (s_2) this.state;
                    p_2 requests = node.f;

                    // Works from the end of requests.a. The last request's bounds are computed; if
                    // they are non-null and y_2.K returns false for them, the loop stops.
                    // Otherwise that request is removed with k(c - 1) and resumed with a0_2.a.
                    // Null bounds therefore count as settled, and the loop ends once the vector is
                    // empty.
                    while (true) {
                        u1.e_2 pending = requests.a;
                        int size = pending.c;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            throw new NoSuchElementException("MutableVector is empty.");
                        }
                        size--;
                        n2.c_2 bounds = (n2.c_2) ((v_2) pending.a[size]).a.invoke();
                        if (bounds == null ? false : !y_2.K(node, bounds, 0L, 0L, 3)) {
                            break;
                        }
                        u1.e_2 current = requests.a;
                        ((v_2) current.k(current.c - 1)).b.resumeWith(a0_2.a);
                    }
                    // When node.g is set, it is cleared only if node.e yields non-null bounds that
                    // y_2.K accepts.
                    if (node.g) {
                        n2.c_2 bounds = (n2.c_2) node.e.invoke();
                        if (bounds != null && y_2.K(node, bounds, 0L, 0L, 3)) {
                            node.g = false;
                        }
                    }

                    // The offset is written only after the queue and flag are handled, and then
                    // the unit value a0_2.a is returned.
                    absoluteOffset.e = y_2.H(node, measureScope, 0L);
                    return a0_2.a;
                }
                case 3: {
                    g0_2 outerDerivedState = (g0_2) this.source;
                    n0.a0_2 internalState = (n0.a0_2) this.callback;
                    n0.d_2 derivedStateObserver = (n0.d_2) this.state;

                    // The outer derived state is read once, so its i_2 value is shared by the
                    // a5.d_2 parent and the returned j_2.
                    i_2 result = (i_2) outerDerivedState.getValue();

                    a5.d_2 parent = new a5.d_2((g_2) internalState.e.f.getValue(), result);

                    return new j_2(internalState, result, derivedStateObserver, parent);
                }
                // Kinds 4 and 5 expect the second constructor: callback holds the String and state
                // holds the response or message.
                case 4:  return   com.braze.requests.d_2.a((com.braze.requests.d_2) this.source, (com.braze.models.response.c_2) this.state, (String) this.callback);
                case 5: return com.braze.requests.d_2.a((com.braze.requests.d_2) this.source, (IInAppMessage) this.state, (String) this.callback);
                case 6: {
                    w2_2 contentState = (z0_2) this.source;
                    w2_2 transformState = (z0_2) this.callback;
                    dw.a_2 countProvider = (dw.a_2) this.state;

                    // The count provider is invoked on every call, and its Number result is
                    // narrowed with intValue().
                    return new q_2((dw.p_2) contentState.getValue(),
                            (Function1) transformState.getValue(),
                            ((Number) countProvider.invoke()).intValue());
                }

                case 7: {
                    r0.j_2 responder = (r0.j_2) this.source;
                    n2.c_2 bounds = r0.j_2.H(responder, (NodeCoordinator) this.callback, (b3.c_2) this.state);
                    n2.c_2 result;
                    // A null result from r0.j_2.H passes straight through as null, without
                    // touching the node.
                    if (bounds != null) {
                        y_2 node = responder.a;
                        // Calls k0.b_2.c with a message when node.h equals 0L; if that call
                        // returns, the offset is still applied.
                        if (l_2.a(node.h, 0L)) {
                            k0.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // Flips the sign of both packed offset components.
                        result = bounds.j(node.Q(bounds, node.h, 0L) ^ 0x8000000080000000L);
                    } else {
                        result = null;
                    }
                    return result;
                }

                case 8: {
                    r_2 composer = (r_2) this.source;
                    t1.a_2 changeList = (t1.a_2) this.callback;
                    h2_2 reader = (h2_2) this.state;
                    // Saves writer.b, composer.G, composer.o, composer.v and writer.e before
                    // installing the given change list and reader and clearing o and v. The nested
                    // try blocks restore them in reverse order on every exit, writer.e first and
                    // writer.b last. The captured throwable is rethrown only after writer.b is
                    // back.
                    t1.b_2 writer = composer.M;
                    t1.a_2 previousChangeList = writer.b;
                    h2_2 previousReader;
                    int[] previousInts;
                    x_2 previousMap;
                    Throwable failure;
                    Throwable outerFailure;
                    restore: {
                        boolean previousFlag;
                        try {
                            writer.b = changeList;
                            previousReader = composer.G;
                            previousInts = composer.o;
                            previousMap = composer.v;
                            composer.o = null;
                            composer.v = null;
                            try {
                                composer.G = reader;
                                previousFlag = writer.e;
                            } catch (Throwable caught) {
                                failure = caught;
                                break restore;
                            }
                        } catch (Throwable caught) {
                            outerFailure = caught;
                            writer.b = previousChangeList;
                            throw outerFailure;
                        }
                        try {
                            writer.e = false;
                            throw null;
                        } catch (Throwable caught) {
                            try {
                                writer.e = previousFlag;
                                throw caught;
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                            }
                        }
                    }
                    // Restores the reader, int array and map together before the change list,
                    // matching the reverse order of saving.
                    try {
                        composer.G = previousReader;
                        composer.o = previousInts;
                        composer.v = previousMap;
                        throw failure;
                    } catch (Throwable caught) {
                        outerFailure = caught;
                    }
                    writer.b = previousChangeList;
                    throw outerFailure;
                }

                default: {
                   // Kind 9 and any other unlisted value reach this call. It needs an instance
                   // from the first constructor, since callback must hold a Map and state a
                   // JSONObject.
                   return com.braze.communication.e_2.a((com.braze.requests.util.c_2) this.source, (Map) this.callback, (JSONObject) this.state);

                }
            }
        }
        catch (Throwable thrown) {throw rethrow(thrown);}

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
