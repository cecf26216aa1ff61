/*
 * Launch screen that gates entry on privacy consent. If the MMKV "privacy" flag isn't true, it
 * shows PrivacyPolicyDialog; otherwise it goes straight to showOpenAd, which the dialog also calls
 * after the user agrees. showOpenAd tries a splash ad in the binding's container, and one
 * ListenerGroup then starts MainActivity and finishes this screen. When the online switch for
 * "showOs" is off, no banner ad is set, or showing the ad throws, the listener's onAdFailedToLoad
 * is called with a message instead.
 */
package com.soldadex.chess.activity

import app.account.util.ListenerGroup
import ads.AdManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.blankj.utilcode.util.LogUtils
import com.ralbenex.accountservices.logic.MemPageLauncher
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.tencent.mmkv.MMKV
import com.soldadex.chess.databinding.ActivityStartBinding
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 启动页
 */
class StartActivity : BaseVBActivity<ActivityStartBinding>(), CancelAdapt {

    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The dialog is created before branching so that onDestroy can always dismiss it, even
        // when it was never shown.
        privacyPolicyDialog = PrivacyPolicyDialog(this)

        val kv = MMKV.defaultMMKV()
        // The flag defaults to false, so on a first launch the dialog appears.
        val privacyAgreed = kv.decodeBool("privacy", false)
        if (!privacyAgreed) {
            privacyPolicyDialog.show()

        } else {
            showOpenAd()
        }


    }

    fun showOpenAd() {

        LogUtils.d("ads showOSad ")

        val container = binding.container
        val containerId = container.id

        // startActivity runs before the discount check, so the discount page opens over the main
        // screen and this activity finishes last.
        val listener = ListenerGroup {
            startActivity(Intent(this, MainActivity::class.java))
            // A start through the discount shortcut opens the discount page over the main screen.
            if (intent.getBooleanExtra("uninstall_menu_discount", false)) {
                UninstallMenuDiscount.enableShowDiscount()
                MemPageLauncher.request(this)
            }
            finish()
        }


        val all = AdManager.isAdAllowed("showOs")

        // When the switch is off, the listener's failure path runs and the method returns without
        // touching the ad.
        if (!all) {
            listener.onAdFailedToLoad("----------在线开关配置关闭-----------");
            return;
        }


        try {

            if (AdManager.bannerAd == null) {
                listener.onAdFailedToLoad("-----------广告未配置,请检查adsShowUtil是否设置-----------");
                return
            }

            // The splash ad is drawn into the layout's container view, which it gets by id.
            AdManager.bannerAd?.showSplash(this, containerId, listener);


        } catch (error: Exception) {
            // A null exception message becomes an empty string in the text passed on.
            listener.onAdFailedToLoad("error : ${error.message ?: ""}");
            error.printStackTrace()

        }


    }


    override fun onFirstResume() {


    }

    private lateinit var privacyPolicyDialog: PrivacyPolicyDialog
    override fun onDestroy() {
        super.onDestroy()
        // Dismissing on destroy keeps the dialog window from staying attached to a finished
        // activity.
        privacyPolicyDialog.dismiss()
    }
}
