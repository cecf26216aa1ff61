/*
 * Toggles a BaseActivity's loading indicator. Kind 0 calls hideLoading and any other kind calls
 * showLoading, each passing the stored flag; since all fields are final, an instance always makes
 * the same call.
 */
package app.activity;

public final /* synthetic */ class ActivityRunnable implements java.lang.Runnable {

    public final /* synthetic */ int kind;
    public final /* synthetic */ com.ralbenex.commonbase.base.act.BaseActivity activity;
    public final /* synthetic */ boolean flag;


    public /* synthetic */ ActivityRunnable(com.ralbenex.commonbase.base.act.BaseActivity activity, boolean flag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.ralbenex.commonbase.base.act.BaseActivity.hideLoading(this.activity, this.flag);
                // Without this return, case 0 would fall through into showLoading.
                return;
            default:
                com.ralbenex.commonbase.base.act.BaseActivity.showLoading(this.activity, this.flag);
        }
    }
}
