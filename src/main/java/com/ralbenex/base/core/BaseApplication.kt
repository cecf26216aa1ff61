/*
 * Application base that stores the static instance, sets up MMKV storage, turns logging off, runs
 * initSdks on every start, and runs onPrivacyAgreed only when the stored privacy flag is true.
 */
package com.ralbenex.base.core

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import java.util.Locale

abstract class BaseApplication : Application() {

    open fun initSdks() = Unit
    open fun onPrivacyAgreed() = Unit

    override fun onCreate() {
        super.onCreate()

        instance = this

        MMKV.initialize(this)

        LogUtils.getConfig().setLogSwitch(false)

        initSdks()
        if (MMKV.defaultMMKV().decodeBool("privacy", false)) onPrivacyAgreed()
    }

    companion object {
        lateinit var instance: BaseApplication

        /**
         * Evaluated once per process, so later locale changes are not picked up.
         */
        val isLocaleLanguageToChinese by lazy {
            Locale.getDefault().language == Locale.CHINESE.language ||
                    Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language ||
                    Locale.getDefault().language == Locale.TRADITIONAL_CHINESE.language
        }
    }

}
