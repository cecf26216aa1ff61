package com.ralbenex.accountservices.logic.viewmodel

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** AccountViewModel 关联生命周期的Observer  */
class AccountViewModelAttachObserver(val mViewModel: AccountViewModel) :
    DefaultLifecycleObserver {
    /** Drops the sign-in callbacks still waiting: their screen is gone, not only recreated. */
    override fun onDestroy(owner: LifecycleOwner) {
        if ((owner as? Activity)?.isChangingConfigurations == true) return
        val session = mViewModel.userSession.target
        val taskMap = session.target
        taskMap.clear()
    }
}
