/*
 * Fetches update information for the app's channel, reports through the callback whether a newer
 * version exists, and, when force is set, shows an UpdateDialog on the main thread. It reads the
 * AccountInitializer's activityHolder both as the gate for fetching and as the source of the
 * dialog's activity. Unless fetching or version parsing throws, the callback runs exactly once,
 * before any dialog work, on the caller's dispatcher, which is IO when started from
 * checkUpdateApp.
 */
package com.ralbenex.accountservices.logic

import app.network.appinfo.AppInfoFetcher
import account.dialogs.UpdateBean
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog
import com.google.gson.Gson
import app.privacy.AppConfig
import app.privacy.ChannelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新检查器，负责检查新版本
 */
class UpdateChecker(
    private val initializer: AccountInitializer,
    private val callback: (Boolean) -> Unit,
    private val force: Boolean
) {

    /**
     * 执行更新检查
     */
    suspend fun check() {
        // With no holder nothing is fetched, the model stays null, and the callback gets false.
        val appUpdateModel = if (initializer.activityHolder == null) {
            null
        } else {
            val channel = (AppConfig.manager.getAppConfig().storage.f as ChannelInfo).channel
            AppInfoFetcher.fetchAppInfo(channel)
        }
        // Only isUpdate equal to 1 lets the check go on. Any other value, or missing data, reports
        // false.
        if (appUpdateModel == null || appUpdateModel.data == null || appUpdateModel.data?.isUpdate != 1) {
            callback(false)
            return
        }

        // A missing lastVersion counts as 0. With lastVersion 105 and version code 104, needUpdate
        // is true, while equal values report false.
        val last = appUpdateModel.data?.lastVersion?.toInt() ?: 0
        val cur = com.blankj.utilcode.util.AppUtils.getAppVersionCode()
        val needUpdate = last > cur

        if (!needUpdate) {
            callback(false)
            return
        } else {
            callback(true)
        }

        // The callback has already reported true here, so without force the method ends with no
        // dialog.
        if (!force) return

        // 在主线程显示更新弹窗
        val activity = initializer.activityHolder ?: return
        val info = appUpdateModel.data ?: return
        val currentActivity = activity.activity

        withContext(Dispatchers.Main) {
            UpdateDialog(currentActivity).apply {
                currentActivity.lifecycle.addObserver(UpdateDialogDismissObserver(this, currentActivity))

                // A forceUpdate of 0 makes the dialog dismissible and leaves isForced false. Any
                // other value makes the dialog non-cancelable and forced.
                setCancelable(info.forceUpdate == 0)

                var updateMsg = info.updateDesc
                if (updateMsg != null) {
                    try {
                        // updateDesc is parsed as a JSON list and joined with newlines, adding a
                        // trailing newline when the list is not empty, so ["a","b"] becomes a,
                        // newline, b, newline. Text that fails to parse is kept unchanged.
                        val bean = Gson().fromJson<List<*>>(
                            updateMsg,
                            UpdateContentTypeToken().type
                        )
                        updateMsg = bean.joinToString(
                            separator = "\n",
                            postfix = if (bean.isNotEmpty()) "\n" else ""
                        )
                    } catch (e: Exception) {
                    }
                    // updateInfo is set only when updateDesc is non-null.
                    updateInfo = UpdateBean(updateMsg)
                }

                updateAction = UpdateAction(info, activity, currentActivity, this)
                isForced = info.forceUpdate != 0

                show()
            }
        }
    }
}
