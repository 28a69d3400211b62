package app.shoppay.ui

import com.stripe.android.shoppay.ShopPayActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's view model store (kind 0) or its default creation extras (any other kind).
 */
internal class ShopPayStoreProvider(
    @JvmField val activity: ShopPayActivity,
    @JvmField val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Any kind other than 0 returns the creation extras, so an unknown kind never throws.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
