/*
 * BaseHandler subclass that holds a SuspendFunction1 as its delegate, set once in the constructor.
 */
package app.dispatch;

import functions.SuspendFunction1;

public final class ForwardingHandler extends BaseHandler {

    public final SuspendFunction1 delegate;

    public ForwardingHandler(SuspendFunction1 callback) {
        this.delegate = callback;
    }

}
