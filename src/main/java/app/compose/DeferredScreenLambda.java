/*
 * Holds the arguments of one of three deferred render calls and replays them when invoked with a
 * composer and an Integer changed value. Each constructor fixes kind and packs its parameters into
 * shared, loosely typed fields. invoke unpacks them by kind and casts them back, then calls
 * PaymentOptionRow.render for kind 0, q9.g_2.d for kind 1 and qb.g_2.a for any other kind. Every
 * path returns nv.a0_2.a once its call completes.
 */
package app.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredScreenLambda implements Function2 {
    public final h2.q_2 state;
    public final Object extra;
    public final Object action;
    public final boolean flagOne;
    public final Object data;
    public final Object callback;
    /**
     * Reused per kind: a List of children for kind 0 and a String for kinds 1 and 2. The other
     * Object fields are retyped per kind in the same way, so each must be cast back to the type
     * its own constructor stored.
     */
    public final Object text;
    public final boolean flagTwo;
    /**
     * Kinds 0 and 2 fold this into the changed value, while kind 1 forwards it as an ordinary
     * fifth argument.
     */
    public final int flags;
    public final Object config;
    public final int kind;

    /**
     * Kind 1 constructor. The parameter named modifier is stored in state, item in callback and
     * str2 in extra, and invoke reads each back from the same field.
     */
    public DeferredScreenLambda(String str, boolean z, s3.t0_2 textStyle, gu.k1_2 actionModel, int i, m2.m item, h2.q_2 modifier, boolean z2, gu.l1_2 config, String str2, int i2) {
        this.kind = 1;
        this.text = str;
        this.flagOne = z;
        this.data = textStyle;
        this.action = actionModel;
        this.flags = i;
        this.callback = item;
        this.state = modifier;
        this.flagTwo = z2;
        this.config = config;
        this.extra = str2;
    }

    /**
     * Kind 0 constructor. function1 and config are both Function1, stored in callback and config,
     * and invoke passes them in that order. Swapping the two constructor arguments would swap
     * their roles without any cast error.
     */
    public DeferredScreenLambda(List list, hs.m0_2 namedNode, boolean z, boolean z2, dw.a_2 function0, Function1 function1, Function1 config, h2.q_2 state, n0.a0_2 optionsModel, int i) {
        this.kind = 0;
        this.text = list;
        this.data = namedNode;
        this.flagOne = z;
        this.flagTwo = z2;
        this.action = function0;
        this.callback = function1;
        this.config = config;
        this.state = state;
        this.extra = optionsModel;
        this.flags = i;
    }

    /**
     * Kind 2 constructor. The String parameters backHandler and footer go into text and data and
     * come back as the fourth and fifth arguments of qb.g_2.a.
     */
    public DeferredScreenLambda(h2.q_2 state, boolean isLoading, boolean isContent, String backHandler, String footer, ss.c_2 resultModel, yt.a4_2 cartModel, yt.l4_2 orderModel, dw.a_2 onCloseAction, int i) {
        this.kind = 2;
        this.state = state;
        this.flagOne = isLoading;
        this.flagTwo = isContent;
        this.text = backHandler;
        this.data = footer;
        this.callback = resultModel;
        this.config = cartModel;
        this.extra = orderModel;
        this.action = onCloseAction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                List childs = (List) this.text;
                hs.m0_2 namedNode = (hs.m0_2) this.data;
                dw.a_2 function0 = (dw.a_2) this.action;
                Function1 function1 = (Function1) this.callback;
                Function1 function12 = (Function1) this.config;
                n0.a0_2 optionsModel = (n0.a0_2) this.extra;
                // The getClass call that follows only forces the Integer cast: a non-Integer
                // changed throws ClassCastException and null throws NullPointerException. Its
                // value is otherwise ignored, as in the other two branches.
                s1.n composer2 = (s1.n) composer;
                ((Integer) changed).getClass();
                // Derived from flags with the low bit forced on, without using the incoming
                // changed value. For example, flags 6 gives K(7) and flags 7 also gives K(7).
                int changedInt = s1.z_2.K(this.flags | 1);
                PaymentOptionRow.render(
                        childs,
                        namedNode,
                        this.flagOne,
                        this.flagTwo,
                        function0,
                        function1,
                        function12,
                        this.state,
                        optionsModel,
                        composer2,
                        changedInt);
                break;
            case 1:
                String str = (String) this.text;
                s3.t0_2 textStyle = (s3.t0_2) this.data;
                gu.k1_2 actionModel = (gu.k1_2) this.action;
                m2.m item = (m2.m) this.callback;
                gu.l1_2 configModel = (gu.l1_2) this.config;
                String str2 = (String) this.extra;
                s1.n composer3 = (s1.n) composer;
                ((Integer) changed).getClass();
                // Unlike kinds 0 and 2, this branch builds its changed value from the constant 1,
                // because flags is already passed through as an ordinary argument.
                int changedInt2 = s1.z_2.K(1);
                q9.g_2.d(
                        str,
                        this.flagOne,
                        textStyle,
                        actionModel,
                        this.flags,
                        item,
                        this.state,
                        this.flagTwo,
                        configModel,
                        str2,
                        composer3,
                        changedInt2);
                break;
            default:
                String str3 = (String) this.text;
                String str4 = (String) this.data;
                ss.c_2 resultModel = (ss.c_2) this.callback;
                yt.a4_2 cartModel = (yt.a4_2) this.config;
                yt.l4_2 orderModel = (yt.l4_2) this.extra;
                dw.a_2 function02 = (dw.a_2) this.action;
                s1.n composer4 = (s1.n) composer;
                ((Integer) changed).getClass();
                int changedInt3 = s1.z_2.K(this.flags | 1);
                qb.g_2.a(
                        this.state,
                        this.flagOne,
                        this.flagTwo,
                        str3,
                        str4,
                        resultModel,
                        cartModel,
                        orderModel,
                        function02,
                        composer4,
                        changedInt3);
                break;
        }
        return nv.a0_2.a;
    }
}
