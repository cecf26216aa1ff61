/*
 * Runs as a coroutine body that turns the "resultStatus" entry of a result map into a PayResult
 * sent to a listener. Six status strings each trigger one listener call, and any other status
 * sends nothing. For "9000" the purchase request is also stored on the shared OrderData before
 * reporting. create() and invoke() copy the captured values into a new instance and run it once
 * with Unit.
 */
package app.purchase;

import com.ralbenex.accountservices.JniLib;
import com.ralbenex.accountservices.moudle.v2.OrderData;
import com.ralbenex.accountservices.proxy.req.PurchaseReq;

import app.data.ResultData;
import app.payment.PayResult;
import app.resources.StringResources;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map resultMap;
    public final OrderData orderData;
    public final PurchaseReq purchaseReq;
    public final PurchaseListener listener;

    public PurchaseResultHandler(Map map, OrderData orderData, PurchaseReq purchaseReq, PurchaseListener listener, Continuation continuation) {
        super(2, continuation);
        this.resultMap = map;
        this.orderData = orderData;
        this.purchaseReq = purchaseReq;
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new PurchaseResultHandler(this.resultMap, this.orderData, this.purchaseReq, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseResultHandler) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Maps the "resultStatus" entry of the result map to a PayResult for the listener.
    @Override
    public final Object invokeSuspend(Object resumeResult) {
        ResultKt.throwOnFailure(resumeResult);
        // String.valueOf turns a null entry into the text "null", which matches no branch, so the
        // listener is not called.
        String status = String.valueOf(this.resultMap.get("resultStatus"));
        // The hash chooses the candidate branch and equals() confirms it, because different
        // strings can share a hash; "4000" hashes to 52·29791 + 48·961 + 48·31 + 48 = 1596796.
        int hashCode = status.hashCode();
        if (hashCode == 1596796) {
            if (status.equals("4000")) {
                // Status "4000" is passed back as the message, with code -1 and no payload.
                this.listener.onPurchaseResult(new PayResult(-1, "4000", null));
            }
        } else if (hashCode == 1596797) {
            if (status.equals("4001")) {
                // Uses the one-argument constructor, so no message or payload is set.
                this.listener.onPurchaseResult(new PayResult(4));
            }
        } else if (hashCode == 1626587) {
            if (status.equals("5000")) {
                // In the "5000", "6001", "8000" and "9000" branches, the PayResult code equals the
                // number given to getMsg, and the text comes from StringResources.
                String message = StringResources.getString(2131755516, JniLib.INSTANCE.getMsg(1002));
                this.listener.onPurchaseResult(new PayResult(1002, message, null));
            }
        } else if (hashCode == 1656379) {
            if (status.equals("6001")) {
                String message = StringResources.getString(2131755513, JniLib.INSTANCE.getMsg(1001));
                this.listener.onPurchaseResult(new PayResult(1001, message, null));
            }
        } else if (hashCode == 1715960) {
            if (status.equals("8000")) {
                String message = StringResources.getString(2131755515, JniLib.INSTANCE.getMsg(2005));
                this.listener.onPurchaseResult(new PayResult(2005, message, null));
            }
        } else if (hashCode == 1745751) {
            if (status.equals("9000")) {
                OrderData orderData = this.orderData;
                // This changes the OrderData held by the caller, yet the listener receives a new,
                // empty ResultData rather than orderData.
                orderData.setPurchaseReq(this.purchaseReq);
                ResultData payload = new ResultData();
                String message = StringResources.getString(2131755528, JniLib.INSTANCE.getMsg(1000));
                this.listener.onPurchaseResult(new PayResult(1000, message, payload));
            }
        }
        // Returns Unit for every status, matched or not.
        return Unit.INSTANCE;
    }
}
