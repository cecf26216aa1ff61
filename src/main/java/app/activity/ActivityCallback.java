/*
 * A single SuspendFunction1 that routes to one of two static BaseActivity handlers by kind. Kind 0
 * casts the argument to ToastMessage and calls onToastEvent; any other kind casts it to
 * MessageConfig and calls onLoadEvent. The handler's result is returned as is.
 */
package app.activity;

public final /* synthetic */ class ActivityCallback implements functions.SuspendFunction1{


    public final /* synthetic */ int kind;
    public final /* synthetic */ com.ralbenex.commonbase.base.act.BaseActivity activity;


    public /* synthetic */ ActivityCallback(com.ralbenex.commonbase.base.act.BaseActivity activity, int i) {
        this.kind = i;

        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object message) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the message type does not match the kind
                // chosen at construction.
                return com.ralbenex.commonbase.base.act.BaseActivity.onToastEvent(this.activity, (com.ralbenex.commonbase.utils.ToastMessage) message);
            default:
                return com.ralbenex.commonbase.base.act.BaseActivity.onLoadEvent(this.activity, (com.ralbenex.commonbase.utils.MessageConfig) message);
        }
    }
}
