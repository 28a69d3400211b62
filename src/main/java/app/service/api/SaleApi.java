package app.service.api;

import kotlin.coroutines.Continuation;

public interface SaleApi {
    Object calculatePrice_BWLJW6A(String id, String value, String otherValue, Continuation continuation);

    /**
     * Unlike calculatePrice, executeSale takes an int quantity placed between the value strings.
     */
    Object executeSale_yxL6bBk(String id, String value, int quantity, String otherValue, Continuation continuation);
}
