/*
 * Holds three untyped LiveData fields for purchase result, purchase state and products; only
 * productData accepts null.
 */
package com.ralbenex.accountservices.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PurchaseViewModel: ViewModel() {
    val purchaseResult = MutableLiveData<Any>()
    val purchaseState = MutableLiveData<Any>()
    /** The products the membership page shows. */
    val productData = MutableLiveData<Any?>()
}
