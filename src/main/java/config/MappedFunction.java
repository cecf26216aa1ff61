/*
 * Wraps a Function0 and lets mode decide how to call it. Mode 0 debounces through the shared
 * BaseApp.launchTime, and mode 5 notifies GradeManager first. Modes 1-4 and 6-8 just call the
 * function and return Unit. Any other mode returns the function's own result.
 */
package config;

import app.subscription.GradeManager;

import com.soldadex.chess.BaseApp;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.EmptyList;

public final class MappedFunction implements Function0 {
    public final Function0 function;
    public final int mode;


    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // 防抖: 距上次调用超过 200 毫秒才执行
                if (System.currentTimeMillis() - BaseApp.launchTime > 200L) {
                    function.invoke();
                    BaseApp.launchTime = System.currentTimeMillis();
                }
                return Unit.INSTANCE;
            case 1:
            case 2:
            case 3:
            case 4:
                function.invoke();
                break;
            case 5:
                GradeManager.INSTANCE.onFunctionCalled();
                function.invoke();
                break;
            case 6:
            case 7:
            case 8:
                function.invoke();
                break;
            default:
                // 对端证书校验失败时返回空列表
                try {
                    return function.invoke();
                } catch (Exception e) {
                    // Kotlin 函数可能抛出未声明的受检异常
                    if (!(e instanceof SSLPeerUnverifiedException)) {
                        throw e;
                    }
                }
                return EmptyList.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public MappedFunction(Function0 block,int mode) {
        this.mode = mode;
        this.function = block;
    }

}
