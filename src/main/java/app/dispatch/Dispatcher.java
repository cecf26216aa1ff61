/*
 * Abstract base whose single operation hands an EventHandler to a concrete subclass to dispatch.
 */
package app.dispatch;

public abstract class Dispatcher {

    public abstract void dispatch(EventHandler handler);

}
