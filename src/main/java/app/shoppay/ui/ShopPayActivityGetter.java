/*
 * Returns a value from the wrapped ShopPayActivity when invoked, with the constructor's kind
 * choosing the branch; kind 0 returns the activity's b field.
 */
package app.shoppay.ui;

import com.stripe.android.shoppay.ShopPayActivity;

public final class ShopPayActivityGetter implements dw.a_2 {
    public final int kind;
    public final ShopPayActivity activity;

    public ShopPayActivityGetter(ShopPayActivity shopPayActivity, int kind) {
        this.kind = kind;
        this.activity = shopPayActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ShopPayActivity activity = this.activity;
        // Any kind other than 0 reads activity.c's value and then throws ClassCastException, so
        // only kind 0 produces a result.
        switch (kind) {
            case 0:
                return activity.b;
            default:
                int ignored = ShopPayActivity.f_3;
                activity.c.getValue();
                throw new ClassCastException();
        }
    }
}
