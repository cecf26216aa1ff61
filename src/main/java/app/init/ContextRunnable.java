/*
 * Runs one init task. It looks up value in the config's store, passes the result with the context
 * and key to InitTasks.execute, and sends any Throwable to InitTasks.handleError.
 */
package app.init;

public final /* synthetic */ class ContextRunnable implements java.lang.Runnable {

    public final /* synthetic */ java.lang.String value;
    public final /* synthetic */ java.lang.String key;
    public final /* synthetic */ settings.Callback config;
    public final /* synthetic */ android.content.Context context;


    public /* synthetic */ ContextRunnable(android.content.Context context, java.lang.String value, java.lang.String key, settings.Callback config) {
       
        this.context = context;
        this.config = config;
        this.value = value;
        this.key = key;
    }
    @Override
    public final void run() {
        // Catching Throwable, not just Exception, keeps errors thrown by the task from escaping
        // the thread running this Runnable.
        try {
            InitTasks.execute(this.context, this.config.store.get(this.value), this.key);
        } catch (Throwable e) {
            InitTasks.handleError(e);
        }
    }
}
