package com.mobile.potbelly.features.orderdetails.receipt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.UserSession
import com.mobile.potbelly.features.orderdetails.OrderDetails
import javax.inject.Inject

/** The receipt screen: the order shown and whether the user is signed in. */
class OrderReceiptViewModel @Inject constructor(val session: UserSession) : ViewModel() {
    val orderDetails = MutableLiveData<OrderDetails?>()
}
