/*
 * Adds a shorthand that posts the value true to any LiveEventBus observable.
 */
package com.ralbenex.commonbase.utils

import com.jeremyliao.liveeventbus.core.Observable

fun Observable<Any>.postTrue() {
    this.post(true)
}
