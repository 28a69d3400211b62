package com.mobile.potbelly.features.menu

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import javax.inject.Inject

/** The menu's card events (the quick view), shared by the screens of one activity. */
class CategoryCardViewModel @Inject constructor() : ViewModel() {

    sealed class CategoryCardEvent {
        /** A product went into the bag: its picture flies to the bag button. */
        class FlyAnimatedView(val imageView: ImageView) : CategoryCardEvent()
        class ViewPromoProduct(val productId: Long, val categoryId: Long) : CategoryCardEvent()
        class ViewPromo(val categoryId: Long) : CategoryCardEvent()
        class ViewPromoDisabled(val categoryId: Long) : CategoryCardEvent()
        class AddItemClick(val categoryId: Long, val priorProductName: String?) : CategoryCardEvent()
        object MorePromoClick : CategoryCardEvent()
    }

    val quickViewEvent = MutableLiveData<Event<CategoryCardEvent>?>()
}
