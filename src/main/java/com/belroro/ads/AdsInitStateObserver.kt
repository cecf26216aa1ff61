/*
 * Receives Int updates as an androidx.lifecycle Observer, for registration on an observable value.
 */
package com.belroro.ads

import androidx.lifecycle.Observer

class AdsInitStateObserver : Observer<Int> {
    override fun onChanged(value: Int) {
        throw NullPointerException()
    }
}
