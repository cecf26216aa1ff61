package com.ralbenex.accountservices.interfaces

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity

/**
 * A module's start hooks, registered in META-INF/services: the application calls init(Context) at
 * start, needAgreePrivacyInit once the privacy policy is accepted, requestRemoteConfig when the
 * remote config has answered, each activity that hosts the main screen calls init(Activity), and
 * checkUpdateApp checks for a newer version of the app.
 */
interface IInit {
    fun init(context: Context)
    fun init(activity: Activity)
    fun needAgreePrivacyInit(application: Application)
    // A module without these hooks (DefaultInitializer) leaves them as they are.
    fun requestRemoteConfig(state: Boolean) {}
    fun checkUpdateApp(activity: ComponentActivity, showDialog: Boolean, data: (Boolean) -> Unit): Boolean = false
}
