package app.service.api;

import kotlin.coroutines.Continuation;

/**
 * This is a single suspending lookup of an order's status by its id.
 */
public interface OrderStatusApi {
    Object checkStatusByOrderId_0E7RQCE(String orderId, boolean flag, Continuation continuation);
}
