package callback

import app.privacy.AccountContext
import app.subscription.GradeManager
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.ralbenex.accountservices.grade.GoodReputationBean
import org.json.JSONObject
import remote.config.NoteBean

/**
 * What the application hands IRemoteConfig.initGoodReputation: the rating config's entries, or
 * null when there is none. This is kind 5 of the merged lambda app.grade.SwitchFunction, which
 * can't compile (README): the first entry's "default" settings are read into a
 * GoodReputationBean, and when its gates open (open, the probability roll, the stored
 * ShowGradeDialog, then the first-show plan or the "later" plan) GradeManager.setup schedules the
 * dialog.
 */
class GoodReputationCallback(private val context: AccountContext, private val kind: Int) : (List<NoteBean.Data>?) -> Unit {
    override fun invoke(data: List<NoteBean.Data>?) {
        val result = data?.firstOrNull()?.let { Gson().toJson(it) } ?: return
        val bean = GoodReputationBean()
        // A missing key or bad JSON stops parsing there; the fields after it keep their defaults.
        try {
            val config = JSONObject(result).getJSONObject("data").getJSONObject("default")
            bean.open = config.getString("open").toBoolean()
            bean.probability = config.getString("probability").toIntOrNull() ?: 100
            bean.functionStartNum = config.getString("functionStartNum").toIntOrNull() ?: 2
            bean.timeOn = config.getString("timeOn").toLongOrNull() ?: 50L
            bean.popUpTiming = config.getBoolean("popUpTiming")
            bean.popUpTimingPlan = config.getString("popUpTimingPlan")
            bean.popUpTimingCount = config.getInt("popUpTimingCount")
            bean.thatLaterClicks = config.getBoolean("thatLaterClicks")
            bean.thatLaterClicksPlan = config.getString("thatLaterClicksPlan")
            bean.thatLaterClicksCount = config.getInt("thatLaterClicksCount")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val mmkv = GradeManager.prefs.mmkv
        val roll = (Math.random() * 100).toInt()
        if (!bean.open || !mmkv.getBoolean("ShowGradeDialog", true) || roll >= bean.probability) return
        val enterCount = appglobal.AppGlobals.deviceInfo?.enterAppCount ?: 0
        var canLookPoint = true
        if (bean.popUpTiming && mmkv.getInt("ShowGradeDialogCount", 0) == 0) {
            // Before the first show only the timing plan decides: plan1 days since install, plan2
            // app entries; any other plan allows it.
            canLookPoint = when (bean.popUpTimingPlan) {
                "plan1" -> {
                    val app = Utils.getApp()
                    val installed = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
                    GradeManager.hasDaysElapsed(installed, System.currentTimeMillis(), bean.popUpTimingCount - 1)
                }
                "plan2" -> enterCount >= bean.popUpTimingCount
                else -> true
            }
        } else if (bean.thatLaterClicks && mmkv.getBoolean("LastClickNextTime", false)) {
            // After "later": plan1 days since that click, plan2 app entries since it.
            canLookPoint = when (bean.thatLaterClicksPlan) {
                "plan1" -> GradeManager.hasDaysElapsed(
                    mmkv.getLong("LastClickNextTimeTime", 0L), System.currentTimeMillis(), bean.thatLaterClicksCount + 1
                )
                "plan2" -> enterCount - mmkv.getInt("LastClickNextTimeAtAppEnterCount", 0) > bean.thatLaterClicksCount
                else -> true
            }
        }
        if (canLookPoint && context.initialized.get()) {
            val app = context.config.application
                ?: throw RuntimeException("AccountConfig not init, please call init() in your Application Context")
            GradeManager.setup(app, bean)
        }
    }
}
