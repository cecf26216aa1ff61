/*
 * Reacts to the results of account-binding actions on the settings screen by updating
 * SettingActivity's view binding, showing messages or closing the activity. Each instance is built
 * with a kind code, and the caller invokes it with a success flag and a payload. Kinds 0 to 3 each
 * refresh one login status label. Kind 4 reports an unbind, kind 5 redraws all binding info from a
 * BindData, and any other kind shows a message and finishes on success.
 */
package app.settings

import android.view.View
import com.ralbenex.accountservices.moudle.v2.BindData
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.databinding.BgasActivitySettingBinding
import kotlin.Function2 as ComposableFunction2
import android.widget.Toast
import com.ralbenex.commonbase.utils.ToastUtils

class SettingCallback(private val activity: SettingActivity, private val kind: Int) :
    ComposableFunction2<Boolean, Any?, Any> {
    /**
     * p1 is the success flag and p2 is the payload. Every branch except kind 5 casts p2 to a
     * non-null String, so a null or non-String payload throws before any UI change.
     */
    override fun invoke(p1: Boolean, p2: Any?): Any {
        when (kind) {
            0 -> {
                //更新QQ绑定状态
                val users = p2 as String
                activity.hideLoading()
                val binding = activity.binding as BgasActivitySettingBinding
                binding.qqStatus.text = activity.getLoginStatusText(p1)
            }

            1 -> {
                //更新华为绑定状态
                val users = p2 as String
                activity.hideLoading()
                val binding = activity.binding as BgasActivitySettingBinding
                binding.huaweiStatus.text = activity.getLoginStatusText(p1)
            }

            // Unlike kinds 0 and 1, the Xiaomi and WeChat branches also show the payload string as
            // a message.
            2 -> {
                //更新小米绑定状态
                val users = p2 as String
                activity.hideLoading()
                activity.showMessage(users)
                val binding = activity.binding as BgasActivitySettingBinding
                binding.xiaomiStatus.text = activity.getLoginStatusText(p1)
            }

            3 -> {
                //更新微信绑定状态
                val users = p2 as String
                activity.hideLoading()
                activity.showMessage(users)
                val binding = activity.binding as BgasActivitySettingBinding
                binding.wechatStatus.text = activity.getLoginStatusText(p1)
            }

            4 -> {
                // This branch toasts the payload and closes the screen only when p1 is true. It
                // does not call hideLoading.
                val unbind = p2 as String
                ToastUtils.showTextToast(activity, unbind, Toast.LENGTH_SHORT)
                if (p1) {
                    activity.finish()
                }
            }

            5 -> {
                //刷新绑定信息
                val data = p2 as BindData?
                if (p1 && data != null) {
                    // The new data is stored before redrawing, so later reads of bindData match
                    // the labels. A failed call or null data skips the whole branch and leaves the
                    // old state.
                    activity.bindData = data

                    val binding = activity.binding as BgasActivitySettingBinding

                    if (data.isBindMobile) {
                        binding.mobileLayout.visibility = View.VISIBLE
                        binding.mobileText.visibility = View.VISIBLE
                        binding.bindMobileView.visibility = View.GONE
                    } else {
                        binding.mobileLayout.visibility = View.GONE
                        binding.bindMobileView.visibility = View.VISIBLE
                    }

                    // All five loading indicators are hidden and the four third-party status
                    // labels are shown, replacing any loading state left by earlier calls.
                    val loginItem = arrayOf(
                        binding.huaweiLoading,
                        binding.mobileLoading,
                        binding.qqLoading,
                        binding.wechatLoading,
                        binding.xiaomiLoading
                    )
                    loginItem.forEach {
                        it.visibility = View.GONE
                    }

                    val normalLoginItem = arrayOf(
                        binding.huaweiStatus,
                        binding.qqStatus,
                        binding.wechatStatus,
                        binding.xiaomiStatus,
                    )
                    normalLoginItem.forEach {
                        it.visibility = View.VISIBLE
                    }

                    //绑定华为登录
                    binding.huaweiStatus.text = activity.getLoginStatusText(data.isBindHuawei)
                    //绑定QQ登录
                    binding.qqStatus.text = activity.getLoginStatusText(data.isBindQQ)
                    //绑定微信登录
                    binding.wechatStatus.text = activity.getLoginStatusText(data.isBindWechat)
                    //绑定小米登录
                    binding.xiaomiStatus.text = activity.getLoginStatusText(data.isBindXiaomi)

                    // The mobile text is set whether or not a mobile number is bound.
                    binding.mobileText.text = data.mobile
                }
            }

            else -> {
                val message = p2 as String
                activity.hideLoading()
                activity.showMessage(message)
                if (p1) {
                    activity.finish()
                }
            }
        }

        // Returns Unit to satisfy the Function2 Any return type.
        return Unit
    }

}
