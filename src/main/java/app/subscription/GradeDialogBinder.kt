package app.subscription

import android.app.Activity
import app.privacy.ReviewManager
import appglobal.AppGlobals
import com.blankj.utilcode.util.ActivityUtils
import com.ralbenex.accountservices.grade.BaseGradeDialog
import com.ralbenex.accountservices.grade.GoodReputationBean
import com.ralbenex.accountservices.grade.GradeDialog
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Builds and shows the rating dialog on activity. */
fun makeGoodReputationDialog(activity: Activity, bean: GoodReputationBean) {
    GradeDialog(activity).show()
}

/**
 * The rating dialog's delegate: TaskHolder's kind 1 (target the dialog, extra its settings) with
 * setupGradeDialog as bindGradeDialog; TaskHolder itself stays out of the build (README).
 */
class GradeDialogBinder(@JvmField val target: BaseGradeDialog) {
    @JvmField
    val extra = GradeSettings(2)

    /** Records the show and wires rate (0), go (1), close (2) and later (3). */
    fun bindGradeDialog(gradeDialog: BaseGradeDialog) {
        val dialog = target as GradeDialog
        val helper = extra.mmkv
        helper.encode("LastClickNextTime", false)
        helper.encode("ShowGradeDialogCount", helper.getInt("ShowGradeDialogCount", 0) + 1)
        helper.encode("LastShowGradeDialogTime", System.currentTimeMillis())
        helper.encode("LastShowGradeDialogAtAppEnterCount", AppGlobals.deviceInfo?.enterAppCount ?: 0)
        dialog.binding.tvGradeRate.setOnClickListener(GradeClickListener(this, gradeDialog, 0))
        dialog.binding.tvGradeGo.setOnClickListener(GradeClickListener(this, gradeDialog, 1))
        dialog.binding.ivGradeClose.setOnClickListener(GradeClickListener(this, gradeDialog, 2))
        dialog.binding.tvGradeLater.setOnClickListener(GradeClickListener(this, gradeDialog, 3))
    }

    companion object {
        /** Opens the store's rating page from the top activity while it is alive. */
        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        fun launchTopActivityTask() {
            try {
                val activity: Activity? = ActivityUtils.getTopActivity()
                GlobalScope.launch {
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        ReviewManager.instance.rateApp(activity)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
