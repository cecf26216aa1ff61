/*
 * Handles clicks on the buttons of a grade dialog, and the type given at construction picks the
 * behavior. Type 0 records a go-to-review click in the binder's MMKV settings, launches the top
 * activity task and dismisses. Type 1 launches and dismisses without recording anything. Type 2
 * only dismisses. Any other type records a next-time click and dismisses. Each recorded click
 * stores a running count, the click time in milliseconds and the app-enter count at that moment.
 */
package app.subscription;

import android.view.View;

import com.ralbenex.accountservices.grade.BaseGradeDialog;

import appglobal.AppGlobals;

import app.account.util.AccountDataMeter;

public final class GradeClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final BaseGradeDialog dialog;


    public final GradeDialogBinder owner;


    public GradeClickListener(GradeDialogBinder binder, BaseGradeDialog baseGradeDialog, int type) {
        this.type = type;
        owner =  binder;
        dialog= baseGradeDialog;
    }


    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:

                /**
                 * 点击进行评分
                 */
                final GradeSettings meter
                        = owner.extra;

                // Writes false under ShowGradeDialog; no branch of this listener sets it back to
                // true.
                meter.getMmkv()
                        .encode("ShowGradeDialog", false);


                // A missing key reads as 0, so the first click stores 1 and the third stores 3.
                int ClickGoGoodReviewCount
                        = meter.getMmkv()
                        .getInt("ClickGoGoodReviewCount", 0) + 1;

                meter.getMmkv().encode("ClickGoGoodReviewCount", ClickGoGoodReviewCount);


                final long LastClickGoGoodReviewTime = System.currentTimeMillis();

                meter.getMmkv().encode("LastClickGoGoodReviewTime", LastClickGoGoodReviewTime);

                int EnterAppCount = 0;
                // With no device info the enter count is stored as 0.
                AccountDataMeter loginStateMeter = AppGlobals.INSTANCE.getDeviceInfo();
                if (null != loginStateMeter) {
                    EnterAppCount = loginStateMeter.getEnterAppCount();
                }
                // Pairs the click with the enter count at this moment, so 12 is stored if the
                // device info reports 12 entries.
                meter.getMmkv().encode("LastClickGoGoodReviewAtAppEnterCount", EnterAppCount);
                // 跳转
                GradeDialogBinder.launchTopActivityTask();

                this.dialog.dismiss();
                return;



            // Launches like case 0 but leaves every stored counter, time and flag untouched.
            case 1:
                // 跳转
                GradeDialogBinder.launchTopActivityTask();

                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;



            default:
                /**
                 * 下次一定
                 */
                final GradeSettings meter4
                        = owner.extra;

                // Unlike case 0, ShowGradeDialog is not changed here; only LastClickNextTime is
                // set to true.
                meter4.getMmkv()
                        .encode("LastClickNextTime", true);


                // Counted apart from ClickGoGoodReviewCount, with the same default of 0 for a
                // missing key.
                int ClickNextTimeCount
                        = meter4.getMmkv()
                        .getInt("ClickNextTimeCount", 0) + 1;

                meter4.getMmkv().encode("ClickNextTimeCount", ClickNextTimeCount);


                final long LastClickNextTimeTime = System.currentTimeMillis();


                meter4.getMmkv().encode("LastClickNextTimeTime", LastClickNextTimeTime);


                int EnterAppCount4 = 0;
                AccountDataMeter loginStateMeter4 = AppGlobals.INSTANCE.getDeviceInfo();
                if (null != loginStateMeter4) {
                    EnterAppCount4 = loginStateMeter4.getEnterAppCount();
                }
                meter4.getMmkv().encode("LastClickNextTimeAtAppEnterCount", EnterAppCount4);

                this.dialog.dismiss();
                return;



        }
    }
}
