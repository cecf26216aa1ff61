/*
 * Implements the IInit startup hooks: the activity and remote-config hooks each run a
 * GradeCheckTask, while the privacy-gated hook and the context hook do nothing. checkUpdateApp
 * decides whether an update check starts. It keeps one DownloadNotifier across calls in
 * activityHolder, which UpdateChecker later reads to find the activity for its dialog.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.interfaces.IInit
import app.privacy.AppConfig
import app.privacy.ChannelInfo
import app.subscription.GradeCheckTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 应用初始化器，负责应用启动和配置初始化
 */
class AccountInitializer : IInit {

    /**
     * Created on the first checkUpdateApp call from that call's activity and reused afterwards, so
     * activities passed in later calls are not stored. UpdateChecker skips fetching while this is
     * null.
     */
    var activityHolder: DownloadNotifier? = null

    override fun needAgreePrivacyInit(application: Application) {
        //需要同意隐私协议后再初始化的sdk
    }

    override fun init(context: Context) {
    }


    override fun init(activity: Activity) {
        if(activity is ComponentActivity ){
            // The task is scoped to the activity's lifecycle, so it is cancelled when the activity
            // is destroyed. Activities of other types get no task.
            activity.lifecycleScope.launch {
                GradeCheckTask(2).run()
            }
        }
    }

    override fun requestRemoteConfig(state: Boolean) {
        // GlobalScope ties this run to no lifecycle, and the state argument does not change what
        // runs.
        GlobalScope.launch(Dispatchers.Main) {
            GradeCheckTask(3).run()
        }
    }

    override fun checkUpdateApp(
        activity: ComponentActivity,
        showDialog: Boolean,
        data: (Boolean) -> Unit
    ): Boolean {

        // Returns false, so no check starts, when bit 0x80 of the settings flags is set or when
        // the channel's isGoogle() is true.
        if ((AppConfig.manager.getAppConfig().settings.flags and 0x80) != 0) {
            return false
        }

        if ((AppConfig.manager.getAppConfig().storage.f as ChannelInfo).isGoogle()) {
            return false
        }

        if (activityHolder == null) {
            activityHolder = DownloadNotifier(activity)
        }

        // A download counts as running when the notifier state is anything but IdleState.INSTANCE,
        // or when an active notification with id 1 is shown. The notification channel is created
        // on every call before this test.
        val isDownloading = activityHolder?.let {
            it.createNotificationChannel()
            it.state != IdleState.INSTANCE || it.notificationManager?.activeNotifications?.any { notification ->
                notification.id == 1
            } == true
        } ?: false

        // True here means a download is already in progress, so no new check starts and data is
        // not called.
        if (isDownloading) {
            return true
        }

        // The check runs off the main thread, and data is invoked from this IO coroutine. The
        // method returns true before the result is known.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            UpdateChecker(
                this@AccountInitializer,
                data,
                showDialog
            ).check()
        }

        return true
    }
}
