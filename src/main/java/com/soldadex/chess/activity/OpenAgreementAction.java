/*
 * Action invoked with no arguments that opens WebActivity with a title string resource and an
 * address passed through ServerAddress.INSTANCE.of, then records the launch time. Mode 0 uses the
 * privacy-policy title and address; any other mode uses the user-agreement ones. Both modes read
 * and update the static BaseApp.launchTime, so a tap in either mode is ignored within 500 ms of
 * the last launch recorded there.
 */
package com.soldadex.chess.activity;

import android.content.Intent;

import com.soldadex.chess.BaseApp;

import kotlin.jvm.functions.Function0;

import app.network.ServerAddress;
import kotlin.Unit;
import com.soldadex.chess.R;

/** Opens the privacy policy (mode 0) or the user agreement (other modes) in WebActivity. */
public final class OpenAgreementAction implements Function0 {
    public final int mode;
    public final StartActivity this$0;
    /**
     * Supplies the context for the title string and for startActivity, while the Intent itself is
     * built against this$0.
     */
    public final PrivacyPolicyDialog $dialog;

    public OpenAgreementAction(final StartActivity this$0, final PrivacyPolicyDialog $dialog, int mode) {
        this.mode = mode;
        this.this$0 = this$0;
        this.$dialog = $dialog;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // ignores taps that follow the previous one within 500 ms
                if (System.currentTimeMillis() - BaseApp.launchTime > 500L) {
                    Intent intent = new Intent(this$0, WebActivity.class);

                    intent.putExtra("title", $dialog.getContext().getString(R.string.privacy_policy));
                    intent.putExtra("url", ServerAddress.INSTANCE.of("https://privacy.vendor.example/app/privacy?name=xiangqi&os=android&language=zh&channelNo=umeng"));

                    $dialog.getContext().startActivity(intent);

                    // Stamped only after a launch, so ignored taps do not extend the window: with
                    // a launch at 0 ms, a tap at 300 ms is ignored and a tap at 600 ms opens the
                    // page again.
                    BaseApp.launchTime = System.currentTimeMillis();
                }

                return Unit.INSTANCE;
            default:
                // Same guard as mode 0, using the same shared timestamp.
                if (System.currentTimeMillis() - BaseApp.launchTime > 500L) {
                    Intent intent = new Intent(this$0, WebActivity.class);

                    intent.putExtra("title", $dialog.getContext().getString(R.string.user_agreement));
                    intent.putExtra("url", ServerAddress.INSTANCE.of("https://privacy.vendor.example/app/userAgreement?name=xiangqi&os=android&language=zh&channelNo=umeng"));

                    $dialog.getContext().startActivity(intent);

                    BaseApp.launchTime = System.currentTimeMillis();
                }

                return Unit.INSTANCE;
        }
    }
}
