/*
 * Operations an element's presenter offers, each taking the element and a list: checking for items
 * and building a form, an action or an item list.
 */
package app.payment.model;

import java.util.List;

import vq.PaymentMethodData;

// Element provider interface
public interface ElementProvider {

    boolean hasItems(Element element, List list);

    PaymentMethodData provideForm(PaymentDetails details, Element element, List list);

    uq.a_2 provideAction(Element element, PaymentDetails details, List list, boolean enabled);

    List provideItems(Element element, PaymentDetails details, List list, ItemOptions options);
}
