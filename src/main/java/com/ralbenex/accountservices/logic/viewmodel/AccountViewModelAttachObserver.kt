package com.ralbenex.accountservices.logic.viewmodel

import android.app.Activity
import android.util.SparseArray
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account.util.AccountDataMeter

/** AccountViewModel 关联生命周期的Observer  */
class AccountViewModelAttachObserver(val mViewModel: AccountViewModel) :
    DefaultLifecycleObserver {
    /** Drops the sign-in callbacks still waiting: their screen is gone, not only recreated. */
    override fun onDestroy(owner: LifecycleOwner) {
        if ((owner as? Activity)?.isChangingConfigurations == true) return
        val session = mViewModel.userSession.target as AccountDataMeter
        val taskMap = session.target as SparseArray<*>
        taskMap.clear()
    }
}
