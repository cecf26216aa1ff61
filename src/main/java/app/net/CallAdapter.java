/*
 * Turns a call into an asynchronous result, choosing the strategy from the kind fixed at
 * construction. Kinds 0 and 1 create an o through b0_2.a(), register on it a handler that holds
 * the call, and register on the call a callback that holds the o. Kind 2 and every other kind wrap
 * the call in a j and register an i callback on the call, with mode 0 for kind 2 and mode 1
 * otherwise.
 */
package app.net;

import fa.b0_2;
import fa.o;

import java.lang.reflect.Type;

import pb.g;
import pb.i;
import pb.j;
import pb.z_2;

public final class CallAdapter implements g {
  public final int kind;
  public final Type type;

  public CallAdapter(int kind, Type type) {
    this.kind = kind;
    this.type = type;
  }

  @Override
  public final Type r() {
    // Every branch returns the same stored type, so the result does not depend on kind.
    switch (this.kind) {
      case 0:
        return this.type;
      case 1:
        return this.type;
      case 2:
        return this.type;
      default:
        return this.type;
    }
  }

  @Override
  public final Object i0(z_2 call) {
    switch (this.kind) {
      case 0:
        o deferred = b0_2.a();
        deferred.a(new CallCancellationHandler(deferred, call, 0));
        call.c(new DeferredCancel(deferred, 0));
        return deferred;
      case 1:
        o deferred2 = b0_2.a();
        deferred2.a(new CallCancellationHandler(deferred2, call, 1));
        call.c(new DeferredCancel(deferred2, 1));
        return deferred2;
      case 2:
        j futureAdapter = new j(call);
        call.c(new i(futureAdapter, 0));
        return futureAdapter;
      default:
        j futureAdapter2 = new j(call);
        call.c(new i(futureAdapter2, 1));
        return futureAdapter2;
    }
  }
}
