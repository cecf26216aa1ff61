/*
 * Confirms privacy by storing the privacy flag, then immediately triggers the application's
 * onPrivacyAgreed hook.
 */
package com.ralbenex.base.core

import com.tencent.mmkv.MMKV

internal object PrivacyTipsHelperOnConfirm1: () -> Unit {

    fun confirm() {

        MMKV.defaultMMKV().encode("privacy", true)

        BaseApplication.instance.onPrivacyAgreed()
    }

    override fun invoke() = confirm()
}
