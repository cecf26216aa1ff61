package app.subscription

import com.tencent.mmkv.MMKV

/**
 * The rating dialog's switch and counters (ShowGradeDialog, ShowGradeDialogCount, the rate and
 * "later" click records): GradeManager's prefs and the dialog delegate's extra, which the code
 * builds as `AccountDataMeter(2)`.
 */
class GradeSettings(private val kind: Int) {
    val mmkv: MMKV = MMKV.mmkvWithID("grade")

    fun preferences(): MMKV = mmkv
}
