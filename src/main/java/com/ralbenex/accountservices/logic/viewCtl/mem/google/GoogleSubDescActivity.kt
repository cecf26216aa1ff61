/*
 * Subscription description screen. In onFirstResume it fills three text views from string
 * resources, each formatted with the value returned by l.f(), and makes the cancel icon finish the
 * activity. Nothing else is set up.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.google

import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasSubDescriptionGoogleBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.blankj.utilcode.util.l

/**
 *
 * @Description:     Google订阅描述页面
 */
class GoogleSubDescActivity : BaseVBActivity<BgasSubDescriptionGoogleBinding>() {

    override fun onFirstResume() {
        val appName = l.f()
        binding.run {
            tvSubGoogleInstruction.text = getString(R.string.bgas_sub_instruction_google, appName)
            tvSubGoogleContent.text = getString(R.string.bgas_my_subscription_content, appName)
            tvDesTitle.text = getString(R.string.bgas_subscription_instruction, appName)
            ivCancel.setOnClickListener {
                finish()
            }
        }
    }
}
