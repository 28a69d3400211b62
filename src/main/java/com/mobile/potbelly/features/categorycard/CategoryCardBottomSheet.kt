package com.mobile.potbelly.features.categorycard

import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet

/**
 * The menu's card sheet, opened from the bag button; in PromoDisabled it tells that the promotion
 * of that category is not available for this bag.
 */
class CategoryCardBottomSheet : FormSheet() {

    interface Listener {
        fun onLoadingChanged(isLoading: Boolean)
    }

    sealed class State {
        object Default : State()
        class PromoDisabled(val categoryId: Long) : State()
    }

    var listener: Listener? = null
    var state: State = State.Default

    override fun buildSheet() {
        setTitle(getString(R.string.legacy_category_card_title))
        if (state is State.PromoDisabled) setMessage(getString(R.string.legacy_promo_disabled))
        setButton(getString(R.string.date_picker_confirm)) { true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next opening starts from the default state.
        state = State.Default
    }
}
