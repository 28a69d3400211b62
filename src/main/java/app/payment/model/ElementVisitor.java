/*
 * Provider variant whose builders take payment details plus an o4_2 value. The item and list
 * builders also take a TypeWrapper, and buildList returns a concrete ArrayList rather than a List.
 */
package app.payment.model;

import app.payments.state.PaymentDescriptions;
import app.wrapper2.TypeWrapper;

import java.util.ArrayList;
import java.util.List;

import vq.PaymentMethodData;

import yt.o4_2;

public interface ElementVisitor extends ElementProvider {

    PaymentMethodData buildForm(PaymentDetails details, o4_2 config);

    uq.a_2 buildAction(PaymentDetails details, o4_2 config, PaymentDescriptions descriptions);

    List buildItems(PaymentDetails details, o4_2 config, TypeWrapper wrapper, ItemOptions options);

    ArrayList buildList(PaymentDetails details, o4_2 config, TypeWrapper wrapper);
}
