/*
 * Reports SDK initialization to a Boolean consumer. Success sets AdConfigs.skipSdkInit and passes
 * TRUE; failure passes FALSE and ignores the code and message.
 */
package ads2;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkInitCallback implements TTAdSdk.Callback {

    public final java.util.function.Consumer<Boolean> consumer;

    public SdkInitCallback(java.util.function.Consumer<Boolean> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void fail(int code, String msg) {
        consumer.accept(Boolean.FALSE);
    }

    @Override
    public void success() {
        // The flag is set before the consumer runs, so the consumer already sees it as true.
        AdConfigs.skipSdkInit = true;
        consumer.accept(Boolean.TRUE);
    }

}
