/*
 * Provider variant that builds a source form, an action and items without being passed an element
 * or a list.
 */
package app.payment.model;

import app.payments.state.PaymentDescriptions;

import java.util.List;

import vq.PaymentMethodData;

public interface ElementSource extends ElementProvider {

    PaymentMethodData createSource();

    uq.a_2 createAction(boolean enable, PaymentDescriptions descriptions);

    List createItems(PaymentDetails details, ItemOptions options);
}
